/*
 * Exposes the shared PlaybackSpeeds instance as an implicitly public constant to implementers.
 */
package playback.speed;

/**
 * @see SpeedConfigImpl
 */
public interface SpeedConfig {
    static final PlaybackSpeeds speedConfig = PlaybackSpeeds.INSTANCE;
}
