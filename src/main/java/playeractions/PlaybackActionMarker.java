/*
 * Sub-interface of PlayerAction that adds no members and only tags a type.
 */
package playeractions;

public interface PlaybackActionMarker extends PlayerAction {
}
