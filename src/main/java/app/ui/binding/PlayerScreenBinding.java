/*
 * Holds a player screen's views under a FrameLayout root: fourteen views and one nested binding,
 * all set once by the constructor and exposed as public final fields. getRoot returns only the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

public final class PlayerScreenBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView adLogo;
    /**
     * A FragmentContainerView hosts a fragment that is added through a FragmentManager, not
     * through this binding.
     */
    public final FragmentContainerView adsLoader;
    public final FrameLayout buffering;
    /**
     * A ViewStub removes itself from the hierarchy when inflated, so this field keeps pointing at
     * the stub; the inflated view must be taken from the inflate call's result.
     */
    public final ViewStub subtitles;
    /**
     * A ComposeView gets its content from Compose code set on it, not from XML children.
     */
    public final ComposeView textPlayerMessage;
    /**
     * A nested binding object rather than a view; its views are reached through it.
     */
    public final IncludedLayoutBinding watchPlayer;
    public final FrameLayout playerStartOverlay;
    public final FrameLayout error;
    public final ImageView viewBlackCurtain;
    public final TextView imageBackground;
    public final FrameLayout header;
    public final PlayerView vodDescription;
    public final ProgressBar requestFocusView;
    public final View seasonsSpinner;
    public final AppCompatTextView episodesGrid;

    /**
     * Argument order matches field order, and no argument is checked for null.
     */
    public PlayerScreenBinding(FrameLayout root, ImageView adLogo, FragmentContainerView adsLoader, FrameLayout buffering, ViewStub subtitles, ComposeView textPlayerMessage, IncludedLayoutBinding watchPlayer, FrameLayout playerStartOverlay, FrameLayout error, ImageView viewBlackCurtain, TextView imageBackground, FrameLayout header, PlayerView vodDescription, ProgressBar requestFocusView, View seasonsSpinner, AppCompatTextView episodesGrid) {
        this.root = root;
        this.adLogo = adLogo;
        this.adsLoader = adsLoader;
        this.buffering = buffering;
        this.subtitles = subtitles;
        this.textPlayerMessage = textPlayerMessage;
        this.watchPlayer = watchPlayer;
        this.playerStartOverlay = playerStartOverlay;
        this.error = error;
        this.viewBlackCurtain = viewBlackCurtain;
        this.imageBackground = imageBackground;
        this.header = header;
        this.vodDescription = vodDescription;
        this.requestFocusView = requestFocusView;
        this.seasonsSpinner = seasonsSpinner;
        this.episodesGrid = episodesGrid;
    }

    @Override // fa.a_2
    public final View getRoot() {
        return this.root;
    }
}
