/*
 * Adapter delegate that renders FilterPreview items. canHandle selects them by type, and
 * createView defers to the given ItemViewHolderFactory. bind writes the filter name and picks one
 * of three looks from the row's focus and the preview's isSelected.
 */
package filterpreview

import app.ui.eventstatus.BaseAdapterDelegate
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import recycler.PreviewHolderBase
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import app.preview2.PreviewViewFactory
import previewholder.ContentGroupHolder
import viewholder.ItemViewHolderFactory

class FilterDelegate(val delegate: ItemViewHolderFactory) : BaseAdapterDelegate(), PreviewViewFactory {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): Any {
        return delegate.createView(inflater, parent, attachToRoot)
    }

    override fun canHandle(preview: WidgetPreview): Boolean {
        return preview is SportEventBasePreview.FilterBasePreview.FilterPreview
    }

    /**
     * The casts throw ClassCastException unless canHandle matched first and the holder is a
     * ContentGroupHolder.
     */
    override fun bind(epgInfo: WidgetPreview, holder: PreviewHolderBase, position: Int) {
        val preview = epgInfo as SportEventBasePreview.FilterBasePreview.FilterPreview
        val vh = holder as ContentGroupHolder
        val selected = preview.isSelected
        val binding = vh.binding
        val name = binding.textView
        name.text = preview.name

        val root = binding.root
        root.tag = null

        // Focused and selected gets the selected drawable untinted with white_2 text. Selected but
        // unfocused gets the same drawable tinted black_600_5. Anything else clears the background
        // and grays the name, including focused but unselected.
        if (root.isFocused.and(selected)) {
            root.setBackgroundResource(R.drawable.bg_epg_cg_day_selected_state)
            root.backgroundTintList = null
            name.setTextColor(name.context.resources.getColor(R.color.white_2))
        } else if (selected) {
            root.setBackgroundResource(R.drawable.bg_epg_cg_day_selected_state)
            root.backgroundTintList =
                ColorStateList.valueOf(root.context.resources.getColor(R.color.black_600_5))
            // In this branch the text color goes to the contentGroupName view found under root,
            // not to binding.textView. If no such view exists, bind returns with only the
            // background changed.
            val contentGroupName = root.findViewById<TextView>(R.id.contentGroupName) ?: return
            contentGroupName.setTextColor(contentGroupName.context.resources.getColor(R.color.white100))
        } else {
            root.background = null
            name.setTextColor(name.resources.getColor(R.color.gray400))
        }
    }
}
