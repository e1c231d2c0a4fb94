/*
 * Binds the cast-and-crew row from the first CastAndCrewRowPreview of the row and the first
 * GenreRow of the contract. It reuses or creates one CastAndCrewAdapter cached under a fixed key,
 * then passes the binding's RecyclerView, divider and header frame to setupRowRecycler and
 * bindContentGroup. A holder without a binding ends bind before any adapter is created. A cached
 * entry that is not a CastAndCrewAdapter leads only to logNullAdapter.
 */
package app.browser

import app.adapters.CastAndCrewAdapter
import app.binding.CastRowHolder
import focus.FocusFrameContract
import app.dispatch4.DispatchingLambda
import app.formatting.getDimension2 as getDimension
import app.grid.fragments.AbstractGridFragment
import app.preview2.PreviewViewFactory
import app.tv.binding.QuaternaryCardHolder
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RowViewHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.CastAndCrewRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import decoration.SpacingDecoration
import rows.GenreRow
import rows.GridWidgetContract

class CastAndCrewRowPresenter(factory: PreviewViewFactory) : BaseRowBinder(factory) {

    override fun bind(preview: WidgetPreview, holder: RowViewHolder, position: Int) {
        preview as GridBaseRowPreview.CastAndCrewRowPreview<*>
        holder as QuaternaryCardHolder
        super.bind(preview, holder, position)

        // first() throws if the row holds no CastAndCrewRowPreview or the contract holds no
        // GenreRow, so both are preconditions of bind.
        val contentGroupPreview = preview.items().filterIsInstance<CastAndCrewRowPreview>().first()
        val seriesRow = gridRowContract.widgets.filterIsInstance<GenreRow>().first()

        val binder = holder.binding as CastRowHolder? ?: return
        val recyclerView = binder.recyclerView

        // The key does not depend on the preview, so all cast-and-crew rows of this contract share
        // one adapter, keeping the GenreRow and listeners from its first bind.
        val castAndCrewAdapter = gridRowContract.adapters.getOrPut(CastAndCrewAdapterId) {
            val gridWidgetContract = gridRowContract.gridWidgetContract
            val contentGroupClickHandler = object : FocusFrameContract { override fun focusFrame() = binder.header.frame }
            // Both listeners are cast to AbstractGridFragment, so creation throws a
            // ClassCastException when the contract's listeners are of another type.
            CastAndCrewAdapter(
                seriesRow,
                gridWidgetContract.itemFocusListener as AbstractGridFragment<*>,
                gridWidgetContract.itemClickListener as AbstractGridFragment<*>,
                contentGroupClickHandler,
            )
        } as? CastAndCrewAdapter

        castAndCrewAdapter?.let { genreModelAdapter ->
            // The cached adapter may come from another holder: its focus frame follows this bind's header.
            genreModelAdapter.callbackFactory = object : FocusFrameContract { override fun focusFrame() = binder.header.frame }

            val paddingStart =
                recyclerView.getDimension(R.dimen.grid_item_margin_start_until_border)

            // The item count comes from this bind's preview, while the adapter itself may have
            // been built by an earlier bind.
            setupRowRecycler(
                recyclerView,
                genreModelAdapter,
                position,
                contentGroupPreview.items.size,
                paddingStart,
                SpacingDecoration(
                    recyclerView.getDimension(R.dimen.default_item_space).toInt(),
                    recyclerView.getDimension(R.dimen.decorator_space).toInt()
                ),
                false,
                DispatchingLambda(binder, contentGroupPreview, genreModelAdapter, 7),
            )

            bindContentGroup(
                recyclerView,
                binder.divider,
                position,
                binder.header.frame,
                "CastAndCrew"
            )
        } ?: logNullAdapter(CastAndCrewAdapterId)
    }

    override fun canShowPreview(preview: WidgetPreview): Boolean {
        return preview is GridBaseRowPreview.CastAndCrewRowPreview<*>
    }

    private companion object {
        const val CastAndCrewAdapterId = "CastAndCrewAdapterId"
    }
}
