// Stand-in for the view binding class generated from res/layout/dialog_result_template.xml.
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Holds the result dialog's image, title, description, support label and phone, the text above the
 * buttons and the main and more buttons; bind requires all eight and fails on the first missing
 * one.
 */
public final class DialogResultTemplateBinding implements ViewBinding {
    /**
     * Private, read only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView paymentResultImage;

    @NonNull
    public final TextView paymentResultTitle;

    @NonNull
    public final TextView paymentResultDescription;

    @NonNull
    public final TextView paymentSupportLabel;

    @NonNull
    public final TextView paymentSupportPhone;

    @NonNull
    public final TextView paymentAboveButtonText;

    @NonNull
    public final Button paymentResultButton;

    @NonNull
    public final Button paymentResultButtonMore;

    /**
     * Private, so every instance comes from bind with all eight children found.
     */
    private DialogResultTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView paymentResultImage, @NonNull TextView paymentResultTitle, @NonNull TextView paymentResultDescription, @NonNull TextView paymentSupportLabel, @NonNull TextView paymentSupportPhone, @NonNull TextView paymentAboveButtonText, @NonNull Button paymentResultButton, @NonNull Button paymentResultButtonMore) {
        this.rootView = rootView;
        this.paymentResultImage = paymentResultImage;
        this.paymentResultTitle = paymentResultTitle;
        this.paymentResultDescription = paymentResultDescription;
        this.paymentSupportLabel = paymentSupportLabel;
        this.paymentSupportPhone = paymentSupportPhone;
        this.paymentAboveButtonText = paymentAboveButtonText;
        this.paymentResultButton = paymentResultButton;
        this.paymentResultButtonMore = paymentResultButtonMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogResultTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the layout's own root comes back; a null parent works only
        // with attachToParent false, since addView on null throws.
        View root = inflater.inflate(R.layout.dialog_result_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional add, so if a child is missing the exception comes with the
        // root already attached.
        return bind(root);
    }

    @NonNull
    public static DialogResultTemplateBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it holds the id of the view that was not
        // found.
        int id;
        // Breaking out of this labeled block skips the return and reaches the throw with id set.
        missingId: {
            // Lookups follow field order and stop at the first null; with the description and the
            // phone both missing, only the description is reported.
            id = R.id.paymentResultImage;
            ImageView paymentResultImage = ViewBindings.findChildViewById(rootView, id);
            if (paymentResultImage == null) {
                break missingId;
            }

            id = R.id.paymentResultTitle;
            TextView paymentResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentResultTitle == null) {
                break missingId;
            }

            id = R.id.paymentResultDescription;
            TextView paymentResultDescription = ViewBindings.findChildViewById(rootView, id);
            if (paymentResultDescription == null) {
                break missingId;
            }

            id = R.id.paymentSupportLabel;
            TextView paymentSupportLabel = ViewBindings.findChildViewById(rootView, id);
            if (paymentSupportLabel == null) {
                break missingId;
            }

            id = R.id.paymentSupportPhone;
            TextView paymentSupportPhone = ViewBindings.findChildViewById(rootView, id);
            if (paymentSupportPhone == null) {
                break missingId;
            }

            id = R.id.paymentAboveButtonText;
            TextView paymentAboveButtonText = ViewBindings.findChildViewById(rootView, id);
            if (paymentAboveButtonText == null) {
                break missingId;
            }

            id = R.id.paymentResultButton;
            Button paymentResultButton = ViewBindings.findChildViewById(rootView, id);
            if (paymentResultButton == null) {
                break missingId;
            }

            id = R.id.paymentResultButtonMore;
            Button paymentResultButtonMore = ViewBindings.findChildViewById(rootView, id);
            if (paymentResultButtonMore == null) {
                break missingId;
            }

            // Unlike the info dialog, the root is cast only here, after all eight lookups, so a
            // root of another type passes every lookup and then throws ClassCastException.
            return new DialogResultTemplateBinding((ConstraintLayout) rootView, paymentResultImage, paymentResultTitle, paymentResultDescription, paymentSupportLabel, paymentSupportPhone, paymentAboveButtonText, paymentResultButton, paymentResultButtonMore);
        }
        // getResourceName turns the numeric id into its full resource name so the message says
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
