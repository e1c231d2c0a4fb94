/*
 * Handles clicks on search-history items and reports focused and visible positions of a home grid,
 * working on an untyped target set at construction. The click handler casts the target to a
 * HistoryFragment, stores the clicked SearchResult as the view model's selection, then opens grid
 * asset detail through the fragment's router. The two position methods cast the same target to an
 * AbstractHomeGridFragment instead. So each instance serves only the methods that match its
 * target, and the others fail on their cast.
 */
package app.support

import androidx.leanback.widget.OnItemViewClickedListener as n_2
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.compose.ui.input.pointer.util.VelocityTracker
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment
import com.ixdezo.tv.ui.search.history.HistoryFragment
import com.ixdezo.tv.ui.search.history.HistoryViewModel
import app.search.result.SearchResult
import java.util.Locale
import recycler.RecyclerViewInfoProvider

open class SourceCache : n_2, RecyclerViewInfoProvider {
    // Selects which of the merged callback behaviours this instance performs.
    @JvmField
    val type: Int

    /**
     * Null unless a constructor sets it. A mismatched or null target makes the casts below throw.
     */
    @JvmField
    var target: Any? = null


    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }


    constructor(type: Int) {
        this.type = type
        // Only type 22 gets a target here, a new Compose VelocityTracker. Any other type leaves
        // target null.
        when (type) {
            22 -> this.target = VelocityTracker()
        }
    }


    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        // Items that are not a SearchResult throw on this cast.
        val historyItem = item as SearchResult
        val historyFragment = this.target as HistoryFragment
        val historyViewModel = historyFragment.viewModelProvider
        historyViewModel.selection.item = historyItem
        val navigator: HomeRouterContract = historyFragment.homeRouter
        val assetId = AssetId(historyItem.assetId)
        // Locale.ROOT keeps the lowercase result the same on every device locale.
        val lowerCase = historyItem.assetType.jsonName.lowercase(Locale.ROOT)
        // The result's title is passed as the content group id.
        val title = historyItem.title
        val navigationTypeLocation = NavigationTypeLocation.CONTENT_GROUP
        (navigator as HomeContentNavigation).showGridAssetDetail(
            GridAssetDetailNavigationData(assetId, lowerCase, null, contentGroupId = title, navigationTypeLocation = navigationTypeLocation)
        )
    }


    override fun focusedPosition(): Int {
        // Uses the first element of the current row-index pair, read as a Number.
        return (((this.target as AbstractHomeGridFragment<*>).viewModel.rowIndexHolder().readCurrent().first as Number).toInt())
    }

    override fun visiblePositions(): Set<Int> {
        val fragment = this.target as AbstractHomeGridFragment<*>
        val first = fragment.widgetRecyclerViewCompositeVisibleItemsProvider.findFirstVisibleItemPosition()
        // A negative position is treated as no visible item.
        val firstPosition: Int? = if (first >= 0) first else null
        val last = fragment.widgetRecyclerViewCompositeVisibleItemsProvider.findLastVisibleItemPosition()
        val lastPosition: Int? = if (last >= 0) last else null
        // For example, first 3 and last 6 give {3, 4, 5, 6} in ascending order. If last is below
        // first, the range and the set are empty.
        if (firstPosition != null && lastPosition != null) {
            val positions = LinkedHashSet<Int>()
            for (position in firstPosition..lastPosition) {
                positions.add(position)
            }
            return positions
        }
        // Returned when either end is negative.
        return emptySet()
    }

}
