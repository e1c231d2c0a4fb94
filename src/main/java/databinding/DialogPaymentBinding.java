// Stand-in for the view binding class generated from res/layout/dialog_payment.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Exposes only the progress bar as a field, although bind also requires two other views to be
 * present.
 */
public final class DialogPaymentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progress;

    private DialogPaymentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Inflates without attaching; the caller adds the root. */
    @NonNull
    public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // If parent is null, the root's layout attributes are not turned into layout params.
        return bind(inflater.inflate(R.layout.dialog_payment, parent, false));
    }

    @NonNull
    public static DialogPaymentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error names the first one that is missing.
        int id;
        missingId: {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // container and fullScreenDialogContainer are checked only for presence and are not
            // kept; a layout without either still fails to bind.
            id = R.id.container;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.fullScreenDialogContainer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Reached only after all three lookups succeed; rootView must be a FrameLayout, or the
            // cast throws.
            return new DialogPaymentBinding((FrameLayout) rootView, progress);
        }
        // id is the lookup that failed. For example, if progress exists but container does not,
        // this names container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
