package tv.epg.diff

import androidx.recyclerview.widget.DiffUtil.ItemCallback as AdapterConfig
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview

/**
 * Both methods cast unconditionally; any item that is not a ProgramDaysPreview throws
 * ClassCastException.
 */
class EpgPreviewDiffCallback : AdapterConfig<Any>() {
    
    /**
     * Identity is the runtime class name plus uuid, so same-uuid items of different subclasses
     * count as different items.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val allDays = oldItem as EpgBasePreview.ProgramDaysPreview
        val day = newItem as EpgBasePreview.ProgramDaysPreview

        return allDays.javaClass.name == day.javaClass.name &&
                allDays.uuid == day.uuid
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val allDays = oldItem as EpgBasePreview.ProgramDaysPreview
        val day = newItem as EpgBasePreview.ProgramDaysPreview

        // formattedDate is compared with the new item's formattedDate.
        return allDays.javaClass.name == day.javaClass.name &&
                allDays.uuid == day.uuid &&
                allDays.channelId == day.channelId &&
                allDays.dayLabel == day.dayLabel &&
                allDays.day == day.day &&
                allDays.formattedDate == day.formattedDate &&
                allDays.startTime == day.startTime &&
                allDays.finishTime == day.finishTime
    }
}
