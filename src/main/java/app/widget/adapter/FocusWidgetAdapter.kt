/*
 * Adds focus handling to the clickable adapter: each bind installs a FocusChangeListener that
 * calls back into onFocusChanged, then installs the parent's click listener. The focusable flag is
 * also what useStableIds returns.
 */
package app.widget.adapter

import android.view.View
import app.preview2.ViewTypeWidget
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import androidx.recyclerview.widget.DiffUtil.ItemCallback as AdapterConfig
import viewholder.BaseViewHolder
import solretix.PreviewViewHolder

abstract class FocusWidgetAdapter(
    config: AdapterConfig<in WidgetPreview>,
    @JvmField val focusWidgetType: ViewTypeWidget,
    tag: String?,
    @JvmField val focusable: Boolean,
) : ClickableWidgetAdapter(config, focusWidgetType, tag, focusable) {

    abstract fun onFocusChanged(preview: WidgetPreview, position: Int, v: View?, hasFocus: Boolean)

    override fun bindItem(position: Int, preview: WidgetPreview?, holder: PreviewViewHolder) {
        bindClickListener(holder as BaseViewHolder, preview, position)
    }

    override fun bindClickListener(holder: BaseViewHolder, item: WidgetPreview?, position: Int) {
        // Action 0 selects the listener's frame branch, which casts the adapter back to
        // FocusWidgetAdapter and needs a non-null item.
        holder.itemView.setOnFocusChangeListener(FocusChangeListener(this, item, position, 0))
        super.bindClickListener(holder, item, position)
    }

    override fun useStableIds(): Boolean = focusable

    override fun getViewTypeWidget(): ViewTypeWidget = focusWidgetType
}
