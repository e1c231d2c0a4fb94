// Stand-in for the view binding class generated from res/layout/fragment_playback.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

public final class FragmentPlaybackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView adBannerImageView;

    @NonNull
    public final FrameLayout additionalContentFragmentContainer;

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

    @NonNull
    public final View rootBackground;

    private FragmentPlaybackBinding(@NonNull FrameLayout rootView, @NonNull ImageView adBannerImageView, @NonNull FrameLayout additionalContentFragmentContainer, @NonNull ComposeView errorViewContainer, @NonNull FrameLayout playbackRoot, @NonNull FrameLayout playerDebugViewContainer, @NonNull PlayerView playerView, @NonNull ProgressBar progressBar, @NonNull View rootBackground) {
        this.rootView = rootView;
        this.adBannerImageView = adBannerImageView;
        this.additionalContentFragmentContainer = additionalContentFragmentContainer;
        this.errorViewContainer = errorViewContainer;
        this.playbackRoot = playbackRoot;
        this.playerDebugViewContainer = playerDebugViewContainer;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.rootBackground = rootBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_playback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlaybackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adBannerImageView;
            ImageView adBannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (adBannerImageView == null) {
                break missingId;
            }
            id = R.id.additionalContentFragmentContainer;
            FrameLayout additionalContentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (additionalContentFragmentContainer == null) {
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
            id = R.id.fullScreenDialogContainer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            return new FragmentPlaybackBinding((FrameLayout) rootView, adBannerImageView, additionalContentFragmentContainer, errorViewContainer, playbackRoot, playerDebugViewContainer, playerView, progressBar, rootBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
