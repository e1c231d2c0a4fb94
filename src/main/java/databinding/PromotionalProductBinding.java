// Stand-in for the view binding class generated from res/layout/view_promotional_product.xml.
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binds eight required TextViews for a promotional product; the root stays a plain View, so bind
 * accepts any root type without a cast.
 */
public final class PromotionalProductBinding implements ViewBinding {
    /**
     * Typed View, so getRoot gives callers only View methods; a layout-specific root type would
     * need a cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView endDate;

    @NonNull
    public final TextView paymentCurrency;

    @NonNull
    public final TextView paymentDescription;

    @NonNull
    public final TextView paymentPrice;

    @NonNull
    public final TextView paymentSubTitle;

    @NonNull
    public final TextView paymentTitle;

    @NonNull
    public final TextView promoInfo;

    @NonNull
    public final TextView promoLabel;

    /**
     * Private, so instances exist only after bind has found all eight text views.
     */
    private PromotionalProductBinding(@NonNull View rootView, @NonNull TextView endDate, @NonNull TextView paymentCurrency, @NonNull TextView paymentDescription, @NonNull TextView paymentPrice, @NonNull TextView paymentSubTitle, @NonNull TextView paymentTitle, @NonNull TextView promoInfo, @NonNull TextView promoLabel) {
        this.rootView = rootView;
        this.endDate = endDate;
        this.paymentCurrency = paymentCurrency;
        this.paymentDescription = paymentDescription;
        this.paymentPrice = paymentPrice;
        this.paymentSubTitle = paymentSubTitle;
        this.paymentTitle = paymentTitle;
        this.promoInfo = promoInfo;
        this.promoLabel = promoLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns exactly the view passed to bind.
        return rootView;
    }

    /**
     * Checks endDate, the four payment fields in the order below, then promoInfo and promoLabel,
     * and stops at the first absent one.
     */
    @NonNull
    public static PromotionalProductBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup so that after a break it still names the view that
            // failed.
            id = R.id.endDate;
            // The generic lookup result goes straight into TextView, so a view with this id of
            // another class throws ClassCastException instead of breaking out.
            TextView endDate = ViewBindings.findChildViewById(rootView, id);
            if (endDate == null) {
                break missingId;
            }
            id = R.id.paymentCurrency;
            TextView paymentCurrency = ViewBindings.findChildViewById(rootView, id);
            if (paymentCurrency == null) {
                break missingId;
            }
            id = R.id.paymentDescription;
            TextView paymentDescription = ViewBindings.findChildViewById(rootView, id);
            if (paymentDescription == null) {
                break missingId;
            }
            // Example: if endDate, paymentCurrency and paymentDescription are found but
            // paymentPrice is absent, id stays R.id.paymentPrice and the message ends in
            // ":id/paymentPrice".
            id = R.id.paymentPrice;
            TextView paymentPrice = ViewBindings.findChildViewById(rootView, id);
            if (paymentPrice == null) {
                break missingId;
            }
            id = R.id.paymentSubTitle;
            TextView paymentSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentSubTitle == null) {
                break missingId;
            }
            id = R.id.paymentTitle;
            TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentTitle == null) {
                break missingId;
            }
            id = R.id.promoInfo;
            TextView promoInfo = ViewBindings.findChildViewById(rootView, id);
            if (promoInfo == null) {
                break missingId;
            }
            // Last check, so a missing promoLabel is reported only when the seven views before it
            // all exist.
            id = R.id.promoLabel;
            TextView promoLabel = ViewBindings.findChildViewById(rootView, id);
            if (promoLabel == null) {
                break missingId;
            }
            // Passes rootView without a cast, unlike the FrameLayout-rooted bindings, so there is
            // no ClassCastException path for the root.
            return new PromotionalProductBinding(rootView, endDate, paymentCurrency, paymentDescription, paymentPrice, paymentSubTitle, paymentTitle, promoInfo, promoLabel);
        }
        // getResourceName converts the failed id into its package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
