package player.speed

import tv.oneplusone.player.core.playbackSpeed.PlaybackSpeedConfigurator.SpeedValue

/**
 * By default seven speeds are offered in the listed order, and the postfix defaults to "x".
 */
data class PlaybackSpeedConfigurator(
    val playbackSpeedValues: List<SpeedValue> = listOf(
        SpeedValue.MIN,
        SpeedValue.LOW,
        SpeedValue.NORMAL,
        SpeedValue.MEDIUM,
        SpeedValue.FAST_MEDIUM,
        SpeedValue.FAST,
        SpeedValue.MAX),
    val postfix: String = "x"
)
