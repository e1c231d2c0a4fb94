/*
 * Drives a row of filter items on top of PeltaVioAdapter. Items are diffed by
 * FilterPreviewDiffCallback and bound by the injected FilterItemBinder. Only real FilterPreview
 * items get a click handler that reports to the listener. When a filter gains selection, it is
 * written into the filters fragment's filter store, so selection alone changes the chosen filter.
 * Focus changes reset the background to unselected, and both paths redraw the parent.
 */
package app.symetor

import android.view.View
import android.view.ViewGroup

import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters.PeltaVioFiltersFragment

import solretix.PreviewViewHolder
import app.symetor.binder.FilterItemBinder
import app.symetor.holder.FilterViewHolder

import oneplusone.ui.tv.galrevia.peltavio.adapter.adapters.BackgroundSelectedState
import oneplusone.ui.tv.galrevia.peltavio.adapter.adapters.PeltaVioAdapter
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.FilterBasePreview
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.FilterBasePreview.EmptyFilterPreview
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.FilterBasePreview.FilterPreview

class FilterPreviewAdapter(factory: FilterItemBinder, val filtersFragment: FilterSelectionListener) :
    PeltaVioAdapter(FilterPreviewDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<SportEventBasePreview>, factory) {

    override fun bindItem(
        holder: PreviewViewHolder,
        preview: SportEventBasePreview,
        i: Int
    ) {
        val filterHolder = holder as FilterViewHolder
        preview as FilterBasePreview
        // Every item, empty ones included, is bound before the type check, so empty filters are
        // drawn but never clickable.
        factory.bind(i, preview, filterHolder)
        if (preview !is FilterPreview) return

        filterHolder.itemView.setOnClickListener {
            filtersFragment.onFilterClick(preview)
        }
    }

    override fun onItemSelected(
        view: View,
        preview: SportEventBasePreview
    ) {
        preview as FilterBasePreview
        // Empty filters return here, so they neither change the store nor redraw the parent.
        if (preview is EmptyFilterPreview) return

        val filterPreview = preview as? FilterPreview

        if (filterPreview != null) {
            // The listener must actually be PeltaVioFiltersFragment here, or this cast throws.
            with(filtersFragment as PeltaVioFiltersFragment) {
                with(viewModelLazy) {
                    val filterStore = filterStore
                    // Only push a new state when the focused filter is not the selected one yet
                    if (filterStore.state?.findSelectedFilter() != filterPreview) {
                        filterStore.setState(setFilter(filterStore.state, filterPreview))
                    }
                }
            }
        }

        (view.parent as ViewGroup).invalidate()
    }

    override fun onItemFocusChanged(
        view: View,
        preview: SportEventBasePreview,
        i: Int
    ) {
        preview as FilterBasePreview
        // The parent cast throws if the view has no parent at that moment.
        setBackgroundState(BackgroundSelectedState.UnselectedState)
        (view.parent as ViewGroup).invalidate()
    }

    /**
     * Selection callbacks from the base adapter need no work here.
     */
    override fun onSelected() {}

    /** Scrolls [recyclerView] so the selected day at [position] is shown. */
    fun scrollToSelectedDay(recyclerView: androidx.recyclerview.widget.RecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
    }

    override fun onUnselected() {}


}
