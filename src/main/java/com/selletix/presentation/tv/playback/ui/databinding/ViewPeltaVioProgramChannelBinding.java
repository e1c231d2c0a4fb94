// Stand-in for the view binding class generated from res/layout/view_pelta_vio_program_channel.xml.
package com.selletix.presentation.tv.playback.ui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binds a layout with no child views of its own; only the root View is kept, and it is not cast to
 * a narrower type.
 */
public final class ViewPeltaVioProgramChannelBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewPeltaVioProgramChannelBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPeltaVioProgramChannelBinding bind(@NonNull View rootView) {
        // With no child lookup here, this check alone makes a null root fail at once, naming the
        // parameter in the exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewPeltaVioProgramChannelBinding(rootView);
    }
}
