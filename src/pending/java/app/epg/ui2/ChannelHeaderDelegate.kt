/*
 * Binds channel header rows of the program guide: it claims only header previews and writes the
 * header name into the holder's title, while views come from the base class's factory.
 */
package app.epg.ui2

import app.epg.channel.ChannelHeaderHolder
import app.epg.holder.EpgItemHolder
import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview

class ChannelHeaderDelegate(delegate: PreviewViewFactory<EpgItemHolder>) : EpgItemDelegate(delegate) {
    override fun canHandle(item: WidgetPreview): Boolean {
        return item is EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview
    }

    override fun bind(item: WidgetPreview, viewHolder: EpgItemHolder, index: Int) {
        // This cast relies on canHandle having matched the item, and the holder must be a
        // ChannelHeaderHolder or the next cast throws.
        item as EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview
        (viewHolder as ChannelHeaderHolder).binding.title.text = item.headerName
    }
}
