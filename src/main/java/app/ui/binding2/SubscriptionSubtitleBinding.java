package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the subscription subtitle block of the details view (subscriptionSubtitleView); the code
 * reads none of its children.
 */
public final class SubscriptionSubtitleBinding implements ViewBinding {
    @NonNull
    public final View root;

    public SubscriptionSubtitleBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SubscriptionSubtitleBinding bind(@NonNull View rootView) {
        return new SubscriptionSubtitleBinding(rootView);
    }
}
