/*
 * Binds a content-group row whose view type string equals the simple name of CarouselStateBase.
 * The first ContentGroupContractPreview supplies the group id and item count. AdapterFactory
 * builds a CompilationAdapter for that id once, and later binds reuse the cached one. bind then
 * calls setupRowRecycler with a DispatchingLambda as after-action, followed by bindContentGroup
 * with the binding's divider and header frame.
 */
package app.browser

import app.adapters.CompilationAdapter
import app.binding.ContractRowHolder
import app.dispatch4.DispatchingLambda
import app.formatting.getDimension2 as getDimension
import garmenix.AdapterFactory
import app.preview2.PreviewViewFactory
import ads.thumbnails.CarouselStateBase
import tv.viewholders.PrimaryViewHolder
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RowViewHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.ContentGroupRowPreview
import rows.GridWidgetContract
import rows.SeriesRow

class CompilationAdultRowPresenter(factory: PreviewViewFactory) : BaseRowBinder(factory) {

    override fun bind(preview: WidgetPreview, holder: RowViewHolder, position: Int) {
        preview as ContentGroupRowPreview<*>
        holder as PrimaryViewHolder
        super.bind(preview, holder, position)

        val contentGroupPreview = preview.items().filterIsInstance<ContentGroupContractPreview>().first()
        val seriesRow = gridRowContract.widgets.filterIsInstance<SeriesRow>().first()

        // The adapter is created and cached before the binding is checked, so it stays in the map
        // even when the holder has no binding.
        val compilationAdultAdapter = gridRowContract.adapters.getOrPut(contentGroupPreview.contentGroupId) {
            AdapterFactory.createCompilationAdapter(
                seriesRow,
                gridRowContract.gridWidgetContract,
                contentGroupPreview.contentGroupId,
            )
        } as? CompilationAdapter

        compilationAdultAdapter?.let { compilationKidsAdapter ->
            val binder = holder.binding as ContractRowHolder? ?: return
            val recyclerView = binder.recyclerView
            val paddingStart =
                recyclerView.getDimension(R.dimen.grid_item_margin_start_until_border)

            setupRowRecycler(
                recyclerView,
                compilationKidsAdapter,
                position,
                contentGroupPreview.items.size,
                paddingStart,
                afterAction = DispatchingLambda(binder, contentGroupPreview, compilationKidsAdapter, 8),
            )
            // Uses the divider and header frame of the same binding whose RecyclerView was set up
            // above, with the content group id as the last argument.
            bindContentGroup(
                recyclerView,
                binder.divider,
                position,
                binder.header.frame,
                contentGroupPreview.contentGroupId
            )
        } ?: logNullAdapter(CompilationAdultAdapterId)
    }

    override fun canShowPreview(preview: WidgetPreview): Boolean {
        return preview is ContentGroupRowPreview<*> && preview.contentGroupViewType == CONTENT_TYPE
    }

    companion object {
        /**
         * Used only in the null-adapter log, since the adapter itself is cached under the content
         * group id.
         */
        private const val CompilationAdultAdapterId = "CompilationAdultAdapterId"

        @JvmField
        val CONTENT_TYPE = CarouselStateBase::class.simpleName
    }
}
