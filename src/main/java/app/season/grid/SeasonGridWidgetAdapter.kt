/*
 * Renders season grid items. matches accepts only SeasonGridPreview, and bind writes the season
 * name and a selected or transparent background into the SeasonGridViewHolder binding. View
 * creation is left to the wrapped PreviewViewFactory, whose result must be a SeasonGridViewHolder.
 */
package app.season.grid

import android.view.LayoutInflater
import android.view.ViewGroup
import app.preview2.PreviewViewFactory
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SeasonGridPreview
import recycler.BaseViewHolder2
import solretix.PreviewViewHolder
import app.holders.SeasonGridViewHolder
import app.binding.SeasonGridItemBinding

/** Adapter for binding SeasonGridPreview to SeasonGridItemBinding inside SeasonGridViewHolder. */
class SeasonGridWidgetAdapter(
    private val delegate: PreviewViewFactory
) : BaseViewHolder2(), PreviewViewFactory {
    override fun matches(preview: WidgetPreview): Boolean {
        return preview is SeasonGridPreview
    }

    /**
     * Both casts assume matches already accepted this preview and that createView built the
     * holder, and they throw otherwise.
     */
    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        val seasonPreview = preview as SeasonGridPreview
        val seasonViewHolder = holder as SeasonGridViewHolder
        // A null binding skips binding without error.
        val binding = seasonViewHolder.binding as SeasonGridItemBinding? ?: return

        val itemView = binding.root
        val context = itemView.context
        val backgroundView = binding.background

        binding.title.text = seasonPreview.seasonName

        // Both branches set the background, so a recycled view never keeps an old selected
        // background.
        if (seasonPreview.isSelected) {
            backgroundView.background = context.getDrawable(R.drawable.horizontal_menu_item_bg_selected)
        } else {
            backgroundView.setBackgroundColor(context.getColor(R.color.transparent))
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): Any {
        // The cast throws if the delegate returns any other holder type.
        return delegate.createView(inflater, parent, attachToRoot) as SeasonGridViewHolder
    }
}
