package tv.oneplusone.player.core.model

/**
 * Video quality steps by frame height. AUTO lets the player choose; a height that falls in no
 * range (0, for one) maps to AUTO. UNRECOGNIZED stands for a stored value this version does not know.
 */
enum class VideoResolution(val range: IntRange) {
    AUTO(IntRange.EMPTY),
    SD_480(1..480),
    SQH_576(481..576),
    HD_720(577..720),
    FULL_HD_1080(721..1080),
    HIGH_4K(1081..Int.MAX_VALUE),
    UNRECOGNIZED(IntRange.EMPTY);

    /** The value stored in the settings proto: the position of the step, -1 for UNRECOGNIZED. */
    val number: Int
        get() = if (this == UNRECOGNIZED) -1 else ordinal

    companion object {
        @JvmStatic
        fun findResolution(height: Int): VideoResolution =
            entries.firstOrNull { height in it.range } ?: AUTO
    }
}
