/*
 * Handles the EvenAllPreview item by showing a fixed localized title from content_group_all_title,
 * with its view created by the wrapped factory through AbstractPreviewDelegate.
 */
package app.tv.preview3

import app.preview2.PreviewViewFactory
import app.ui.binding4.CardTextBinding
import app.ui.holder2.EpisodeViewHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import recycler.PreviewHolderBase
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

class EvenAllPreviewDelegate(delegate: PreviewViewFactory) : 
    AbstractPreviewDelegate(delegate) {
    override fun canHandle(preview: WidgetPreview): Boolean {
        return preview is SportEventBasePreview.EvenAllPreview
    }

    override fun bindViewHolder(preview: WidgetPreview, holder: PreviewHolderBase, position: Int) {
        // A null binding returns without binding anything, and the preview itself is never read
        // because the title does not vary.
        val cardTextBinding = (holder as EpisodeViewHolder).binding as CardTextBinding? ?: return
        cardTextBinding.text.text = cardTextBinding.card.context.getString(R.string.content_group_all_title)
    }
}
