/*
 * Lays out Leanback list rows without shadow or select effect and keeps a weak reference to each
 * bound row's grid view, keyed by the row's contentDescription. When a row is bound to a grid view
 * it has not stored for that key yet, it looks up the shared TabRowPresenter through the injected
 * DetailsContext. If that presenter holds a grid for the key "tabs", it hands the grid to
 * TabsRowPresenter as its adapterRef. No handoff happens until dependencies is assigned.
 */
package presenter

import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.ListRowPresenter.ViewHolder as h1_2
import androidx.leanback.widget.ListRowPresenter
import app.details.di.DetailsContext
import app.details.di.TabsRowPresenter
import java.lang.ref.WeakReference

class TabRowPresenter : ListRowPresenter(0, false) {

    init {
        selectEffectEnabled = false
        shadowEnabled = false
    }

    /**
     * Weak references let recycled or detached grids be collected; an entry whose grid is gone
     * reads as null and is replaced on the next bind.
     */
    private val rowViews = mutableMapOf<String, WeakReference<HorizontalGridView>>()
    var dependencies: DetailsContext? = null

    override fun onBindRowViewHolder(rowViewHolder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(rowViewHolder, item)
        if (item !is ListRow) return
        val key = item.contentDescription as String?
        if (key.isNullOrEmpty()) return
        val rowView = (rowViewHolder as? h1_2)?.gridView ?: return
        val rowKey = item.contentDescription as String
        // Rebinding the same grid instance returns here, so the handoff runs once for each new
        // grid per key.
        if (rowViews[rowKey]?.get() !== rowView) {
            rowViews[rowKey] = WeakReference(rowView)
        } else {
            return
        }
        val dependencies = dependencies ?: return
        // This may be another instance than this one; if it has not stored the key, gridView is
        // null and nothing is handed off.
        val presenter = (dependencies.tabRowPresenter as Lazy<*>).value as TabRowPresenter
        val gridView =
            presenter.rowViews[rowKey]?.get()
        if (gridView == null) {
            return
        }

        when (rowKey) {
            "tabs" -> {
                val adapter = (dependencies.tabsRowPresenter as Lazy<*>).value as TabsRowPresenter
                adapter.adapterRef = WeakReference(gridView)
            }
        }
    }

    override fun onRowViewSelected(viewHolder: RowPresenter.ViewHolder?, selected: Boolean) {
        // Intentionally does nothing.
    }

    override fun onRowViewExpanded(viewHolder: RowPresenter.ViewHolder?, expanded: Boolean) {
        // Intentionally does nothing.
    }
}
