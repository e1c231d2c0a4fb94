// Stand-in for the view binding class generated from res/layout/dialog_info.xml.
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
 * Holds the info dialog's image, title, description and support text and its positive, additional
 * and negative buttons; bind requires every one and stops at the first that is missing.
 */
public final class DialogInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set in bind to the root itself, so it and getRoot return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout infoDialogContainer;

    @NonNull
    public final ImageView infoDialogImgCard;

    @NonNull
    public final TextView infoDialogTvTitle;

    @NonNull
    public final TextView infoDialogTvDesc;

    @NonNull
    public final TextView infoDialogTvSupport;

    @NonNull
    public final Button infoDialogBtnPositive;

    @NonNull
    public final Button infoDialogBtnAdditional;

    @NonNull
    public final Button infoDialogBtnNegative;

    /**
     * Private, so instances come only from bind or inflate, which have found every view first.
     */
    private DialogInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout infoDialogContainer, @NonNull ImageView infoDialogImgCard, @NonNull TextView infoDialogTvTitle, @NonNull TextView infoDialogTvDesc, @NonNull TextView infoDialogTvSupport, @NonNull Button infoDialogBtnPositive, @NonNull Button infoDialogBtnAdditional, @NonNull Button infoDialogBtnNegative) {
        this.rootView = rootView;
        this.infoDialogContainer = infoDialogContainer;
        this.infoDialogImgCard = infoDialogImgCard;
        this.infoDialogTvTitle = infoDialogTvTitle;
        this.infoDialogTvDesc = infoDialogTvDesc;
        this.infoDialogTvSupport = infoDialogTvSupport;
        this.infoDialogBtnPositive = infoDialogBtnPositive;
        this.infoDialogBtnAdditional = infoDialogBtnAdditional;
        this.infoDialogBtnNegative = infoDialogBtnNegative;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent by hand when asked; parent may be null only when
        // attachToParent is false, since addView on null throws.
        View root = inflater.inflate(R.layout.dialog_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so a missing child throws while the root is already in parent.
        return bind(root);
    }

    @NonNull
    public static DialogInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup; each lookup sets it first so that after a break it
        // names the missing view.
        int id;
        // A break out of this labeled block skips the return and falls through to the throw below.
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout infoDialogContainer = (ConstraintLayout) rootView;

            // Lookups run in field order and stop at the first null; if both the title and the
            // positive button are missing, only the title is named.
            id = R.id.infoDialogImgCard;
            ImageView infoDialogImgCard = ViewBindings.findChildViewById(rootView, id);
            if (infoDialogImgCard == null) {
                break missingId;
            }

            id = R.id.infoDialogTvTitle;
            TextView infoDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoDialogTvTitle == null) {
                break missingId;
            }

            id = R.id.infoDialogTvDesc;
            TextView infoDialogTvDesc = ViewBindings.findChildViewById(rootView, id);
            if (infoDialogTvDesc == null) {
                break missingId;
            }

            id = R.id.infoDialogTvSupport;
            TextView infoDialogTvSupport = ViewBindings.findChildViewById(rootView, id);
            if (infoDialogTvSupport == null) {
                break missingId;
            }

            id = R.id.infoDialogBtnPositive;
            Button infoDialogBtnPositive = ViewBindings.findChildViewById(rootView, id);
            if (infoDialogBtnPositive == null) {
                break missingId;
            }

            id = R.id.infoDialogBtnAdditional;
            Button infoDialogBtnAdditional = ViewBindings.findChildViewById(rootView, id);
            if (infoDialogBtnAdditional == null) {
                break missingId;
            }

            id = R.id.infoDialogBtnNegative;
            Button infoDialogBtnNegative = ViewBindings.findChildViewById(rootView, id);
            if (infoDialogBtnNegative == null) {
                break missingId;
            }

            // Reached only when all seven children were found; the root appears twice, as rootView
            // and as infoDialogContainer.
            return new DialogInfoBinding((ConstraintLayout) rootView, infoDialogContainer, infoDialogImgCard, infoDialogTvTitle, infoDialogTvDesc, infoDialogTvSupport, infoDialogBtnPositive, infoDialogBtnAdditional, infoDialogBtnNegative);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
