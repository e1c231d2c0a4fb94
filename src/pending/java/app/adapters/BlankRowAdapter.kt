package app.adapters

import app.preview2.ViewTypeWidget
import app.ui.card.PreviewCardHolder
import solretix.PreviewViewHolder
import app.widget.adapter.WidgetPreviewAdapter
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.BlankRowPreview

class BlankRowAdapter(
    config: j9.p_2,
    viewType: ViewTypeWidget,
    tag: String,
    focusable: Boolean,
) : WidgetPreviewAdapter<BlankRowPreview, PreviewCardHolder>(config, viewType, tag, focusable) {

    override fun release() {}

    /**
     * Nothing is bound; the cast only checks the holder type.
     */
    override fun bindItem(i: Int, item: BlankRowPreview, e: PreviewViewHolder) {
        e as PreviewCardHolder
    }
}
