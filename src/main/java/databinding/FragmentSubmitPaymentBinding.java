// Stand-in for the view binding class generated from res/layout/fragment_submit_payment.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.core.xml.transferred.util.ProgressButtonView;

/**
 * Binds one required child, the payment button, beneath a FrameLayout root.
 */
public final class FragmentSubmitPaymentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressButtonView submitPaymentButton;

    private FragmentSubmitPaymentBinding(@NonNull FrameLayout rootView, @NonNull ProgressButtonView submitPaymentButton) {
        this.rootView = rootView;
        this.submitPaymentButton = submitPaymentButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubmitPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than parent; the
        // parent, if given, still supplies LayoutParams, and it must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_submit_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubmitPaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before the lookup lets the error message below name this view if it is
            // absent.
            id = R.id.submitPaymentButton;
            ProgressButtonView submitPaymentButton = ViewBindings.findChildViewById(rootView, id);
            if (submitPaymentButton == null) {
                break missingId;
            }
            // The root is cast only once the button is found; a root that is not a FrameLayout
            // throws ClassCastException.
            return new FragmentSubmitPaymentBinding((FrameLayout) rootView, submitPaymentButton);
        }
        // Example: a layout without the button produces a message ending in
        // ":id/submitPaymentButton".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
