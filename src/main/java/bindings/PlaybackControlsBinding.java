/*
 * Bundles the VOD player's already-found control views, so player code reaches each button and
 * container by field. getRoot returns the whole control bar as the ViewBinding root.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the VOD player's control buttons: start over, subtitles, settings, previous and next
 * episode and favourites, with the containers the start-over, menu and episode controls open in.
 */
public final class PlaybackControlsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton startOverButton;

    @NonNull
    public final LinearLayoutCompat startOverContainer;

    @NonNull
    public final AppCompatButton subtitlesButton;

    @NonNull
    public final AppCompatButton settingsButton;

    @NonNull
    public final LinearLayoutCompat menuContainer;

    @NonNull
    public final AppCompatButton previousEpisodeButton;

    @NonNull
    public final AppCompatButton nextEpisodeButton;

    @NonNull
    public final LinearLayoutCompat episodesContainer;

    @NonNull
    public final AppCompatButton favoritesButton;

    /**
     * Takes each view ready-made and checks nothing. The fields are final, so one binding serves a
     * single inflated control bar for its whole life.
     */
    public PlaybackControlsBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton startOverButton,
            @NonNull LinearLayoutCompat startOverContainer,
            @NonNull AppCompatButton subtitlesButton,
            @NonNull AppCompatButton settingsButton,
            @NonNull LinearLayoutCompat menuContainer,
            @NonNull AppCompatButton previousEpisodeButton,
            @NonNull AppCompatButton nextEpisodeButton,
            @NonNull LinearLayoutCompat episodesContainer,
            @NonNull AppCompatButton favoritesButton
    ) {
        this.root = root;
        this.startOverButton = startOverButton;
        this.startOverContainer = startOverContainer;
        this.subtitlesButton = subtitlesButton;
        this.settingsButton = settingsButton;
        this.menuContainer = menuContainer;
        this.previousEpisodeButton = previousEpisodeButton;
        this.nextEpisodeButton = nextEpisodeButton;
        this.episodesContainer = episodesContainer;
        // The caller must give the views in this parameter order. The parameters share only three
        // view types, so swapping two buttons or two containers would still compile but bind the
        // wrong view.
        this.favoritesButton = favoritesButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returned as View although the field is a ConstraintLayout; callers that need layout
        // methods read root directly.
        return root;
    }
}
