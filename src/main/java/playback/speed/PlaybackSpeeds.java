/*
 * Holds a singleton and a fixed order of seven playback speed values from MIN to MAX.
 */
package playback.speed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import player.speed.PlaybackSpeedConfigurator.SpeedValue;

public final class PlaybackSpeeds {

    public static final PlaybackSpeeds INSTANCE = new PlaybackSpeeds();

    /**
     * By index: MIN is 0, NORMAL 2, MAX 6.
     */
    public static final List<SpeedValue> speeds = CollectionsKt.listOf(new SpeedValue[] {
            SpeedValue.MIN,
            SpeedValue.LOW,
            SpeedValue.NORMAL,
            SpeedValue.MEDIUM,
            SpeedValue.FAST_MEDIUM,
            SpeedValue.FAST,
            SpeedValue.MAX
    });
}
