/*
 * Supplies grid holders for blank rows: it claims only BlankRowPreview items, has the wrapped
 * factory build the view, and binds no content.
 */
package app.grid.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import app.preview2.PreviewViewFactory

import app.ui.card.PreviewCardHolder

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.BlankRowPreview

import recycler.BaseViewHolder2
import solretix.PreviewViewHolder

class BlankRowItemFactory(val factory: GridViewHolderFactory) : BaseViewHolder2(),
    PreviewViewFactory {

    override fun matches(preview: WidgetPreview): Boolean = preview is BlankRowPreview

    override fun bind(position: Int, data: WidgetPreview, holder: PreviewViewHolder) {
        // Blank rows have nothing to bind
        data as BlankRowPreview
        // The casts bind nothing but throw ClassCastException when bind gets a non-blank preview
        // or another holder type, so it relies on matches being checked first.
        holder as PreviewCardHolder
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): PreviewCardHolder {
        // Throws if the wrapped factory returns any other holder type.
        return factory.createView(inflater, parent, attachToRoot) as PreviewCardHolder
    }
}
