/*
 * Binds the filter grid row. It takes the first FilterRowBasePreview from the row and fetches or
 * creates the FilterAdapter cached under a constant key. It then configures the holder's recycler
 * as a grid with filterRow.spanCount columns, optional bottom padding, a single bottom-padding
 * decoration, no item animator and fixed size. The preview's item list is submitted only after the
 * adapter is attached and a scroll controller is installed. That controller comes from the
 * contract's factory with small body text, and it is null when no factory is set.
 */
package app.browser

import app.adapters.FilterAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.NoFocusScrollGridLayoutManager
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.scroll.DefaultScrollResolver
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.FilterRowBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import app.binding.ShowMoreRecyclerBinding
import decoration.BottomPaddingDecoration
import androidx.recyclerview.widget.RecyclerView.ViewHolder as p1
import orientation.BodyTextStyle
import orientation.IndexedPairSource
import orientation.ScrollController
import app.preview2.PreviewViewFactory
import app.tv.binding.RecyclerCardHolder as FilterRowViewHolder
import rows.WatchlistRow

class FilterRowBinder(previewViewFactory: PreviewViewFactory) : BaseRowBinder(previewViewFactory) {
    override fun canShowPreview(data: WidgetPreview): Boolean =
        data is GridBaseRowPreview.FilterRowPreview<*>

    override fun bind(data: WidgetPreview, holder: p1, position: Int) {
        val requireData = data as GridBaseRowPreview<*>
        val requireHolder = holder as FilterRowViewHolder
        super.bind(requireData, requireHolder, position)
        // first() throws NoSuchElementException when the row carries no FilterRowBasePreview, and
        // the WatchlistRow lookup below behaves the same way.
        val filterRow = requireData.items()
            .filterIsInstance<FilterRowBasePreview>()
            .first()

        val rows = gridRowContract.widgets
        val adapterId = "FilterAdapterId"
        val row = rows.filterIsInstance<WatchlistRow>().first()
        // The adapter is created once per contract under a fixed key, so the click, focus and
        // long-click listeners and the hot-key interceptor are those present on the first bind.
        // The cast of hotKeyInterceptor throws if it is not a HotKeyInterceptor.
        val adapter = gridRowContract.adapters
            .getOrPut(adapterId) {
                val gridWidgetContract = gridRowContract.gridWidgetContract
                FilterAdapter(
                    row,
                    gridWidgetContract.itemClickListener,
                    gridWidgetContract.itemFocusListener,
                    gridWidgetContract.itemLongClickListener,
                    gridWidgetContract.hotKeyInterceptor as HotKeyInterceptor,
                )
            } as? FilterAdapter

        if (adapter != null) {
            // A null binding returns after the adapter is cached but before the recycler is
            // touched.
            val binding = requireHolder.binding as ShowMoreRecyclerBinding? ?: return
            val rowRecyclerView = binding.recycler
            // A new layout manager is set on every bind, so a changed spanCount takes effect when
            // the row is rebound.
            rowRecyclerView.setLayoutManager(NoFocusScrollGridLayoutManager(filterRow.spanCount))
            // The cast expects FilterRowPreview, the type canShowPreview accepts. Padding is the
            // padding_bottom_filter_grid pixel offset when hasBottomPadding is true and 0
            // otherwise, and it is applied to the bottom edge only.
            val paddingBottom =
                if ((requireData as GridBaseRowPreview.FilterRowPreview<*>).hasBottomPadding) rowRecyclerView.resources.getDimensionPixelOffset(
                    R.dimen.padding_bottom_filter_grid
                ) else 0
            rowRecyclerView.setPadding(0, 0, 0, paddingBottom)

            val decoration = BottomPaddingDecoration(
                trailingCount = 12,
                addBottomPadding = true,
                // The show-more screen's view model pages the group itself: the row asks for nothing here.
                onLastItem = {},
            )
            // Rebinding reuses the same recycler, so this guard keeps a second decoration from
            // being stacked on each bind. It also skips adding one when any other decoration is
            // already present.
            if (rowRecyclerView.itemDecorationCount < 1) {
                rowRecyclerView.addItemDecoration(decoration)
            }
            // With no animator, list updates appear without item animations.
            rowRecyclerView.setItemAnimator(null)

            rowRecyclerView.setHasFixedSize(true)
            // Applies to the filter adapter before it is attached to the recycler.
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
            rowRecyclerView.setAdapter(adapter)
            // The assigned value can be null, as createScrollController below shows.
            rowRecyclerView.scrollController = createScrollController(rowRecyclerView)

            // Submitting last means the list arrives at an adapter that is already attached, with
            // its restoration policy and layout in place.
            adapter.submitList(filterRow.items)
        } else {
            logNullAdapter(adapterId)
        }
    }

    override fun createScrollController(rowRecycler: IndexedPairSource): ScrollController? =
        gridRowContract.scrollControllerFactory?.create(rowRecycler, BodyTextStyle.SMALL)
}
