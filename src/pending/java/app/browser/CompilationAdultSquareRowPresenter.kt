/*
 * Binds a content-group row whose view type string equals the simple name of SettingsStateBase,
 * through a TertiaryViewHolder with a ContractRowBinder binding. AdapterFactory makes one
 * CompilationAdapter per content group id, which is cached in gridRowContract.adapters. bind then
 * calls setupRowRecycler with this preview's item count, followed by bindContentGroup with the
 * header frame and divider.
 */
package app.browser

import app.adapters.CompilationAdapter
import app.dispatch4.DispatchingLambda
import app.formatting.getDimension2 as getDimension
import garmenix.AdapterFactory
import app.preview2.PreviewViewFactory
import ads.thumbnails.SettingsStateBase
import tv.viewholders.TertiaryViewHolder
import app.ui.binding4.ContractRowBinder
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RowViewHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.ContentGroupRowPreview
import rows.GridWidgetContract
import rows.SeriesRow

class CompilationAdultSquareRowPresenter(factory: PreviewViewFactory) : BaseRowBinder(factory) {

    override fun bind(preview: WidgetPreview, holder: RowViewHolder, position: Int) {
        preview as ContentGroupRowPreview<*>
        holder as TertiaryViewHolder
        super.bind(preview, holder, position)

        val contentGroupPreview = preview.items().filterIsInstance<ContentGroupContractPreview>().first()
        val seriesRow = gridRowContract.widgets.filterIsInstance<SeriesRow>().first()

        // as? gives null when the id already maps to an adapter of another type, and bind then
        // only logs.
        val compilationKidsAdapter = gridRowContract.adapters.getOrPut(contentGroupPreview.contentGroupId) {
            AdapterFactory.createCompilationAdapter(
                seriesRow,
                gridRowContract.gridWidgetContract,
                contentGroupPreview.contentGroupId,
            ) } as? CompilationAdapter

        // The lambda parameter shadows the outer value of the same name, and both refer to the
        // same adapter.
        compilationKidsAdapter?.let { compilationKidsAdapter ->
            val binder = holder.binding as ContractRowBinder? ?: return
            val recyclerView = binder.recyclerView
            val paddingStart =
                recyclerView.getDimension(R.dimen.grid_item_margin_start_until_border)

            // No spacing decoration is passed here, unlike in the cast-and-crew and channel-list
            // presenters.
            setupRowRecycler(
                recyclerView,
                compilationKidsAdapter,
                position,
                contentGroupPreview.items.size,
                paddingStart,
                afterAction = DispatchingLambda(binder, contentGroupPreview, compilationKidsAdapter, 10),
            )
            bindContentGroup(
                recyclerView,
                binder.divider,
                position,
                binder.header.frame,
                contentGroupPreview.contentGroupId
            )
        } ?: logNullAdapter(CompilationAdultSquareAdapterId)
    }

    override fun canShowPreview(preview: WidgetPreview): Boolean {
        return preview is ContentGroupRowPreview<*> && preview.contentGroupViewType == CONTENT_TYPE
    }

    companion object {
        /**
         * Appears only in the null-adapter log.
         */
        private const val CompilationAdultSquareAdapterId = "CompilationAdultSquareAdapterId"

        @JvmField
        val CONTENT_TYPE = SettingsStateBase::class.simpleName
    }
}
