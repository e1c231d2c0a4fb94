/*
 * Binds the variant-B content-group row, which pairs a main RecyclerView with a secondary
 * container from the same binding. The adapter is looked up by content group id and, when absent,
 * built by AdapterFactory and stored under that id. The secondary container is passed to
 * ImageLoader.bindHeader and to setFocusFrame. Row spacing is given entirely through the
 * decoration, with zero padding passed to setupRowRecycler. Payload handling comes from
 * PayloadAwareRowPresenter.
 */
package app.browser

import app.adapters.ContentGroupAdapter
import app.binding.FocusedRecyclerLinearBinding
import app.click.ContentGroupClickHandler
import helpers.ImageLoader
import garmenix.AdapterFactory
import app.preview2.PreviewViewFactory
import app.tv.binding.TextCardHolder
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RowViewHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.ContentGroupRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelPreviewViewType
import decoration.SpacingDecoration
import kotlin.math.abs
import rows.GridWidgetContract
import rows.SeriesRow

class VariantBContentGroupPresenter(
    factory: PreviewViewFactory,
) : PayloadAwareRowPresenter(factory) {
    override fun bind(preview: WidgetPreview, holder: RowViewHolder, position: Int) {
        preview as ContentGroupRowPreview<*>
        holder as TextCardHolder
        super.bind(preview, holder, position)

        val contentGroupPreview =
            preview.items().filterIsInstance<ContentGroupContractPreview>().first()
        val seriesRow = gridRowContract.widgets.filterIsInstance<SeriesRow>().first()
        // as? turns an entry of another type into null, so such an entry is replaced by a new
        // adapter below instead of being logged.
        var contentGroupAdapter =
            gridRowContract.adapters[contentGroupPreview.contentGroupId] as? ContentGroupAdapter

        // Returns before any adapter is created, so a holder without a binding leaves the cache
        // unchanged.
        val binder = holder.binding as FocusedRecyclerLinearBinding? ?: return
        val binderSecond = binder.secondaryBinding

        val recyclerView = binder.recyclerView
        val recyclerView2 = binderSecond.container
        if (contentGroupAdapter == null) {
            contentGroupAdapter = AdapterFactory.createFocusedContentGroupAdapter(
                seriesRow,
                gridRowContract.gridWidgetContract,
                contentGroupPreview.contentGroupId,
                onContentGroupClickHandler = ContentGroupClickHandler(binder, 9),
            )
            gridRowContract.adapters[contentGroupPreview.contentGroupId] =
                contentGroupAdapter
        }

        ImageLoader.bindHeader(contentGroupAdapter, recyclerView2)

        val paddingStart =
            recyclerView.context.resources.getDimension(R.dimen.grid_item_margin_start_until_border)
        // abs makes a negative preload dimension widen the spacing too. With a start margin of 48
        // and a preload of -16, the decoration gets 48 + 16 = 64.
        val visibleItemPreload =
            abs(recyclerView.context.resources.getDimension(R.dimen.grid_recycler_preload_margin_horizontal))

        setupRowRecycler(
            recyclerView,
            contentGroupAdapter,
            position,
            contentGroupPreview.items.size,
            0F,
            SpacingDecoration(
                recyclerView.context.resources.getDimension(R.dimen.decorator_space).toInt(),
                (paddingStart + visibleItemPreload).toInt(),
            ),
            afterAction = CompositeAction(binder, this, contentGroupAdapter, contentGroupPreview, 0),
        )

        bindClickListener(recyclerView, binder.divider, position)
        gridRowContract.setFocusFrame(position, recyclerView2)

    }

    override fun canShowPreview(preview: WidgetPreview): Boolean {
        return preview is ContentGroupRowPreview<*> &&
            preview.contentGroupViewType == (ChannelPreviewViewType.VARIANT_B)::class.simpleName
    }
}
