package bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
    public final View startOverButton;

    @NonNull
    public final ViewGroup startOverContainer;

    @NonNull
    public final View subtitlesButton;

    @NonNull
    public final View settingsButton;

    @NonNull
    public final ViewGroup menuContainer;

    @NonNull
    public final View previousEpisodeButton;

    @NonNull
    public final View nextEpisodeButton;

    @NonNull
    public final ViewGroup episodesContainer;

    @NonNull
    public final View favoritesButton;

    public PlaybackControlsBinding(
            @NonNull ConstraintLayout root,
            @NonNull View startOverButton,
            @NonNull ViewGroup startOverContainer,
            @NonNull View subtitlesButton,
            @NonNull View settingsButton,
            @NonNull ViewGroup menuContainer,
            @NonNull View previousEpisodeButton,
            @NonNull View nextEpisodeButton,
            @NonNull ViewGroup episodesContainer,
            @NonNull View favoritesButton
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
        this.favoritesButton = favoritesButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
