/*
 * Renders the empty placeholder card of the cast-and-crew grid: it claims only
 * CastAndCrewEmptyPreview items, takes its card view from the wrapped factory, and writes no data
 * into it.
 */
package app.castcrew

import android.view.LayoutInflater
import android.view.ViewGroup

import app.preview2.PreviewViewFactory
import solretix.PreviewViewHolder

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CastAndCrewEmptyPreview

import presenter.holder.FocusableCardHolder

class CastAndCrewEmptyAdapter(val innerAdapter: PreviewViewFactory) : BaseCastAndCrewAdapter(), PreviewViewFactory {
    override fun canHandle(preview: WidgetPreview): Boolean {
        return preview is CastAndCrewEmptyPreview
    }

    override fun bind(i: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        // Binding only checks types; a preview or holder of another type throws
        // ClassCastException.
        preview as CastAndCrewEmptyPreview
        holder as FocusableCardHolder
    }

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): FocusableCardHolder {
        // The wrapped factory must produce a FocusableCardHolder, or this cast throws.
        return innerAdapter.createView(inflater, parent, attachToParent) as FocusableCardHolder
    }
}
