package app.preview3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview
import previewholder.PreviewHolder
import ui.delegate.FocusSearchRecyclerView

/**
 * The player settings' rows: a row shows its preview's title and marks the selected one
 * (activated, tagged "last_selected"). With a callback, the row hands it its preview when it takes
 * focus, and OK on it also moves on as the right key does.
 */
class SettingValueAdapterHolder(private val onItem: ((SettingsPreview?) -> Unit)? = null) : PreviewWidget {

    override fun viewType(preview: WidgetPreview, position: Int): Int = 0

    override fun createHolder(parent: ViewGroup, viewType: Int): PreviewHolder =
        PreviewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_player_setting, parent, false))

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewHolder) {
        val item = preview as SettingsPreview
        with(holder.itemView as TextView) {
            text = item.title
            isActivated = item.isSelected
            setTag(R.id.selectionTag, if (item.isSelected) "last_selected" else null)
            if (onItem != null) {
                setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onItem.invoke(item) }
                setOnClickListener { row ->
                    (row.parent as? FocusSearchRecyclerView)?.outsideFocusSearchListener?.create(View.FOCUS_RIGHT, row)
                }
            }
        }
    }
}
