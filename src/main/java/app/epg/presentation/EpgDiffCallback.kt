/*
 * Tells DiffUtil how to match EPG program rows across list updates. Two rows count as the same
 * item only when both are ProgramPreview with equal catchup state, and only then are their fields
 * compared to decide on a rebind. Every other preview type is treated as a new item on each
 * update.
 */
package app.epg.presentation

import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import androidx.recyclerview.widget.DiffUtil

class EpgDiffCallback : DiffUtil.ItemCallback<EpgBasePreview.ProgramBasePreview>() {
    override fun areContentsTheSame(
        oldItem: EpgBasePreview.ProgramBasePreview,
        newItem: EpgBasePreview.ProgramBasePreview
    ): Boolean {
        // Reached only after areItemsTheSame matched; a field left out of this chain can change
        // without the row being rebound.
        return when (oldItem) {
            is EpgBasePreview.ProgramBasePreview.ProgramPreview -> when (newItem) {
                is EpgBasePreview.ProgramBasePreview.ProgramPreview -> {
                    oldItem.channelAdditionalInfo.uuid == newItem.channelAdditionalInfo.uuid &&
                            oldItem.channelAdditionalInfo.contentGroupId == newItem.channelAdditionalInfo.contentGroupId &&
                            oldItem.assetId == newItem.assetId &&
                            oldItem.contentGroupId == newItem.contentGroupId &&
                            oldItem.start == newItem.start &&
                            oldItem.finish == newItem.finish &&
                            oldItem.duration == newItem.duration &&
                            oldItem.formattedTime == newItem.formattedTime &&
                            oldItem.title == newItem.title &&
                            oldItem.description == newItem.description &&
                            oldItem.catchupState == newItem.catchupState &&
                            oldItem.isPlayingProgram == newItem.isPlayingProgram &&
                            oldItem.adapterPositionMarker == newItem.adapterPositionMarker
                }
                else -> false
            }
            else -> false
        }
    }

    override fun areItemsTheSame(
        oldItem: EpgBasePreview.ProgramBasePreview,
        newItem: EpgBasePreview.ProgramBasePreview
    ): Boolean {
        // Catchup state acts as the identity here. A program going from AVAILABLE to IN_LIVE, say,
        // is removed and inserted rather than updated in place.
        return oldItem::class.java.name == newItem::class.java.name &&
                oldItem is EpgBasePreview.ProgramBasePreview.ProgramPreview && newItem is EpgBasePreview.ProgramBasePreview.ProgramPreview &&
                oldItem.catchupState == newItem.catchupState
    }
}
