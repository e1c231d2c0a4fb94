/*
 * Handles the favorites placeholder row of the program guide. Bind sets no content and only casts
 * the item and holder, so the row shows whatever layout the factory created.
 */
package app.epg.ui2

import app.epg.holder.EpgItemHolder
import app.epg.holder.FavoritePlugHolder
import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview

class FavoritePlugDelegate(delegate: PreviewViewFactory<EpgItemHolder>) : EpgItemDelegate(delegate) {
    override fun canHandle(item: WidgetPreview): Boolean {
        return item is EpgBasePreview.ChannelBasePreview.FavoritePlugPreview
    }

    override fun bind(item: WidgetPreview, viewHolder: EpgItemHolder, index: Int) {
        item as EpgBasePreview.ChannelBasePreview.FavoritePlugPreview
        // This throws if the factory produced a holder other than FavoritePlugHolder.
        viewHolder as FavoritePlugHolder
    }
}
