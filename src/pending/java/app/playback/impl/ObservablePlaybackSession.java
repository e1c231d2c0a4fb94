/*
 * Marker interface extending PlaybackObserver, adding no members of its own.
 */
package app.playback.impl;

import core.PlaybackObserver;

public interface ObservablePlaybackSession extends PlaybackObserver {
}
