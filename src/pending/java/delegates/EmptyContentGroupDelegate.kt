/*
 * Supplies the row for an EmptyContentGroupPreview. canHandle matches that type, createView takes
 * a ViewAnimationHolder from the injected ItemViewHolderFactory, and bind leaves the view as the
 * factory built it.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.preview2.PreviewViewFactory
import app.ui.eventstatus.BaseAdapterDelegate
import app.view.ViewAnimationHolder
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.ContentGroupBasePreview.EmptyContentGroupPreview
import recycler.PreviewHolderBase
import viewholder.ItemViewHolderFactory

class EmptyContentGroupDelegate(
    private val factory: ItemViewHolderFactory
) : BaseAdapterDelegate(), PreviewViewFactory {
    override fun bind(preview: WidgetPreview, holder: PreviewHolderBase, position: Int) {
        // An empty group has nothing to bind
        preview as EmptyContentGroupPreview
        // These casts bind nothing, but they throw ClassCastException if a mismatched preview or
        // holder is passed in.
        holder as ViewAnimationHolder
    }

    /**
     * This type check must match the preview cast in bind.
     */
    override fun canHandle(preview: WidgetPreview): Boolean {
        return preview is EmptyContentGroupPreview
    }

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): ViewAnimationHolder = factory.createView(inflater, parent, attachToParent)
}
