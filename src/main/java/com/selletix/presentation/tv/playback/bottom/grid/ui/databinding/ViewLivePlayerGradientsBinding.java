// Stand-in for the view binding class generated from res/layout/view_live_player_gradients.xml.
package com.selletix.presentation.tv.playback.bottom.grid.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binds a layout whose only referenced view is its FrameLayout root, so no child lookups are made.
 */
public final class ViewLivePlayerGradientsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewLivePlayerGradientsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLivePlayerGradientsBinding bind(@NonNull View rootView) {
        // Checked by hand because the NonNull annotation does not stop a Java caller from passing
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        return new ViewLivePlayerGradientsBinding((FrameLayout) rootView);
    }
}
