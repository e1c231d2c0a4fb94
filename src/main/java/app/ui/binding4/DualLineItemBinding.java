package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a two-line item. The constructor takes root, container, title and subtitle in
 * that order.
 */
public final class DualLineItemBinding implements ViewBinding {
    public final LinearLayout container;
    public final LinearLayout root;
    public final TextView subtitle;
    public final TextView title;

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
}
