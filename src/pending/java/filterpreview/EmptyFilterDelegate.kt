/*
 * Adapter delegate for EmptyFilterPreview items. canHandle selects them by type, createView passes
 * view creation to the given ContentGroupFactory, and bind casts the preview and holder to their
 * concrete types.
 */
package filterpreview

import app.ui.eventstatus.BaseAdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import viewholder3.ContentGroupFactory
import recycler.PreviewHolderBase
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import app.preview2.PreviewViewFactory
import app.view.holder.ViewAttachedHolder

class EmptyFilterDelegate(val delegate: ContentGroupFactory) : BaseAdapterDelegate(), PreviewViewFactory {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): Any {
        return delegate.createView(inflater, parent, attachToRoot)
    }

    override fun canHandle(preview: WidgetPreview): Boolean {
        return preview is SportEventBasePreview.FilterBasePreview.EmptyFilterPreview
    }

    /**
     * Both casts throw ClassCastException on other types, so bind must only get previews that
     * canHandle accepted and holders of type ViewAttachedHolder.
     */
    override fun bind(epgInfo: WidgetPreview, holder: PreviewHolderBase, position: Int) {
        val preview = epgInfo as SportEventBasePreview.FilterBasePreview.EmptyFilterPreview
        val vh = holder as ViewAttachedHolder
    }
}
