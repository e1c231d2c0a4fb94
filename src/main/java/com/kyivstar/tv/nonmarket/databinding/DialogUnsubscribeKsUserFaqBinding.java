// Stand-in for the view binding class generated from res/layout/dialog_unsubscribe_ks_user_faq.xml.
package com.kyivstar.tv.nonmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binding for the dialog_unsubscribe_ks_user_faq layout, exposing its single required child, the
 * close button.
 */
public final class DialogUnsubscribeKsUserFaqBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button closeButton;

    /**
     * Private; bind calls it only with a close button it has already found.
     */
    private DialogUnsubscribeKsUserFaqBinding(@NonNull FrameLayout rootView, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnsubscribeKsUserFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind sees the layout root. Attaching with attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_unsubscribe_ks_user_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnsubscribeKsUserFaqBinding bind(@NonNull View rootView) {
        int id;
        // There is one lookup, so whenever the block is left early id is R.id.closeButton, and the
        // error always names closeButton.
        missingId: {
            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new DialogUnsubscribeKsUserFaqBinding((FrameLayout) rootView, closeButton);
        }
        // getResourceName throws NotFoundException if the id cannot be named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
