/*
 * Implements SpeedConfig with no members, so it only inherits that constant.
 */
package playback.speed;

public final class SpeedConfigImpl implements SpeedConfig {
}
