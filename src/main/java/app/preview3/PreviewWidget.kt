package app.preview3

import android.view.ViewGroup
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import previewholder.PreviewHolder

/** Decides a list's view types, creates its rows' holders and binds its previews to them. */
interface PreviewWidget {
    fun viewType(preview: WidgetPreview, position: Int): Int
    fun createHolder(parent: ViewGroup, viewType: Int): PreviewHolder
    fun bind(position: Int, preview: WidgetPreview, holder: PreviewHolder)
}
