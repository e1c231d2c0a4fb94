// Stand-in for the view binding class generated from res/layout/home.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binds ten required children beneath a ConstraintLayout root: fragment containers, two
 * guidelines, overlay views, a player view and the promo zone views.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout, so getRoot returns it without a cast; that holds only because bind
     * casts the root to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout areaDetailFragmentContainer;

    /**
     * Guideline is a View subclass, so it is found by id like any other child, and a layout
     * missing it fails bind.
     */
    @NonNull
    public final Guideline guidelineDown;

    @NonNull
    public final Guideline guidelineForTopRightBackground;

    /**
     * Plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View homeBlackoutLayer;

    @NonNull
    public final View homeGradientLeft;

    @NonNull
    public final FrameLayout menuFragmentContainer;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final View promozoneBackgroundFade;

    @NonNull
    public final ImageView promozoneImage;

    @NonNull
    public final FrameLayout promozoneRoot;

    /**
     * Private, so instances come only from bind after every argument has been found non-null.
     */
    private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout areaDetailFragmentContainer, @NonNull Guideline guidelineDown, @NonNull Guideline guidelineForTopRightBackground, @NonNull View homeBlackoutLayer, @NonNull View homeGradientLeft, @NonNull FrameLayout menuFragmentContainer, @NonNull PlayerView playerView, @NonNull View promozoneBackgroundFade, @NonNull ImageView promozoneImage, @NonNull FrameLayout promozoneRoot) {
        this.rootView = rootView;
        this.areaDetailFragmentContainer = areaDetailFragmentContainer;
        this.guidelineDown = guidelineDown;
        this.guidelineForTopRightBackground = guidelineForTopRightBackground;
        this.homeBlackoutLayer = homeBlackoutLayer;
        this.homeGradientLeft = homeGradientLeft;
        this.menuFragmentContainer = menuFragmentContainer;
        this.playerView = playerView;
        this.promozoneBackgroundFade = promozoneBackgroundFade;
        this.promozoneImage = promozoneImage;
        this.promozoneRoot = promozoneRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that contains all ten bound children.
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root; a non-null parent still
        // lets it build LayoutParams, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ten ids in the order below and fails on the first absent one; none of the later
     * ids are checked after that.
     */
    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so a break leaves it naming the missing view.
            id = R.id.areaDetailFragmentContainer;
            FrameLayout areaDetailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (areaDetailFragmentContainer == null) {
                break missingId;
            }
            id = R.id.guidelineDown;
            // The generic lookup result is assigned to Guideline directly, so a view with this id
            // of another class throws ClassCastException instead of breaking out.
            Guideline guidelineDown = ViewBindings.findChildViewById(rootView, id);
            if (guidelineDown == null) {
                break missingId;
            }
            id = R.id.guidelineForTopRightBackground;
            Guideline guidelineForTopRightBackground = ViewBindings.findChildViewById(rootView, id);
            if (guidelineForTopRightBackground == null) {
                break missingId;
            }
            id = R.id.homeBlackoutLayer;
            View homeBlackoutLayer = ViewBindings.findChildViewById(rootView, id);
            if (homeBlackoutLayer == null) {
                break missingId;
            }
            id = R.id.homeGradientLeft;
            View homeGradientLeft = ViewBindings.findChildViewById(rootView, id);
            if (homeGradientLeft == null) {
                break missingId;
            }
            id = R.id.menuFragmentContainer;
            FrameLayout menuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (menuFragmentContainer == null) {
                break missingId;
            }
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            // Example: if every earlier view exists but promozoneBackgroundFade does not, the
            // break leaves id at R.id.promozoneBackgroundFade and the message ends in
            // ":id/promozoneBackgroundFade".
            id = R.id.promozoneBackgroundFade;
            View promozoneBackgroundFade = ViewBindings.findChildViewById(rootView, id);
            if (promozoneBackgroundFade == null) {
                break missingId;
            }
            id = R.id.promozoneImage;
            ImageView promozoneImage = ViewBindings.findChildViewById(rootView, id);
            if (promozoneImage == null) {
                break missingId;
            }
            id = R.id.promozoneRoot;
            FrameLayout promozoneRoot = ViewBindings.findChildViewById(rootView, id);
            if (promozoneRoot == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only after all lookups pass; a root of another
            // type throws ClassCastException.
            return new HomeBinding((ConstraintLayout) rootView, areaDetailFragmentContainer, guidelineDown, guidelineForTopRightBackground, homeBlackoutLayer, homeGradientLeft, menuFragmentContainer, playerView, promozoneBackgroundFade, promozoneImage, promozoneRoot);
        }
        // getResourceName turns the failed id into its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers need no throws clause, and a broken layout fails at bind time
        // rather than at the first field use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
