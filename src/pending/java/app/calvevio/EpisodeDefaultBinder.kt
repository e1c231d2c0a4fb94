/*
 * Binder for default episode previews inside the delegating inflater. matches picks out
 * EpisodeDefaultPreview, and the other overrides cast their arguments to the episode-default
 * types. A mismatched preview or holder therefore throws ClassCastException instead of being
 * skipped.
 */
package app.calvevio

import app.preview2.PreviewViewFactory
import app.presentation.delegate.DelegatingViewInflater
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
import grid.holders.EpisodeDefaultViewHolder
import recycler.PreviewHolderBase
import solretix.PreviewViewHolder

class EpisodeDefaultBinder(parent: PreviewViewFactory) : DelegatingViewInflater(parent) {
    /**
     * The casts only check the types; binding itself is left to the parent implementation.
     */
    override fun bindHolderAt(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as EpisodeGridBasePreview.EpisodeDefaultPreview
        holder as EpisodeDefaultViewHolder
        super.bindHolderAt(position, preview, holder)
    }

    /**
     * The holder arrives as PreviewHolderBase yet must be an EpisodeDefaultViewHolder, and the
     * call goes to super.bindHolderAt with the arguments reordered.
     */
    override fun bindPreview(preview: WidgetPreview, holder: PreviewHolderBase, position: Int) {
        preview as EpisodeGridBasePreview.EpisodeDefaultPreview
        holder as EpisodeDefaultViewHolder
        super.bindHolderAt(position, preview, holder)
    }

    override fun matches(preview: WidgetPreview): Boolean {
        return preview is EpisodeGridBasePreview.EpisodeDefaultPreview
    }

    // The default preview has no extra content to bind.
    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        // The casts still run, so a wrong preview or holder type fails here even though nothing is
        // bound.
        preview as EpisodeGridBasePreview.EpisodeDefaultPreview
        holder as EpisodeDefaultViewHolder
    }
}
