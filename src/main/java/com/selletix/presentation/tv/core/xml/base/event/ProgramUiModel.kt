/*
 * Holds one program's display data in parcelable form, and copyForStartOver produces the same
 * program flagged for start-over playback.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcelable
import com.ixdezo.android.domain.model.asset.Durationable
import com.ixdezo.android.domain.model.live.epg.CatchupState
import com.ixdezo.android.domain.model.live.epg.ProgramId
import kotlinx.parcelize.Parcelize

@Parcelize
@Suppress("LongParameterList")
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
    val isAd: Boolean = false,
) : Parcelable, Durationable {

    companion object {
        /**
         * Passes every field through unchanged except isStartOver, which becomes true whatever it
         * was before. A model that is already start-over therefore comes back equal to itself.
         */
        fun copyForStartOver(programUiModel: ProgramUiModel) = with(programUiModel) {
            ProgramUiModel(
                assetId,
                duration,
                start,
                finish,
                title,
                description,
                catchupState,
                nextProgramTitle,
                channelInfo,
                isStartOver = true,
                isAd = isAd
            )
        }
    }
}
