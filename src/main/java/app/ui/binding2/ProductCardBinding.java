/*
 * Binds a card layout rooted at a ConstraintLayout, with eight child views kept under generic
 * field names. Three constructors accept different view types for the same fields and record which
 * one ran in variant (0, 2 or 1); getRoot returns the root whatever the variant. inflate builds
 * only variant 0. It looks up each child by id in a fixed order and stops at the first one that is
 * absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyivstar.tv.nonmarket.R;

public final class ProductCardBinding implements ViewBinding {
    // Tells which layout variant this binding was created for
    public final int variant;
    public final ConstraintLayout rootView;
    public final TextView titleView;
    public final View dividerView;
    public final View badgeView;
    public final TextView subtitleView;
    public final View actionView;
    public final TextView descriptionView;
    public final AppCompatTextView ratingLabel;
    public final AppCompatTextView priceLabel;

    /**
     * The fields receive views by position, not by name. From inflate, balanceText lands in
     * titleView, currency in subtitleView, description in ratingLabel, endDateLabel in
     * descriptionView, price in priceLabel, the priceLabel view in dividerView, subTitle in
     * badgeView and title in actionView.
     */
    public ProductCardBinding(final ConstraintLayout rootView, final TextView titleView, final TextView subtitleView, final AppCompatTextView ratingLabel, final TextView descriptionView, final AppCompatTextView priceLabel, final TextView dividerView, final AppCompatTextView badgeView, final AppCompatTextView actionView) {
        this.variant = 0;
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.ratingLabel = ratingLabel;
        this.descriptionView = descriptionView;
        this.priceLabel = priceLabel;
        this.dividerView = dividerView;
        this.badgeView = badgeView;
        this.actionView = actionView;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * In this variant, buttons and an image go into dividerView, badgeView and actionView, so
     * callers must not assume those fields are text views.
     */
    public ProductCardBinding(final ConstraintLayout rootView, final TextView titleView, final Button dividerView, final Button badgeView, final TextView subtitleView, final ImageView actionView, final TextView descriptionView, final AppCompatTextView ratingLabel, final AppCompatTextView priceLabel) {
        this.variant = 2;
        this.rootView = rootView;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.badgeView = badgeView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.descriptionView = descriptionView;
        this.ratingLabel = ratingLabel;
        this.priceLabel = priceLabel;
    }

    /**
     * Here titleView, subtitleView and descriptionView hold buttons, dividerView holds a nested
     * ConstraintLayout and actionView holds a LinearLayoutCompat.
     */
    public ProductCardBinding(final ConstraintLayout rootView, final AppCompatButton titleView, final Button subtitleView, final AppCompatButton descriptionView, final ConstraintLayout dividerView, final AppCompatImageView badgeView, final AppCompatTextView ratingLabel, final LinearLayoutCompat actionView, final AppCompatTextView priceLabel) {
        this.variant = 1;
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.dividerView = dividerView;
        this.badgeView = badgeView;
        this.ratingLabel = ratingLabel;
        this.actionView = actionView;
        this.priceLabel = priceLabel;
    }

    /**
     * Inflates item_subscription_details_header (variant 0), adds it to parent when attachToParent,
     * and binds its eight texts; they reach the variant 0 constructor in the order of their ids.
     */
    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the inflated view itself rather than the
        // parent, which the lookups and the cast below need; attaching is then done by hand.
        View rootView = inflater.inflate(R.layout.item_subscription_details_header, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(rootView);
        }
        // id always names the view being searched for, and break jumps straight past the labelled
        // block to the throw, so the error reports the first missing child. For example, if
        // R.id.currency is absent, the message names it and later ids are never searched.
        int id;
        missingId:
        {
            id = R.id.balanceText;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }
            id = R.id.currency;
            TextView currency = ViewBindings.findChildViewById(rootView, id);
            if (currency == null) {
                break missingId;
            }
            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.endDateLabel;
            TextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (endDateLabel == null) {
                break missingId;
            }
            id = R.id.price;
            AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.priceLabel;
            TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }
            id = R.id.subTitle;
            AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so the layout's top element must be one.
            return new ProductCardBinding((ConstraintLayout) rootView, balanceText, currency, description,
                    endDateLabel, price, priceLabel, subTitle, title);
        }
        String missingName = rootView.getResources().getResourceName(id);
        // A missing child always ends here with a NullPointerException whose message carries the
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
