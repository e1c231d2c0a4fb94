/*
 * Adapter delegate for the empty-events preview. canHandle picks out EmptyEventsPreview items, and
 * getHolder inflates their view through the injected factory. onBindViewHolder casts the item to
 * EmptyEventsPreview and the holder to EmptyEventsHolder, so it relies on getting only items that
 * passed canHandle.
 */
package galrevia.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.preview2.PreviewViewFactory
import app.ui.eventstatus.BaseAdapterDelegate
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import recycler.PreviewHolderBase
import ui.holder2.EmptyEventsHolder
import widgets.EmptyEventsViewHolderFactory

class EmptyEventsPresenter(private val factory: EmptyEventsViewHolderFactory) :
    BaseAdapterDelegate(), PreviewViewFactory {

    /**
     * Inflation is left entirely to the factory, and attachToParent is passed through unchanged.
     */
    override fun getHolder(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
        factory.createView(inflater, parent, attachToParent)

    override fun canHandle(item: WidgetPreview): Boolean =
        item is SportEventBasePreview.EventsPeltaVioPreview.EmptyEventsPreview

    override fun onBindViewHolder(
        item: WidgetPreview,
        holder: PreviewHolderBase<*>,
        position: Int
    ) {
        val preview = item as SportEventBasePreview.EventsPeltaVioPreview.EmptyEventsPreview
        val viewHolder = holder as EmptyEventsHolder
    }
}
