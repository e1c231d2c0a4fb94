/*
 * Serves as the base for preview delegates. Each one matches a preview type, binds it into a
 * holder, and shares view creation and focus wiring from here. Subclasses supply matches and bind
 * and call bindFocusListener last.
 */
package delegates2

import recycler.BaseViewHolder2
import viewholder.BaseViewHolder
import adapter.BindingViewHolder
import solretix.PreviewViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewExpanded
import com.selletix.presentation.tv.core.recycler.view.core.holders.AsyncViewHolderFactory
import app.preview2.PreviewViewFactory
import app.tv.listeners.MultiFocusListener
import app.tvplatform.ViewUtils

abstract class PreviewDelegate(
    val holder: AsyncViewHolderFactory
) : BaseViewHolder2(),
    PreviewViewFactory {

    /**
     * View creation is final and always delegated to the injected factory, so subclasses cannot
     * change how holders are built.
     */
    final override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): BaseViewHolder = holder.createView(inflater, parent, attachToParent)

    companion object {
        @JvmStatic
        fun bindFocusListener(
            expanded: WidgetPreviewExpanded?,
            view: View?,
            itemView: ViewGroup,
            holder: BindingViewHolder<*>
        ) {
            // The view's focused state is synced to the item's current focus first, because a
            // reused item may already be focused before any change event arrives.
            ViewUtils.setFocusedState(view, itemView.isFocused)
            // Assigning the listener replaces any earlier one left on a recycled item.
            itemView.onFocusChangeListener = MultiFocusListener(view, holder, expanded, 4)
        }
    }
}
