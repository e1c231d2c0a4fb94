// Stand-in for the view binding class generated from res/layout/dialog_promo_builder.xml.
package com.kyivstar.tv.nonmarket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binds a promo builder dialog root with no required children. bind checks only for null and for
 * the FrameLayout type, and there is no inflate method, so callers pass in an already inflated
 * view.
 */
public final class DialogPromoBuilderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private DialogPromoBuilderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPromoBuilderBinding bind(@NonNull View rootView) {
        // A null root fails with the message "rootView"; a root of another type fails at the cast
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DialogPromoBuilderBinding((FrameLayout) rootView);
    }
}
