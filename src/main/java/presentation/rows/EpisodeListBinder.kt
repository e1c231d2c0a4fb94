/*
 * Leaves episode list rows to BaseRowBinder's bind. This class only declares which previews it
 * accepts.
 */
package presentation.rows

import app.browser.BaseRowBinder
import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview

class EpisodeListBinder(
    viewFactory: PreviewViewFactory
) : BaseRowBinder(viewFactory) {


    override fun canShowPreview(preview: WidgetPreview) = preview is GridBaseRowPreview.EpisodeListRowPreview<*>
}
