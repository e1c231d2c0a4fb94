/*
 * Clickable adapter that also installs a MultiKeyListener on each item view before the click
 * listener, passes false for stable ids, and serves the key widget passed in as its view type.
 */
package app.widget.adapter

import android.view.KeyEvent
import app.preview2.ViewTypeWidget
import app.tv.listeners.MultiKeyListener
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter
import androidx.recyclerview.widget.DiffUtil.ItemCallback as PreviewAdapterConfig
import viewholder.BaseViewHolder

abstract class KeyHandlingWidgetAdapter(
    click: PreviewAdapterConfig<in WidgetPreview>,
    @JvmField val keyWidgetType: WidgetBinderAdapter,
    tag: String?,
) :
    ClickableWidgetAdapter(click, keyWidgetType, tag, false) {
    abstract fun onKeyEvent(event: KeyEvent): Boolean
    override fun bindClickListener(holder: BaseViewHolder, item: WidgetPreview?, position: Int) {
        holder.itemView.setOnKeyListener(MultiKeyListener(this, 2))
        super.bindClickListener(holder, item, position)
    }

    /**
     * Final, so subclasses cannot swap the binder that creates and binds views.
     */
    final override fun getViewTypeWidget(): ViewTypeWidget = keyWidgetType
}
