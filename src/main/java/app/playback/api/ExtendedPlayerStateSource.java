/*
 * Marker interface that extends PlayerEventSource and declares no members itself.
 */
package app.playback.api;

public interface ExtendedPlayerStateSource extends PlayerEventSource {
}
