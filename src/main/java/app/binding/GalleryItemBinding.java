package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import border.BorderBinding;
import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

/**
 * Binds a gallery item card under a ConstraintLayout root. It has the same catchup, logo, preview,
 * progress, availability and title views as the asset card, but a border binding replaces the
 * all-view binding. bind checks nine ids in a fixed chain, keeping the current one in id. The
 * first absent id is named in a NullPointerException, and the root is cast only in the final
 * constructor call.
 */
public final class GalleryItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Built by BorderBinding.bind from the view with id R.id.border, so the border's own required
     * children are checked too.
     */
    @NonNull
    public final BorderBinding border;

    @NonNull
    public final LinearLayoutCompat catchup;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final AppCompatImageView preview;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatTextView availability;

    @NonNull
    public final AppCompatTextView title;

    public GalleryItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull BorderBinding border,
            @NonNull LinearLayoutCompat catchup,
            @NonNull AppCompatImageView logo,
            @NonNull AppCompatImageView preview,
            @NonNull ProgressBar progress,
            @NonNull AppCompatTextView availability,
            @NonNull AppCompatTextView title
    ) {
        this.root = root;
        this.border = border;
        this.catchup = catchup;
        this.logo = logo;
        this.preview = preview;
        this.progress = progress;
        this.availability = availability;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GalleryItemBinding bind(@NonNull View rootView) {
        // The order of checks is border, catchup, catchupView, logo, preview, progress,
        // availability, imageCard, then title. Only the first id that returns null is reported.
        int id;
        missingId:
        {
            id = R.id.border;
            View border = ViewUtils.findChildView(R.id.border, rootView);
            if (border != null) {
                // BorderBinding.bind runs as soon as the border view is found, before the other
                // lookups. Any failure it raises comes before a missing catchup or later view.
                BorderBinding binding_border = BorderBinding.bind(border);
                id = R.id.catchup;
                LinearLayoutCompat catchup = ViewUtils.findChildView(R.id.catchup, rootView);
                if (catchup != null) {
                    id = R.id.catchupView;
                    AppCompatTextView catchupView = ViewUtils.findChildView(R.id.catchupView, rootView);
                    if (catchupView != null) {
                        id = R.id.galleryAssetLogo;
                        AppCompatImageView galleryAssetLogo = ViewUtils.findChildView(R.id.galleryAssetLogo, rootView);
                        if (galleryAssetLogo != null) {
                            id = R.id.galleryAssetPreview;
                            AppCompatImageView galleryAssetPreview = ViewUtils.findChildView(R.id.galleryAssetPreview, rootView);
                            if (galleryAssetPreview != null) {
                                id = R.id.galleryAssetProgress;
                                ProgressBar galleryAssetProgress = ViewUtils.findChildView(R.id.galleryAssetProgress, rootView);
                                if (galleryAssetProgress != null) {
                                    id = R.id.galleryAvailability;
                                    AppCompatTextView galleryAvailability = ViewUtils.findChildView(R.id.galleryAvailability, rootView);
                                    if (galleryAvailability != null) {
                                        id = R.id.imageCard;
                                        CardView imageCard = ViewUtils.findChildView(R.id.imageCard, rootView);
                                        if (imageCard != null) {
                                            // The title id is taken from com.npaw.plugin.R, the
                                            // same source the asset card uses. The item layout's
                                            // title must carry that id.
                                            id = com.npaw.plugin.R.id.title;
                                            AppCompatTextView title = ViewUtils.findChildView(com.npaw.plugin.R.id.title, rootView);
                                            if (title != null) {
                                                // The cast to ConstraintLayout is the last step. A
                                                // root of another type throws ClassCastException
                                                // only after all nine lookups have succeeded.
                                                return new GalleryItemBinding((ConstraintLayout) rootView, binding_border, catchup, galleryAssetLogo, galleryAssetPreview, galleryAssetProgress, galleryAvailability, title);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with the progress bar missing, the chain stops after preview and id is
        // R.id.galleryAssetProgress when the message is built.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
