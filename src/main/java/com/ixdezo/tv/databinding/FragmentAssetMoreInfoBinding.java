// Stand-in for the view binding class generated from res/layout/fragment_asset_more_info.xml.
package com.ixdezo.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binds a FrameLayout root with one ComposeView, the only child it exposes; the class has no
 * inflate, so it is built only through bind on an existing view.
 */
public final class FragmentAssetMoreInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView composeView;

    private FragmentAssetMoreInfoBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAssetMoreInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If composeView is absent below the root, the block is left with id set to it and a
            // NullPointerException names it; the root itself is not searched, so a root carrying
            // that id does not count.
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            return new FragmentAssetMoreInfoBinding((FrameLayout) rootView, composeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
