/*
 * Parcelable UI model of a live program. Its timing fields satisfy Durationable, and it also
 * carries text, catch-up state, the owning channel's info, and start-over and ad flags. The
 * companion factory derives a start-over copy.
 */
package com.selletix.presentation.tv.playback.api.model.live

import android.os.Parcelable
import com.ixdezo.android.domain.model.asset.Durationable
import com.ixdezo.android.domain.model.live.epg.CatchupState
import com.ixdezo.android.domain.model.live.epg.ProgramId
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgramUiModel(
    val assetId: ProgramId,
    override val duration: Int,
    override val start: Long,
    override val finish: Long,
    val title: String,
    val description: String,
    val catchupState: CatchupState,
    var nextProgramTitle: String? = null,
    val channelInfo: ChannelAdditionalInfo,
    val isStartOver: Boolean = false,
    val isAd: Boolean = false
) : Durationable, Parcelable {

    companion object {
        /**
         * Builds the same program with isStartOver forced to true and every other field kept,
         * including whatever nextProgramTitle holds at call time; it matches copy(isStartOver =
         * true).
         */
        fun withStartOver(program: ProgramUiModel): ProgramUiModel =
            with(program) {
                ProgramUiModel(assetId, duration, start, finish, title, description, catchupState, nextProgramTitle, channelInfo, true, isAd)
            }
    }
}
