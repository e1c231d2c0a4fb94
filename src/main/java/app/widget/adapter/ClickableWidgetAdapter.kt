/*
 * Base adapter whose binding step puts a click listener on every item view, forwarding the preview
 * bound at that position to the subclass's onItemClicked. Stable-id use and the view type come
 * straight from constructor arguments.
 */
package app.widget.adapter

import app.preview2.ViewTypeWidget
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import androidx.recyclerview.widget.DiffUtil.ItemCallback as AdapterConfig
import viewholder.BaseViewHolder
import solretix.PreviewViewHolder

abstract class ClickableWidgetAdapter(
    click: AdapterConfig<in WidgetPreview>,
    @JvmField val widgetType: ViewTypeWidget,
    tag: String?,
    @JvmField val stableIds2: Boolean,
) : WidgetPreviewAdapter(click, widgetType, tag, stableIds2) {

    abstract fun onItemClicked(item: WidgetPreview?)

    override fun bindItem(position: Int, preview: WidgetPreview?, holder: PreviewViewHolder) {
        // The holder must be a BaseViewHolder, or the cast throws.
        bindClickListener(holder as BaseViewHolder, preview, position)
    }

    override fun useStableIds(): Boolean = stableIds2

    override fun getViewTypeWidget(): ViewTypeWidget = widgetType

    open fun bindClickListener(holder: BaseViewHolder, item: WidgetPreview?, position: Int) {
        holder.itemView.setOnClickListener { view ->
            onItemClicked(item)
        }
    }
}
