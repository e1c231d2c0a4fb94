// Stand-in for the view binding class generated from res/layout/dialog_undo_promo_subscription.xml.
package com.kyivstar.tv.nonmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binding for the undo-promo-subscription dialog: back button, progress bar and unsubscribe
 * button. All three are required, so a binding never holds a null field.
 */
public final class DialogUndoPromoSubscriptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Button unsubscribeButton;

    /**
     * Reached only from bind, once every view is found.
     */
    private DialogUndoPromoSubscriptionBinding(@NonNull FrameLayout rootView, @NonNull Button backButton, @NonNull ProgressBar progress, @NonNull Button unsubscribeButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.progress = progress;
        this.unsubscribeButton = unsubscribeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUndoPromoSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added by hand, never by the inflater. A true attachToParent therefore needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_undo_promo_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUndoPromoSubscriptionBinding bind(@NonNull View rootView) {
        // Tracks which id is being looked up, so the exception names the first absent view.
        int id;
        missingId: {
            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // Runs only after backButton is found. For example, if backButton exists but progress
            // does not, id stays R.id.progress, the message names progress, and unsubscribeButton
            // is never searched.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.unsubscribeButton;
            Button unsubscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (unsubscribeButton == null) {
                break missingId;
            }
            // A root that is not a FrameLayout throws ClassCastException here.
            return new DialogUndoPromoSubscriptionBinding((FrameLayout) rootView, backButton, progress, unsubscribeButton);
        }
        // The id becomes a readable resource name for the message; this call throws
        // NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
