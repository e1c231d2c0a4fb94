/*
 * Wraps an onboarding-info layout whose root is a LinearLayout and keeps its single text view.
 * That view is stored in the description field although it is found by the gridItemOnboardingTitle
 * id. bind casts the root and builds the binding once that one view is found, passing the root as
 * both root and container.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

/**
 * Binds the onboarding info of a content group grid item: its description line.
 */
public final class OnboardingInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView description;

    public OnboardingInfoBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout container,
            @NonNull TextView description
    ) {
        this.root = root;
        this.container = container;
        this.description = description;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static OnboardingInfoBinding bind(@NonNull View rootView) {
        // Only one lookup sets it, so a failure always names gridItemOnboardingTitle; a root that
        // is not a LinearLayout fails earlier with a ClassCastException.
        int id;
        missingId:
        {
            final LinearLayout root = (LinearLayout) rootView;
            id = R.id.gridItemOnboardingTitle;
            TextView gridItemOnboardingTitle = ViewUtils.findChildView(R.id.gridItemOnboardingTitle, rootView);
            if (gridItemOnboardingTitle != null) {
                return new OnboardingInfoBinding(root, root, gridItemOnboardingTitle);
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
