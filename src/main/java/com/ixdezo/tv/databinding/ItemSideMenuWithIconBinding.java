// Stand-in for the view binding class generated from res/layout/item_side_menu_with_icon.xml.
package com.ixdezo.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binds one side menu item under a FrameLayout root, with a background image, a header text and a
 * selected view; DialogSideMenuBinding creates four of these from its included items.
 */
public final class ItemSideMenuWithIconBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final View selectedView;

    /**
     * Private, so instances come only from bind; the class has no inflate, so it always binds a
     * view that already exists.
     */
    private ItemSideMenuWithIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage, @NonNull TextView headerText, @NonNull View selectedView) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.headerText = headerText;
        this.selectedView = selectedView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSideMenuWithIconBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run background image, header text, selected view; the first absent one ends
            // the block with its id kept for the message.
            id = R.id.backgroundImage;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.selectedView;
            View selectedView = ViewBindings.findChildViewById(rootView, id);
            if (selectedView == null) {
                break missingId;
            }
            // The root passed in is the included item view found by the dialog's binding, and it
            // must be a FrameLayout for this cast.
            return new ItemSideMenuWithIconBinding((FrameLayout) rootView, backgroundImage, headerText, selectedView);
        }
        // A failure here also escapes DialogSideMenuBinding.bind, naming this item's missing view
        // rather than one of the dialog's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
