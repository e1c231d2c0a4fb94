/*
 * Marker interface extending PlayerEventSource without declaring any members of its own.
 */
package app.playback.api;

public interface ExtendedPlayerEventSource extends PlayerEventSource {
}
