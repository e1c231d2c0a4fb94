/*
 * Binds the content-group row whose view type string equals the simple name of
 * CompilationsAdultRowPreview, through a SecondaryViewHolder with a SeasonHolder binding.
 * AdapterFactory builds one CompilationAdapter per content group id, which is kept in
 * gridRowContract.adapters. bind passes it to setupRowRecycler with this preview's item count,
 * then calls bindContentGroup.
 */
package app.browser

import app.adapters.CompilationAdapter
import app.binding.SeasonHolder
import app.dispatch4.DispatchingLambda
import app.formatting.getDimension2 as getDimension
import garmenix.AdapterFactory
import app.preview2.PreviewViewFactory
import tv.viewholders.SecondaryViewHolder
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RowViewHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.CompilationsAdultRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.ContentGroupRowPreview
import rows.GridWidgetContract
import rows.SeriesRow

class CompilationKidsRowPresenter(factory: PreviewViewFactory) : BaseRowBinder(factory) {

    override fun bind(preview: WidgetPreview, holder: RowViewHolder, position: Int) {
        preview as ContentGroupRowPreview<*>
        holder as SecondaryViewHolder
        super.bind(preview, holder, position)

        // first() throws if the preview lacks a ContentGroupContractPreview or the widgets lack a
        // SeriesRow, and both are read before the holder's binding is checked.
        val contentGroupPreview = preview.items().filterIsInstance<ContentGroupContractPreview>().first()
        val seriesRow = gridRowContract.widgets.filterIsInstance<SeriesRow>().first()

        // Because the key is the group id, two rows with the same id share one adapter along with
        // the SeriesRow it was built with.
        val compilationKidsAdapter = gridRowContract.adapters.getOrPut(contentGroupPreview.contentGroupId) {
            AdapterFactory.createCompilationAdapter(
                seriesRow,
                gridRowContract.gridWidgetContract,
                contentGroupPreview.contentGroupId,
            ) } as? CompilationAdapter

        compilationKidsAdapter?.let { compilationKidsAdapter ->
            val binder = holder.binding as SeasonHolder? ?: return
            val recyclerView = binder.recyclerView
            val paddingStart =
                recyclerView.getDimension(R.dimen.grid_item_margin_start_until_border)

            setupRowRecycler(
                recyclerView,
                compilationKidsAdapter,
                position,
                contentGroupPreview.items.size,
                paddingStart,
                afterAction = DispatchingLambda(binder, contentGroupPreview, compilationKidsAdapter, 9),
            )
            // Reached only after the recycler setup in this block, with the group id as the last
            // argument.
            bindContentGroup(
                recyclerView,
                binder.divider,
                position,
                binder.header.frame,
                contentGroupPreview.contentGroupId
            )
        } ?: logNullAdapter(CompilationKidsAdapterId)
    }

    override fun canShowPreview(preview: WidgetPreview): Boolean {
        return preview is ContentGroupRowPreview<*> && preview.contentGroupViewType == CONTENT_TYPE
    }

    companion object {
        /**
         * Used only in the null-adapter log, since the adapter's cache key is the group id.
         */
        private const val CompilationKidsAdapterId = "CompilationKidsAdapterId"

        @JvmField
        val CONTENT_TYPE = CompilationsAdultRowPreview::class.simpleName
    }
}
