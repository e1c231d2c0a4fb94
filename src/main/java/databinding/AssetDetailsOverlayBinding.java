// Stand-in for the view binding class generated from res/layout/asset_details_overlay.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Holds the overlay's root and its eight child views. Each view is found by id once, in bind, so
 * callers reach them as fields.
 */
public final class AssetDetailsOverlayBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts it to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView arrowTitle;

    @NonNull
    public final LinearLayout arrowViewTop;

    @NonNull
    public final Button expandTrailerButton;

    @NonNull
    public final FrameLayout fullscreenControls;

    @NonNull
    public final TextView fullscreenHint;

    @NonNull
    public final FrameLayout logoContainer;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private AssetDetailsOverlayBinding(@NonNull FrameLayout rootView, @NonNull TextView arrowTitle, @NonNull LinearLayout arrowViewTop, @NonNull Button expandTrailerButton, @NonNull FrameLayout fullscreenControls, @NonNull TextView fullscreenHint, @NonNull FrameLayout logoContainer, @NonNull ImageView logoImage, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.arrowTitle = arrowTitle;
        this.arrowViewTop = arrowViewTop;
        this.expandTrailerButton = expandTrailerButton;
        this.fullscreenControls = fullscreenControls;
        this.fullscreenHint = fullscreenHint;
        this.logoContainer = logoContainer;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Inflates the overlay and adds it on top of the parent's children. */
    @NonNull
    public static AssetDetailsOverlayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it; the add happens on the next line.
        View root = inflater.inflate(R.layout.asset_details_overlay, parent, false);
        parent.addView(root);
        // bind runs after the add, so if an id is missing the exception is thrown with the root
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static AssetDetailsOverlayBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so a failed lookup can name that view.
        int id;
        // Each failed lookup breaks out of this labelled block; falling out of it is the only way
        // to reach the throw below.
        missingId: {
            // Lookups run in field order and stop at the first missing view, so only that one is
            // reported. For example, if both arrowTitle and logoImage are absent, the message
            // names arrowTitle.
            id = R.id.arrowTitle;
            TextView arrowTitle = ViewBindings.findChildViewById(rootView, id);
            if (arrowTitle == null) {
                break missingId;
            }
            id = R.id.arrowViewTop;
            LinearLayout arrowViewTop = ViewBindings.findChildViewById(rootView, id);
            if (arrowViewTop == null) {
                break missingId;
            }
            id = R.id.expandTrailerButton;
            Button expandTrailerButton = ViewBindings.findChildViewById(rootView, id);
            if (expandTrailerButton == null) {
                break missingId;
            }
            id = R.id.fullscreenControls;
            FrameLayout fullscreenControls = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenControls == null) {
                break missingId;
            }
            id = R.id.fullscreenHint;
            TextView fullscreenHint = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenHint == null) {
                break missingId;
            }
            id = R.id.logoContainer;
            FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
            if (logoContainer == null) {
                break missingId;
            }
            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeed. The cast throws ClassCastException if
            // the layout's root is not a FrameLayout.
            return new AssetDetailsOverlayBinding((FrameLayout) rootView, arrowTitle, arrowViewTop, expandTrailerButton, fullscreenControls, fullscreenHint, logoContainer, logoImage, progressBar);
        }
        // id still holds the lookup that failed; getResourceName turns it into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view shows up here as a NullPointerException carrying that name, not as a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
