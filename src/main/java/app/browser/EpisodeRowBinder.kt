/*
 * Binds a featured episode row. After the base binding, it fetches or creates one shared
 * EpisodeAdapter from the contract's adapter map, wires it into the holder's recycler through
 * setupRowRecycler, and registers the row as a content group. The episode list comes from the last
 * EpisodeRowPreview among the row's items. When there is no such preview, an empty list is
 * submitted instead.
 */
package app.browser

import app.adapters.EpisodeAdapter
import app.adapters.EpisodeListLayout
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import app.binding.MotionlessFrameLayoutBinding
import decoration.TrailingItemDecoration
import androidx.recyclerview.widget.RecyclerView.ViewHolder as p1
import app.lambdas.MultiLambda
import app.preview2.PreviewViewFactory
import app.tv.binding.HeroCardHolder as EpisodeRowViewHolder
import rows.FeaturedRow
import app.tvplatform.ViewUtils

class EpisodeRowBinder(previewViewFactory: PreviewViewFactory) : BaseRowBinder(previewViewFactory) {
    /**
     * Only episode-list row previews are accepted. bind then casts to GridBaseRowPreview and the
     * hero card holder on that basis.
     */
    override fun canShowPreview(data: WidgetPreview): Boolean =
        data is GridBaseRowPreview.EpisodeListRowPreview<*>

    override fun bind(data: WidgetPreview, holder: p1, position: Int) {
        val requireData = data as GridBaseRowPreview<*>
        val requireHolder = holder as EpisodeRowViewHolder
        super.bind(requireData, requireHolder, position)
        // lastOrNull yields null when the row has no EpisodeRowPreview, and orEmpty later turns
        // that into an empty submitted list rather than an exception.
        val episodeRowPreview =
            requireData.items().filterIsInstance<EpisodeRowPreview>().lastOrNull()
        val rows = gridRowContract.widgets
        // first() throws NoSuchElementException if the contract holds no FeaturedRow.
        val row = rows.filterIsInstance<FeaturedRow>().first()
        val contentGroupId = "Episodes"
        val adapterId = "EpisodesAdapterId"
        // The key is a constant, so every episode row bound through this contract shares one
        // adapter. The lambda builds and stores it only on the first bind, with focus and click
        // listeners taken from the grid widget contract at that moment. If the key already holds
        // another adapter type, the safe cast gives null and the else branch logs it.
        val adapter = gridRowContract.adapters
            .getOrPut(adapterId) {
                val gridWidgetContract = gridRowContract.gridWidgetContract
                EpisodeAdapter(EpisodeListLayout(), row, "EpisodeListAdapterTag", false).apply {
                    focusListener = gridWidgetContract.itemFocusListener
                    clickListener = gridWidgetContract.itemClickListener
                }
            } as? EpisodeAdapter
        if (adapter != null) {
            // The adapter is already cached at this point, so returning on a null binding still
            // leaves it in the map.
            val binding = requireHolder.binding as MotionlessFrameLayoutBinding? ?: return
            val rowRecyclerView = binding.recyclerView
            val marginStart =
                rowRecyclerView.context.resources.getDimension(R.dimen.grid_item_margin_start_until_border)
            // The list submission is passed as afterAction, so episodes reach the adapter through
            // setupRowRecycler rather than directly here. The decoration uses zero leading space,
            // the decorator_space dimension and a no-op callback.
            setupRowRecycler(
                rowRecyclerView,
                adapter,
                position,
                0,
                marginStart,
                TrailingItemDecoration(
                    ViewUtils.dpToPx(0),
                    rowRecyclerView.context.resources.getDimension(R.dimen.decorator_space).toInt(),
                    { }
                ),
                afterAction = { adapter.submitList(episodeRowPreview?.episodeList.orEmpty()) }
            )
            // The content group id is the fixed "Episodes" label, separate from the adapter key.
            bindContentGroup(
                recyclerView = rowRecyclerView,
                recyclerContainer = binding.mviewScope,
                rowPosition = position,
                focusFrame = binding.border.frame,
                contentGroupId = contentGroupId
            )
        } else {
            logNullAdapter(adapterId)
        }
    }
}
