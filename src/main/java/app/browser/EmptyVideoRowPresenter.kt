/*
 * Binds the grid's empty my-video row: it casts the preview and holder to their expected types and
 * leaves all binding to BaseRowBinder.bind.
 */
package app.browser

import app.preview2.PreviewViewFactory
import app.tv.binding.EmptyCardHolder
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import androidx.recyclerview.widget.RecyclerView

class EmptyVideoRowPresenter(
    gridPreviewViewFactory: PreviewViewFactory,
) : BaseRowBinder(gridPreviewViewFactory) {
    override fun bind(
        contractPreview: WidgetPreview,
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The casts throw ClassCastException for any other preview or holder, and canShowPreview
        // accepts only MyVideoEmptyRowPreview.
        super.bind(
            preview = contractPreview as GridBaseRowPreview.EmptyGridRowPreview.MyVideoEmptyRowPreview,
            holder = holder as EmptyCardHolder,
            position = position,
        )
    }

    override fun canShowPreview(preview: WidgetPreview): Boolean {
        return preview is GridBaseRowPreview.EmptyGridRowPreview.MyVideoEmptyRowPreview
    }
}
