/*
 * Binds a LinearLayout with two required TextViews; bind looks both up by id and fails fast,
 * naming the first missing view, instead of returning a partial binding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

public final class DualLineItemBinding implements ViewBinding {
    public final LinearLayout container;
    public final LinearLayout root;
    public final TextView subtitle;
    public final TextView title;

    /**
     * The first layout becomes root and the second container; bind passes the same LinearLayout
     * for both.
     */
    public DualLineItemBinding(LinearLayout l1, LinearLayout l2, TextView t1, TextView t2) {
        root = l1;
        container = l2;
        title = t1;
        subtitle = t2;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** Binds the redirect info layout: its description is the title line, its title the subtitle. */
    public static DualLineItemBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so when one returns null the thrown message
        // names that view.
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException instead of the missing-view error.
            final LinearLayout root = (LinearLayout) rootView;
            id = R.id.redirectToDescription;
            TextView redirectToDescription = ViewUtils.findChildView(R.id.redirectToDescription, rootView);
            if (redirectToDescription != null) {
                id = R.id.redirectToTitle;
                TextView redirectToTitle = ViewUtils.findChildView(R.id.redirectToTitle, rootView);
                if (redirectToTitle != null) {
                    return new DualLineItemBinding(root, root, redirectToDescription, redirectToTitle);
                }
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
