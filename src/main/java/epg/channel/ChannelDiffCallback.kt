/*
 * Decides for the channel column's list differ when two channel previews are the same row and when
 * that row needs a rebind. Both methods cast their arguments to ChannelBasePreview, so any other
 * item type throws ClassCastException.
 */
package epg.channel

import androidx.recyclerview.widget.DiffUtil
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview

class ChannelDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        oldItem as EpgBasePreview.ChannelBasePreview
        newItem as EpgBasePreview.ChannelBasePreview
        return oldItem.contentGroupId == newItem.contentGroupId
                && oldItem.adapterPositionMarker == newItem.adapterPositionMarker
                && oldItem.isFavorite == newItem.isFavorite
                && oldItem.name == newItem.name
                && oldItem.isLive == newItem.isLive
    }

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        oldItem as EpgBasePreview.ChannelBasePreview
        newItem as EpgBasePreview.ChannelBasePreview
        // Identity needs the same runtime class, group and uuid; areContentsTheSame then compares
        // only the fields a channel row displays.
        return oldItem.javaClass.name == newItem.javaClass.name
                && oldItem.contentGroupId == newItem.contentGroupId
                && oldItem.uuid == newItem.uuid
    }
}
