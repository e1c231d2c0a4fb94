package playback.speed;

import java.util.List;

import app.util.ListUtils;
import player.speed.PlaybackSpeedConfigurator;

public final class PlaybackSpeeds {

    /**
     * Shared single instance, exposed through SpeedConfig.
     */
    public static final PlaybackSpeeds INSTANCE = new PlaybackSpeeds();

    /**
     * Speeds listed from MIN to MAX; a list index is a step position, so inserting or reordering
     * entries shifts what each index selects.
     */
    public static final List<PlaybackSpeedConfigurator.SpeedValue> speeds = ListUtils.listOf(new PlaybackSpeedConfigurator.SpeedValue[] {
            PlaybackSpeedConfigurator.SpeedValue.MIN,
            PlaybackSpeedConfigurator.SpeedValue.LOW,
            PlaybackSpeedConfigurator.SpeedValue.NORMAL,
            PlaybackSpeedConfigurator.SpeedValue.MEDIUM,
            PlaybackSpeedConfigurator.SpeedValue.FAST_MEDIUM,
            PlaybackSpeedConfigurator.SpeedValue.FAST,
            PlaybackSpeedConfigurator.SpeedValue.MAX
    });
}
