// Stand-in for the view binding class generated from res/layout/fragment_playback.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Holds typed references to the playback layout's views, resolved once in bind, so callers reach
 * each child through a final field instead of repeated id lookups.
 */
public final class FragmentPlaybackBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, whose FrameLayout return type depends on bind
     * having cast the root to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView adBannerImageView;

    @NonNull
    public final FrameLayout additionalContentFragmentContainer;

    @NonNull
    public final FrameLayout controlGlue;

    @NonNull
    public final FrameLayout controlsContainer;

    @NonNull
    public final View debugOverlay;

    /**
     * Holds the ViewStub found at bind time; a ViewStub replaces itself in its parent when
     * inflated, after which this field still points at the detached stub.
     */
    @NonNull
    public final ViewStub debugPlayerViewStub;

    @NonNull
    public final TextView debugTextView;

    @NonNull
    public final ComposeView errorViewContainer;

    @NonNull
    public final FrameLayout playbackRoot;

    @NonNull
    public final FrameLayout playerDebugViewContainer;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View rootBackground;

    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView silenceImage;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null; the constructor itself only stores them and checks nothing.
     */
    private FragmentPlaybackBinding(@NonNull FrameLayout rootView, @NonNull ImageView adBannerImageView, @NonNull FrameLayout additionalContentFragmentContainer, @NonNull FrameLayout controlGlue, @NonNull FrameLayout controlsContainer, @NonNull View debugOverlay, @NonNull ViewStub debugPlayerViewStub, @NonNull TextView debugTextView, @NonNull ComposeView errorViewContainer, @NonNull FrameLayout playbackRoot, @NonNull FrameLayout playerDebugViewContainer, @NonNull PlayerView playerView, @NonNull ProgressBar progressBar, @NonNull View rootBackground, @NonNull FrameLayout rootContainer, @NonNull FrameLayout rootLayout, @NonNull ImageView silenceImage) {
        this.rootView = rootView;
        this.adBannerImageView = adBannerImageView;
        this.additionalContentFragmentContainer = additionalContentFragmentContainer;
        this.controlGlue = controlGlue;
        this.controlsContainer = controlsContainer;
        this.debugOverlay = debugOverlay;
        this.debugPlayerViewStub = debugPlayerViewStub;
        this.debugTextView = debugTextView;
        this.errorViewContainer = errorViewContainer;
        this.playbackRoot = playbackRoot;
        this.playerDebugViewContainer = playerDebugViewContainer;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.rootBackground = rootBackground;
        this.rootContainer = rootContainer;
        this.rootLayout = rootLayout;
        this.silenceImage = silenceImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout handed to bind, the view that contains every bound child.
        return rootView;
    }

    @NonNull
    public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout's root gets no LayoutParams built from a parent and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, or addView throws
     * NullPointerException; a non-null parent is still passed to the inflater so it can build
     * LayoutParams of the parent's type.
     */
    @NonNull
    public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true the inflater would return parent
        // itself and bind would then look for the ids under the wrong root.
        View root = inflater.inflate(R.layout.fragment_playback, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so if an id is missing the exception is
            // thrown but the root stays attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the required ids in a fixed order and stops at the first absent one, so only the
     * first missing id is reported even if several are missing.
     */
    @NonNull
    public static FragmentPlaybackBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block is the only way to reach the exception, because the
        // block ends in a return.
        missingId: {
            // id is reassigned before every lookup, so after a break it still holds the id that
            // failed.
            id = R.id.adBannerImageView;
            // The lookup method is generic and its result goes straight into the declared type, so
            // a view with this id but a different class throws ClassCastException here instead of
            // breaking out.
            ImageView adBannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (adBannerImageView == null) {
                break missingId;
            }
            id = R.id.additionalContentFragmentContainer;
            FrameLayout additionalContentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (additionalContentFragmentContainer == null) {
                break missingId;
            }
            id = R.id.controlGlue;
            FrameLayout controlGlue = ViewBindings.findChildViewById(rootView, id);
            if (controlGlue == null) {
                break missingId;
            }
            id = R.id.controlsContainer;
            FrameLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) {
                break missingId;
            }
            id = R.id.debugOverlay;
            View debugOverlay = ViewBindings.findChildViewById(rootView, id);
            if (debugOverlay == null) {
                break missingId;
            }
            id = R.id.debugPlayerViewStub;
            ViewStub debugPlayerViewStub = ViewBindings.findChildViewById(rootView, id);
            if (debugPlayerViewStub == null) {
                break missingId;
            }
            id = R.id.debugTextView;
            TextView debugTextView = ViewBindings.findChildViewById(rootView, id);
            if (debugTextView == null) {
                break missingId;
            }
            id = R.id.errorViewContainer;
            ComposeView errorViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorViewContainer == null) {
                break missingId;
            }
            id = R.id.playbackRoot;
            FrameLayout playbackRoot = ViewBindings.findChildViewById(rootView, id);
            if (playbackRoot == null) {
                break missingId;
            }
            id = R.id.playerDebugViewContainer;
            FrameLayout playerDebugViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerDebugViewContainer == null) {
                break missingId;
            }
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rootBackground;
            View rootBackground = ViewBindings.findChildViewById(rootView, id);
            if (rootBackground == null) {
                break missingId;
            }
            id = R.id.rootContainer;
            FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }
            id = R.id.rootLayout;
            FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.silenceImage;
            ImageView silenceImage = ViewBindings.findChildViewById(rootView, id);
            if (silenceImage == null) {
                break missingId;
            }
            // These four ids must exist under the root or bind fails, but the views found are not
            // stored in any field.
            id = R.id.fullScreenDialogContainer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.playbackCatfishContainer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.playbackTipsContainer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.rowsContainerView;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The cast runs only after all twenty lookups succeed; a root that is not a
            // FrameLayout throws ClassCastException rather than the missing-id error.
            return new FragmentPlaybackBinding((FrameLayout) rootView, adBannerImageView, additionalContentFragmentContainer, controlGlue, controlsContainer, debugOverlay, debugPlayerViewStub, debugTextView, errorViewContainer, playbackRoot, playerDebugViewContainer, playerView, progressBar, rootBackground, rootContainer, rootLayout, silenceImage);
        }
        // Example: if adBannerImageView and additionalContentFragmentContainer are found but
        // controlGlue is absent, id holds R.id.controlGlue, and getResourceName gives its
        // package:type/name form, so the message ends in ":id/controlGlue".
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no throws clause, and a broken layout fails as
        // soon as bind runs rather than at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
