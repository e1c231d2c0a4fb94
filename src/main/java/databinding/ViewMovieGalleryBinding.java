// Stand-in for the view binding class generated from res/layout/view_movie_gallery.xml.
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.kyivstar.tv.nonmarket.R;

/**
 * Holds the gallery card's views. It has a public constructor and no inflate or bind, so the
 * caller looks up the views and passes them in.
 */
public final class ViewMovieGalleryBinding implements ViewBinding {
    /**
     * The root ConstraintLayout, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView catchupView;

    @NonNull
    public final AppCompatImageView galleryAssetLogo;

    @NonNull
    public final AppCompatImageView galleryAssetPreview;

    @NonNull
    public final ProgressBar galleryAssetProgress;

    @NonNull
    public final AppCompatTextView galleryAssetSubtitle;

    @NonNull
    public final AppCompatTextView galleryAssetTitle;

    @NonNull
    public final AppCompatTextView galleryAvailability;

    @NonNull
    public final View galleryInfoBackground;

    public ViewMovieGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView catchupView, @NonNull AppCompatImageView galleryAssetLogo, @NonNull AppCompatImageView galleryAssetPreview, @NonNull ProgressBar galleryAssetProgress, @NonNull AppCompatTextView galleryAssetSubtitle, @NonNull AppCompatTextView galleryAssetTitle, @NonNull AppCompatTextView galleryAvailability, @NonNull View galleryInfoBackground) {
        this.rootView = rootView;
        this.catchupView = catchupView;
        this.galleryAssetLogo = galleryAssetLogo;
        this.galleryAssetPreview = galleryAssetPreview;
        this.galleryAssetProgress = galleryAssetProgress;
        this.galleryAssetSubtitle = galleryAssetSubtitle;
        this.galleryAssetTitle = galleryAssetTitle;
        this.galleryAvailability = galleryAvailability;
        this.galleryInfoBackground = galleryInfoBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root on every call; the binding never replaces it.
        return rootView;
    }
}
