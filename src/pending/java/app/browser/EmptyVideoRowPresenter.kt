package app.browser

import app.preview2.PreviewViewFactory
import app.tv.binding.EmptyCardHolder
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import recycler.PreviewHolderBase

/**
 * The empty "my video" row needs only the base binding; this subclass adds type checks through its
 * casts.
 */
class EmptyVideoRowPresenter(
    gridPreviewViewFactory: PreviewViewFactory,
) : BaseRowBinder(gridPreviewViewFactory) {
    override fun bindPreview(
        contractPreview: WidgetPreview<GridRowContract>,
        holder: PreviewHolderBase<TvRowView>,
        position: Int,
    ) {
        // The casts throw ClassCastException if the preview is not MyVideoEmptyRowPreview or the
        // holder is not EmptyCardHolder.
        super.bindPreview(
            contractPreview = contractPreview as GridBaseRowPreview.EmptyGridRowPreview.MyVideoEmptyRowPreview,
            holder = holder as EmptyCardHolder,
            position = position,
        )
    }

    override fun matchesPreview(preview: WidgetPreview<out GridRowContract?>): Boolean {
        return preview is GridBaseRowPreview.EmptyGridRowPreview.MyVideoEmptyRowPreview
    }
}
