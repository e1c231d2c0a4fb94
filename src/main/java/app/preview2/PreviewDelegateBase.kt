package app.preview2

import androidx.recyclerview.widget.RecyclerView
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview

/**
 * One kind of row item: its view type, whether it shows a preview, how it creates and binds the view.
 */
abstract class PreviewDelegateBase : PreviewChecker {

    abstract fun viewType(): Int

    abstract fun bind(preview: WidgetPreview, holder: RecyclerView.ViewHolder, position: Int)
}
