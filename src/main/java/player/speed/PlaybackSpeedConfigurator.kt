package player.speed

import player.speed.PlaybackSpeedConfigurator.SpeedValue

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
) {
    /**
     * One step of the speed list, with the rate the player is set to; NORMAL plays at 1.0.
     */
    enum class SpeedValue(val value: Float) {
        MIN(0.5f),
        LOW(0.75f),
        NORMAL(1.0f),
        MEDIUM(1.25f),
        FAST_MEDIUM(1.5f),
        FAST(1.75f),
        MAX(2.0f),
    }
}
