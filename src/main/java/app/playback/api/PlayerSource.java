package app.playback.api;

/**
 * Something that reports on the player: its events, its state or its tracks.
 */
public interface PlayerSource {
}
