/*
 * Binds a gallery asset card under a LinearLayout root: preview and logo images, a progress bar,
 * availability and title text, a catchup container and a nested all-view binding. bind runs a
 * chain of nine lookups and reassigns id before each one. When a lookup returns null, the throw
 * after the labeled block names that id. The title id comes from com.npaw.plugin.R rather than the
 * app's own R class.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.AllViewBinding;
import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

public final class GalleryAssetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AllViewBinding allView;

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

    public GalleryAssetBinding(
            @NonNull LinearLayout root,
            @NonNull AllViewBinding allView,
            @NonNull LinearLayoutCompat catchup,
            @NonNull AppCompatImageView logo,
            @NonNull AppCompatImageView preview,
            @NonNull ProgressBar progress,
            @NonNull AppCompatTextView availability,
            @NonNull AppCompatTextView title
    ) {
        this.root = root;
        this.allView = allView;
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
    public static GalleryAssetBinding bind(@NonNull View rootView) {
        // The order of checks is allView, catchup, catchupView, logo, preview, progress,
        // availability, imageCard, then title. Only the first missing one in this order is ever
        // reported.
        int id;
        missingId:
        {
            id = R.id.allView;
            View allView = ViewUtils.findChildView(R.id.allView, rootView);
            if (allView != null) {
                // The allView child is cast and wrapped before any later lookup. A wrongly typed
                // allView fails with ClassCastException ahead of any missing-view error further
                // down.
                AllViewBinding binding_allView = new AllViewBinding((LinearLayout) allView, 2);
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
                                            // The root is cast just before the last lookup. A root
                                            // that is not a LinearLayout only fails once the first
                                            // eight views have been found.
                                            final LinearLayout root = (LinearLayout) rootView;
                                            // Both the lookup and any failure message use the id
                                            // from com.npaw.plugin.R. The layout's title view must
                                            // carry that id for bind to succeed.
                                            id = com.npaw.plugin.R.id.title;
                                            AppCompatTextView title = ViewUtils.findChildView(com.npaw.plugin.R.id.title, rootView);
                                            if (title != null) {
                                                // The constructor order here matches the field
                                                // order: root, allView, catchup, logo, preview,
                                                // progress, availability, title.
                                                return new GalleryAssetBinding(root, binding_allView, catchup, galleryAssetLogo, galleryAssetPreview, galleryAssetProgress, galleryAvailability, title);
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
        // For example, if galleryAssetPreview is absent, the chain stops with id =
        // R.id.galleryAssetPreview and the message carries that resource name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
