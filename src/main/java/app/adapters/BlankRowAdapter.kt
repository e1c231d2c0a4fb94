/*
 * Adapter that binds no data: bindItem only casts the holder to PreviewCardHolder, so a holder of
 * another type throws, and release has nothing to clear.
 */
package app.adapters

import app.preview2.ViewTypeWidget
import app.ui.card.PreviewCardHolder
import solretix.PreviewViewHolder
import app.widget.adapter.WidgetPreviewAdapter
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview

class BlankRowAdapter(
    config: androidx.recyclerview.widget.DiffUtil.ItemCallback<WidgetPreview>,
    viewType: ViewTypeWidget,
    tag: String,
    focusable: Boolean,
) : WidgetPreviewAdapter(config, viewType, tag, focusable) {

    override fun release() {}

    override fun bindItem(i: Int, item: WidgetPreview?, e: PreviewViewHolder) {
        e as PreviewCardHolder
    }
}
