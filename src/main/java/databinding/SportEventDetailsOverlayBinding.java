// View binding of res/layout/sport_event_details_overlay.xml: the sport event details screen's overlay (the
// trailer button, the arrow above the grid, the event's status and channel logo, the loader), laid over the grid.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Holds the overlay layout's views, all non-null once an instance exists: the constructor is
 * private, so instances come only from bind, or from inflate, which calls bind.
 */
public final class SportEventDetailsOverlayBinding implements ViewBinding {
    /**
     * The layout's root view, returned by getRoot; bind casts the view it is given to FrameLayout,
     * so a root of another class throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TextView eventStatusText;

    @NonNull
    public final LinearLayoutCompat channelLogoContainer;

    @NonNull
    public final AppCompatImageView channelLogo;

    @NonNull
    public final TextView arrowText;

    @NonNull
    public final LinearLayout arrowViewTop;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final Button trailerButton;

    @NonNull
    public final View focusView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stores the views bind found, as they were found, with no further checks.
     */
    private SportEventDetailsOverlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentContainer, @NonNull TextView eventStatusText, @NonNull LinearLayoutCompat channelLogoContainer, @NonNull AppCompatImageView channelLogo, @NonNull TextView arrowText, @NonNull LinearLayout arrowViewTop, @NonNull ImageView iconView, @NonNull Button trailerButton, @NonNull View focusView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.eventStatusText = eventStatusText;
        this.channelLogoContainer = channelLogoContainer;
        this.channelLogo = channelLogo;
        this.arrowText = arrowText;
        this.arrowViewTop = arrowViewTop;
        this.iconView = iconView;
        this.trailerButton = trailerButton;
        this.focusView = focusView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Inflates the overlay and adds it on top of the parent's children. */
    @NonNull
    public static SportEventDetailsOverlayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, and
        // that root is what bind needs; parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.sport_event_details_overlay, parent, false);
        parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static SportEventDetailsOverlayBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break the error can name the view that was
        // missing.
        int id;
        // Each lookup breaks out of this block when it finds null, and only reaching the end
        // returns a binding. The order of the lookups decides which id is reported: if both
        // eventStatusText and progressBar are missing, the message names eventStatusText.
        missingId: {
            id = R.id.contentContainer;
            // ViewBindings.findChildViewById searches the children of rootView. The type is
            // inferred from the variable, so a view of another class with this id throws
            // ClassCastException here rather than breaking.
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.eventStatusText;
            TextView eventStatusText = ViewBindings.findChildViewById(rootView, id);
            if (eventStatusText == null) {
                break missingId;
            }
            id = R.id.channelLogoContainer;
            LinearLayoutCompat channelLogoContainer = ViewBindings.findChildViewById(rootView, id);
            if (channelLogoContainer == null) {
                break missingId;
            }
            id = R.id.channelLogo;
            AppCompatImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
            if (channelLogo == null) {
                break missingId;
            }
            id = R.id.arrowText;
            TextView arrowText = ViewBindings.findChildViewById(rootView, id);
            if (arrowText == null) {
                break missingId;
            }
            id = R.id.arrowViewTop;
            LinearLayout arrowViewTop = ViewBindings.findChildViewById(rootView, id);
            if (arrowViewTop == null) {
                break missingId;
            }
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.trailerButton;
            Button trailerButton = ViewBindings.findChildViewById(rootView, id);
            if (trailerButton == null) {
                break missingId;
            }
            id = R.id.focusView;
            View focusView = ViewBindings.findChildViewById(rootView, id);
            if (focusView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The views are all found by now, and the cast of rootView is the last thing that can
            // fail.
            return new SportEventDetailsOverlayBinding((FrameLayout) rootView, contentContainer, eventStatusText, channelLogoContainer, channelLogo, arrowText, arrowViewTop, iconView, trailerButton, focusView, progressBar);
        }
        // Resources.getResourceName gives the full name, in the form package:type/entry, so the
        // message says which layout id was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException carrying that name, not a null return, so callers
        // never receive a partly bound overlay.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
