package recycler

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import solretix.PreviewViewHolder

/**
 * One kind of row item for a widget adapter: says whether it matches a preview and binds a matched
 * preview into its holder; subclasses create the view (PreviewViewFactory).
 */
abstract class BaseViewHolder2 {

    abstract fun matches(preview: WidgetPreview): Boolean

    abstract fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder)
}
