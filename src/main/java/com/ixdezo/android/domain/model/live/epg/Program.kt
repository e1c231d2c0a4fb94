/*
 * Models a scheduled program whose start and finish are millisecond timestamps. Its timing helpers
 * read the system clock on every call, so results change over time.
 */
package com.ixdezo.android.domain.model.live.epg

import com.ixdezo.android.domain.model.asset.Durationable

data class Program(
    val id: ProgramId,
    val assetId: String? = null,
    override val start: Long,
    override val finish: Long,
    override val duration: Int = 0,
    val title: String? = null,
    val description: String? = null,
    var isSelected: Boolean = false,
    var isInstantPlay: Boolean = true,
    var needStartOver: Boolean = false,
    var epgId: String = EMPTY,
    var isFirst: Boolean = false,
    var playType: PlayType = PlayType.VIDEO
) : Durationable {

    companion object {
        const val EMPTY = ""
        /**
         * Every time field is -1 here, so isInPast returns true for this placeholder.
         */
        fun createEmpty(): Program {
            return Program(
                id = ProgramId(EMPTY, -1),
                start = -1,
                finish = -1,
                duration = -1,
                playType = PlayType.VIDEO
            )
        }
    }

    fun isInPast() = finish <= 0 || finish < System.currentTimeMillis()
    fun isInLive(): Boolean {
        val now = System.currentTimeMillis()
        // The range includes both ends, so a program finishing exactly now still counts as live.
        return now in start..finish
    }
    /**
     * Whole seconds since start, rounded toward zero. For example, a start 10,500 ms ago gives 10,
     * and a start in the future gives a negative value.
     */
    fun calculateSecFromStart() = ((System.currentTimeMillis() - start) / 1000).toInt()
    fun isEmpty() = id.isEmpty()
    fun isAd() = playType == PlayType.AD

}
