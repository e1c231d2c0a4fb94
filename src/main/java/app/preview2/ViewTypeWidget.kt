package app.preview2

import android.os.Parcelable
import android.view.ViewGroup
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import solretix.PreviewViewHolder

/**
 * Decides, for a row of widget previews, the view type of each preview, creates its holder and binds
 * it. A bind with payloads falls back to the full bind unless a subclass handles it.
 */
abstract class ViewTypeWidget {

    abstract fun createHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder

    abstract fun getViewType(preview: WidgetPreview, position: Int): Int

    abstract fun onBind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder)

    open fun bind(position: Int, preview: WidgetPreview, payloads: MutableList<Any>, holder: PreviewViewHolder) =
        onBind(position, preview, holder)

    fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) = onBind(position, preview, holder)

    @Suppress("UNCHECKED_CAST")
    fun bindWithPayloads(position: Int, preview: WidgetPreview, payloads: MutableList<Any?>, holder: PreviewViewHolder) =
        bind(position, preview, payloads as MutableList<Any>, holder)

    fun createViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder = createHolder(parent, viewType)

    /** Hands a holder the view state saved for its position (null when none was saved). */
    open fun restoreState(holder: PreviewViewHolder, position: Int, state: Parcelable?) = Unit

    open fun onViewAttached(holder: PreviewViewHolder) = Unit

    open fun onViewRecycled(holder: PreviewViewHolder) = Unit
}
