/*
 * Contract for a player plugin. Implementors must supply the attach, session-start, track-event
 * and render-update hooks and report whether they are enabled, their name and their priority. The
 * default methods leave behavior unchanged: detach and media-load do nothing, the source and
 * decoder wrappers return their input, and shouldRetry declines.
 */
package app.player.plugin;

import androidx.media3.common.PlaybackException;

import androidx.media3.common.Tracks;
import androidx.media3.common.MediaItem;

import androidx.media3.datasource.DataSource;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.media3.exoplayer.source.MediaSource;

import app.player2.ExoPlayerWrapper;

import player.controller.PlaybackController;

public interface PlaybackPlugin {
    void onAttach(ExoPlayerWrapper wrapper);

    default void onDetachFromPlayer(ExoPlayerWrapper wrapper) {
    }

    void onSessionStart(PlaybackController controller);

    default void onMediaLoad(PlaybackController controller, Tracks id) {
    }

    /**
     * Returns the given item unchanged, so a plugin that does not override this adds no wrapping.
     */
    default MediaItem wrapSource(PlaybackController controller, MediaItem source) {
        return source;
    }

    default DataSource.Factory wrapDecoder(PlaybackController controller, DataSource.Factory wrapper) {
        return wrapper;
    }

    /**
     * Returns false, so a plugin asks for no retry unless it overrides this.
     */
    default boolean shouldRetry(PlaybackController controller, PlaybackException exception) {
        return false;
    }

    void onTrackEvent(PlaybackController controller, MediaSource tracks);

    void onRenderUpdate(ExoPlayer player, PlaybackController controller);

    boolean isEnabled();

    String getName();

    int getPriority();
}
