package app.ui.layout3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * One class serving several layouts, told apart by layoutType. Field names do not match what each
 * constructor stores in them, and holder may be any object, so read a field by layoutType, not by
 * its name.
 */
public final class ListItemBinding implements ViewBinding {
    public final int layoutType;

    public final @NonNull ViewGroup layoutContainer;

    public final @NonNull View leadingIcon;

    public final @NonNull View trailingIcon;

    public final @NonNull View actionButton;

    public final @NonNull View infoButton;

    public final Object holder;

    public final @NonNull View titleText;

    /**
     * Stores BrowseFrameLayout views under icon, button and title field names; layoutType comes
     * from the caller and should be 1 or 2 so getRoot casts to BrowseFrameLayout.
     */
    public ListItemBinding(@NonNull BrowseFrameLayout layoutContainer,
            @NonNull BrowseFrameLayout layoutGroup, @NonNull View layoutBox,
            @NonNull View layoutFrame,
            @NonNull View layoutFrameRemove, @NonNull View layoutFrameImage,
            Object binding, int layoutType) {
        this.layoutType = layoutType;
        this.layoutContainer = layoutContainer;

        this.leadingIcon = layoutGroup;

        this.trailingIcon = layoutBox;

        this.actionButton = layoutFrame;

        this.infoButton = layoutFrameRemove;

        this.titleText = layoutFrameImage;

        this.holder = binding;
    }

    /**
     * Puts a TextView into holder and TextViews into icon and button fields; the caller's
     * layoutType decides which cast getRoot applies.
     */
    public ListItemBinding(@NonNull ConstraintLayout layoutContainer, @NonNull TextView layoutRow,
            @NonNull View layoutGrid, @NonNull TextView layoutFrame,
            @NonNull TextView layoutFrameRemove, @NonNull TextView layoutFrameImage,
            @NonNull View layoutFrameRemoveGroup,
            int layoutType) {
        this.layoutType = layoutType;
        this.layoutContainer = layoutContainer;

        this.holder = layoutRow;

        this.leadingIcon = layoutGrid;

        this.trailingIcon = layoutFrame;

        this.actionButton = layoutFrameRemove;

        this.infoButton = layoutFrameImage;

        this.titleText = layoutFrameRemoveGroup;
    }

    /**
     * Always layoutType 0, so getRoot treats the container as a ConstraintLayout.
     */
    public ListItemBinding(@NonNull ConstraintLayout layoutContainer,
            @NonNull ImageView iconImage, @NonNull RecyclerView itemsList,
            @NonNull HorizontalScrollView scrollView,
            @NonNull FlexboxLayout firstFlexbox, @NonNull TextView labelText,
            @NonNull FlexboxLayout secondFlexbox) {
        this.layoutType = 0;
        this.layoutContainer = layoutContainer;

        this.leadingIcon = iconImage;

        this.trailingIcon = itemsList;

        this.actionButton = scrollView;

        this.infoButton = firstFlexbox;

        this.holder = labelText;

        this.titleText = secondFlexbox;
    }

    @Override
    public @NonNull View getRoot() {
        // Types 1 and 2 cast to BrowseFrameLayout and every other value to ConstraintLayout; a
        // container of the other kind throws ClassCastException here.
        switch (this.layoutType) {
            case 0:
            case 3:
            default:
                return (ConstraintLayout) layoutContainer;
            case 1:
            case 2:
                return (BrowseFrameLayout) layoutContainer;
        }
    }
}
