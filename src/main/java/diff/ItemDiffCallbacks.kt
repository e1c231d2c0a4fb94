package diff

import androidx.recyclerview.widget.DiffUtil
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId

/** Previews are the same item when their ids match, and unchanged when they are equal. */
class ItemDiffCallbacks(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as? WidgetPreviewWithId)?.id?.let { it == (newItem as? WidgetPreviewWithId)?.id } ?: (oldItem == newItem)

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
