/*
 * Handles the loading row of the program guide list. Bind writes nothing to the view and only
 * checks, by casting, that the item and holder are the loading types.
 */
package app.epg.ui2

import app.epg.holder.EpgItemHolder
import app.epg.holder.LoadingHolder
import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview

class LoadingDelegate(delegate: PreviewViewFactory<EpgItemHolder>) : EpgItemDelegate(delegate) {
    override fun canHandle(item: WidgetPreview): Boolean {
        return item is EpgBasePreview.ChannelBasePreview.LoadingPreview
    }

    override fun bind(item: WidgetPreview, viewHolder: EpgItemHolder, index: Int) {
        item as EpgBasePreview.ChannelBasePreview.LoadingPreview
        // A holder of any other type makes this cast throw a ClassCastException.
        viewHolder as LoadingHolder
    }
}
