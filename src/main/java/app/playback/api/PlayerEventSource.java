/*
 * Marker interface over PlayerSource that declares no members, only the type relation.
 */
package app.playback.api;

public interface PlayerEventSource extends PlayerSource {

}
