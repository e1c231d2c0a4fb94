package recycler

import androidx.recyclerview.widget.RecyclerView
import app.preview2.PreviewDelegateBase
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import solretix.PreviewViewHolder

/**
 * One kind of row item for a widget adapter: says whether it matches a preview and binds a matched
 * preview into its holder; subclasses create the view (PreviewViewFactory).
 */
abstract class BaseViewHolder2 : PreviewDelegateBase() {

    abstract fun matches(preview: WidgetPreview): Boolean

    abstract fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder)

    /** Each item binder class is its own view type in the rows' widget adapters (as BaseRowBinder's rows). */
    override fun viewType(): Int = javaClass.name.hashCode()

    /** The rows' widget adapters ask [canShowPreview]: a matching preview is shown. */
    override fun canShowPreview(preview: WidgetPreview): Boolean = matches(preview)

    /** The rows' widget adapters bind through the item binders' base: the holder is the item's [PreviewViewHolder]. */
    override fun bind(preview: WidgetPreview, holder: RecyclerView.ViewHolder, position: Int) =
        bind(position, preview, holder as PreviewViewHolder)

    /** A bind over the recycler's base holder type; binds nothing unless a subclass does. */
    open fun onBindViewHolder(preview: WidgetPreview, holder: PreviewHolderBase, position: Int) = Unit

    /** Binds [preview] into [holder] through [bind]. */
    open fun onBind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) = bind(position, preview, holder)
}
