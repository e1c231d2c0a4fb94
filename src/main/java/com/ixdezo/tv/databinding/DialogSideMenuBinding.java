// Stand-in for the view binding class generated from res/layout/dialog_side_menu.xml.
package com.ixdezo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Holds the side menu dialog's views: the menu grid, a selected-item marker, the profile layout
 * with its top and bottom texts, the user and anonymous avatars, and four nested item bindings,
 * each bound from its own included item view.
 */
public final class DialogSideMenuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final VerticalGridView menuRecycler;

    @NonNull
    public final View menuSelectedItemViewUser;

    @NonNull
    public final ImageView sideMenuAnonymousAvatar;

    /**
     * Not a view but a nested ItemSideMenuWithIconBinding, so the item's background image, header
     * text and selected view are reached through it; the four such fields are named First, Second,
     * Third and Four.
     */
    @NonNull
    public final ItemSideMenuWithIconBinding sideMenuItemWithIconFirst;

    @NonNull
    public final ItemSideMenuWithIconBinding sideMenuItemWithIconFour;

    @NonNull
    public final ItemSideMenuWithIconBinding sideMenuItemWithIconSecond;

    @NonNull
    public final ItemSideMenuWithIconBinding sideMenuItemWithIconThird;

    @NonNull
    public final TextView sideMenuProfileBottomText;

    @NonNull
    public final FrameLayout sideMenuProfileLayout;

    @NonNull
    public final TextView sideMenuProfileTopText;

    @NonNull
    public final ImageView sideMenuUserAvatar;

    /**
     * Takes views that bind has already found and checked; it is private, so bind and inflate are
     * the only ways to build one.
     */
    private DialogSideMenuBinding(@NonNull FrameLayout rootView, @NonNull VerticalGridView menuRecycler, @NonNull View menuSelectedItemViewUser, @NonNull ImageView sideMenuAnonymousAvatar, @NonNull ItemSideMenuWithIconBinding sideMenuItemWithIconFirst, @NonNull ItemSideMenuWithIconBinding sideMenuItemWithIconFour, @NonNull ItemSideMenuWithIconBinding sideMenuItemWithIconSecond, @NonNull ItemSideMenuWithIconBinding sideMenuItemWithIconThird, @NonNull TextView sideMenuProfileBottomText, @NonNull FrameLayout sideMenuProfileLayout, @NonNull TextView sideMenuProfileTopText, @NonNull ImageView sideMenuUserAvatar) {
        this.rootView = rootView;
        this.menuRecycler = menuRecycler;
        this.menuSelectedItemViewUser = menuSelectedItemViewUser;
        this.sideMenuAnonymousAvatar = sideMenuAnonymousAvatar;
        this.sideMenuItemWithIconFirst = sideMenuItemWithIconFirst;
        this.sideMenuItemWithIconFour = sideMenuItemWithIconFour;
        this.sideMenuItemWithIconSecond = sideMenuItemWithIconSecond;
        this.sideMenuItemWithIconThird = sideMenuItemWithIconThird;
        this.sideMenuProfileBottomText = sideMenuProfileBottomText;
        this.sideMenuProfileLayout = sideMenuProfileLayout;
        this.sideMenuProfileTopText = sideMenuProfileTopText;
        this.sideMenuUserAvatar = sideMenuUserAvatar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own; with attachToParent the root is added to parent
        // afterwards, and in both cases a given parent supplies the root's layout params.
        View root = inflater.inflate(R.layout.dialog_side_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSideMenuBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails and the labelled block is
        // left, the message names exactly the first missing view.
        int id;
        missingId: {
            id = R.id.menuRecycler;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, and returns null when nothing matches.
            VerticalGridView menuRecycler = ViewBindings.findChildViewById(rootView, id);
            if (menuRecycler == null) {
                break missingId;
            }
            id = R.id.menuSelectedItemViewUser;
            View menuSelectedItemViewUser = ViewBindings.findChildViewById(rootView, id);
            if (menuSelectedItemViewUser == null) {
                break missingId;
            }
            id = R.id.sideMenuAnonymousAvatar;
            ImageView sideMenuAnonymousAvatar = ViewBindings.findChildViewById(rootView, id);
            if (sideMenuAnonymousAvatar == null) {
                break missingId;
            }
            id = R.id.sideMenuItemWithIconFirst;
            // For included items the found view is checked first, then handed to
            // ItemSideMenuWithIconBinding.bind, which throws if the item lacks its background
            // image, header text or selected view; that throw leaves this method directly rather
            // than through the message below.
            View sideMenuItemWithIconFirstView = ViewBindings.findChildViewById(rootView, id);
            if (sideMenuItemWithIconFirstView == null) {
                break missingId;
            }
            ItemSideMenuWithIconBinding sideMenuItemWithIconFirst = ItemSideMenuWithIconBinding.bind(sideMenuItemWithIconFirstView);
            // The item lookups run in the order First, Four, Second, Third, so with both the Four
            // and Second items absent the error names sideMenuItemWithIconFour.
            id = R.id.sideMenuItemWithIconFour;
            View sideMenuItemWithIconFourView = ViewBindings.findChildViewById(rootView, id);
            if (sideMenuItemWithIconFourView == null) {
                break missingId;
            }
            ItemSideMenuWithIconBinding sideMenuItemWithIconFour = ItemSideMenuWithIconBinding.bind(sideMenuItemWithIconFourView);
            id = R.id.sideMenuItemWithIconSecond;
            View sideMenuItemWithIconSecondView = ViewBindings.findChildViewById(rootView, id);
            if (sideMenuItemWithIconSecondView == null) {
                break missingId;
            }
            ItemSideMenuWithIconBinding sideMenuItemWithIconSecond = ItemSideMenuWithIconBinding.bind(sideMenuItemWithIconSecondView);
            id = R.id.sideMenuItemWithIconThird;
            View sideMenuItemWithIconThirdView = ViewBindings.findChildViewById(rootView, id);
            if (sideMenuItemWithIconThirdView == null) {
                break missingId;
            }
            ItemSideMenuWithIconBinding sideMenuItemWithIconThird = ItemSideMenuWithIconBinding.bind(sideMenuItemWithIconThirdView);
            id = R.id.sideMenuProfileBottomText;
            TextView sideMenuProfileBottomText = ViewBindings.findChildViewById(rootView, id);
            if (sideMenuProfileBottomText == null) {
                break missingId;
            }
            id = R.id.sideMenuProfileLayout;
            FrameLayout sideMenuProfileLayout = ViewBindings.findChildViewById(rootView, id);
            if (sideMenuProfileLayout == null) {
                break missingId;
            }
            id = R.id.sideMenuProfileTopText;
            TextView sideMenuProfileTopText = ViewBindings.findChildViewById(rootView, id);
            if (sideMenuProfileTopText == null) {
                break missingId;
            }
            id = R.id.sideMenuUserAvatar;
            ImageView sideMenuUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (sideMenuUserAvatar == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeed; the cast requires the layout's root to
            // be a FrameLayout, else ClassCastException.
            return new DialogSideMenuBinding((FrameLayout) rootView, menuRecycler, menuSelectedItemViewUser, sideMenuAnonymousAvatar, sideMenuItemWithIconFirst, sideMenuItemWithIconFour, sideMenuItemWithIconSecond, sideMenuItemWithIconThird, sideMenuProfileBottomText, sideMenuProfileLayout, sideMenuProfileTopText, sideMenuUserAvatar);
        }
        // For example, if menuRecycler is found but menuSelectedItemViewUser is not, id still
        // holds R.id.menuSelectedItemViewUser, and getResourceName turns it into its
        // "package:id/menuSelectedItemViewUser" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
