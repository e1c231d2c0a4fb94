/*
 * Binds a season grid item: it shows the season name and marks the selected season by its
 * background. supports accepts only SeasonGridPreview, and bindHolder casts the preview and
 * holder, so the wrong types throw. A null binding skips binding entirely.
 */
package app.calvevio

import app.preview2.PreviewViewFactory
import app.presentation.delegate.DelegatingViewInflater
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SeasonGridPreview
import app.binding.SeasonGridItemBinding
import grid.holders.SeasonViewHolder
import solretix.PreviewViewHolder

class SeasonGridBinder(parent: PreviewViewFactory) : DelegatingViewInflater(parent) {
    override fun supports(preview: WidgetPreview): Boolean {
        return preview is SeasonGridPreview
    }

    override fun bindHolder(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as SeasonGridPreview
        holder as SeasonViewHolder

        val binding = holder.binding as SeasonGridItemBinding? ?: return

        // Despite its name, context holds the root view, which is used only to reach a Context.
        val context = binding.root
        val selector = binding.selector

        binding.seasonName.text = preview.seasonName

        // Both branches write the background, so a recycled view that was once selected is cleared
        // to transparent.
        if (preview.isSelected) {
            selector.background = context.context.getDrawable(R.drawable.selector_bg_player_season_grid_item)
        } else {
            selector.setBackgroundColor(context.context.getColor(R.color.transparent))
        }
    }
}
