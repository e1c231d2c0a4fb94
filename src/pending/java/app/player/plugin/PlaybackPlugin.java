package app.player.plugin;

import androidx.media3.common.PlaybackException;

import media.MediaDescriptor;
import media.SourceHandle;

import datasource.DataSourceFactory;

import offers.OfferItem;

import app.model2.TrackEvent;

import app.player2.ExoPlayerWrapper;

import player.controller.PlaybackController;

/**
 * Hook set for extending the player.
 */
public interface PlaybackPlugin {
    void onAttach(ExoPlayerWrapper wrapper);

    void onSessionStart(PlaybackController controller);

    void onMediaLoad(PlaybackController controller, MediaDescriptor id);

    /**
     * Returns the source to use, possibly wrapped around the one given.
     */
    SourceHandle wrapSource(PlaybackController controller, SourceHandle source);

    DataSourceFactory wrapDecoder(PlaybackController controller, DataSourceFactory wrapper);

    /**
     * Return value decides whether a playback error leads to a retry.
     */
    boolean shouldRetry(PlaybackController controller, PlaybackException exception);

    void onTrackEvent(PlaybackController controller, TrackEvent tracks);

    void onRenderUpdate(OfferItem OfferItem, PlaybackController controller);

    boolean isEnabled();

    String getName();

    /**
     * Priority value; ordering among plugins is decided by the caller.
     */
    int getPriority();
}
