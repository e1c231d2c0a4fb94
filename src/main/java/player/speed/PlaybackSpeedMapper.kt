package player.speed

import app.media.item.PlaybackSpeedInfo
import settings.PlaybackSettings

/** Maps the playback speed steps to the speed the settings store keeps. */
class PlaybackSpeedMapper(val configurator: PlaybackSpeedConfigurator = PlaybackSpeedConfigurator()) {
    /** The normal step, selected, under [title]. */
    fun toDefaultSpeed(title: String): SpeedChoice =
        SpeedChoice(PlaybackSpeedInfo(title, true, PlaybackSpeedConfigurator.SpeedValue.NORMAL.value))

    /** A chosen speed as the settings store keeps it. */
    class SpeedChoice(val info: PlaybackSpeedInfo) {
        /** Settings that hold only this speed. */
        fun toPlaybackSettings(): PlaybackSettings = PlaybackSettings(null, null, null, info)
    }
}
