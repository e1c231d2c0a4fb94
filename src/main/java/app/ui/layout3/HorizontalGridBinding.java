/*
 * Groups the views of a screen with a horizontal browse grid, a poster image, title and
 * description texts and four subscription content slots. Each slot is held as its own nested
 * SubscriptionContentBinding. The constructor only stores references in argument order; nothing
 * here inflates or looks up views, so callers must supply every piece already found.
 */
package app.ui.layout3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selletix.presentation.tv.core.xml.transferred.base.AppBrowseHorizontalGridView;

import app.ui.binding.SubscriptionContentBinding;

public final class HorizontalGridBinding implements ViewBinding {
    public final @NonNull ConstraintLayout rootLayout;

    public final @NonNull AppBrowseHorizontalGridView gridView;

    public final @NonNull View divider;

    public final @NonNull AppCompatImageView iconView;

    /**
     * These are nested bindings, not views: a slot's widgets are reached through that binding's
     * own fields.
     */
    public final @NonNull SubscriptionContentBinding firstSlot;

    public final @NonNull SubscriptionContentBinding secondSlot;

    public final @NonNull SubscriptionContentBinding thirdSlot;

    public final @NonNull SubscriptionContentBinding fourthSlot;

    public final @NonNull TextView titleText;

    public final @NonNull ConstraintLayout containerLayout;

    public final @NonNull TextView descriptionText;

    public final @NonNull ShapeableImageView posterImage;

    /**
     * Argument order matters. The four SubscriptionContentBinding parameters share a type, so
     * swapping two of them compiles but fills the wrong slot fields; the same holds for the two
     * ConstraintLayout and the two TextView parameters.
     */
    public HorizontalGridBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppBrowseHorizontalGridView gridView, @NonNull View divider,
            @NonNull AppCompatImageView iconView,
            @NonNull SubscriptionContentBinding firstSlot,
            @NonNull SubscriptionContentBinding secondSlot,
            @NonNull SubscriptionContentBinding thirdSlot,
            @NonNull SubscriptionContentBinding fourthSlot, @NonNull TextView titleText,
            @NonNull ConstraintLayout containerLayout, @NonNull TextView descriptionText,
            @NonNull ShapeableImageView posterImage) {
        this.rootLayout = rootLayout;
        this.gridView = gridView;
        this.divider = divider;
        this.iconView = iconView;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.descriptionText = descriptionText;
        this.posterImage = posterImage;
    }

    @Override
    public @NonNull View getRoot() {
        // rootLayout, not containerLayout, is the root, although both are ConstraintLayouts.
        return rootLayout;
    }
}
