// Stand-in for the view binding class generated from res/layout/dialog_login.xml.
package com.kyivstar.tv.nonmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Wraps the login dialog's root only. The two containers that bind requires are not exposed, so
 * callers reach them through getRoot.
 */
public final class DialogLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private DialogLoginBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind always receives the layout's own root. When
        // attachToParent is true, the parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginBinding bind(@NonNull View rootView) {
        // A null root from a Java caller fails here, with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The containers are checked in this order, so when both are missing the error names
        // loginContainer.
        if (ViewBindings.findChildViewById(rootView, R.id.loginContainer) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loginContainer)));
        }
        if (ViewBindings.findChildViewById(rootView, R.id.mainTipsContainer) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mainTipsContainer)));
        }
        // Throws ClassCastException when the root is not a FrameLayout.
        return new DialogLoginBinding((FrameLayout) rootView);
    }
}
