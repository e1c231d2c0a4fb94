/*
 * Binds a text-only title preview into a frame-layout holder. It writes the text and makes the
 * title view wrap its content height. canHandle limits it to TitleEventPreview items.
 */
package galrevia.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.preview2.PreviewViewFactory
import app.ui.eventstatus.BaseAdapterDelegate
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import media.util.ContentGroupViewFactory
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import recycler.PreviewHolderBase
import ui.holder2.FrameLayoutHolder

class TitleEventPresenter(private val factory: ContentGroupViewFactory) :
    BaseAdapterDelegate(), PreviewViewFactory {

    override fun getHolder(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
        factory.createView(inflater, parent, attachToParent)

    override fun canHandle(item: WidgetPreview): Boolean =
        item is SportEventBasePreview.EventsPeltaVioPreview.TitleEventPreview

    override fun onBindViewHolder(
        item: WidgetPreview,
        holder: PreviewHolderBase<*>,
        position: Int
    ) {
        val preview = item as SportEventBasePreview.EventsPeltaVioPreview.TitleEventPreview
        val viewHolder = holder as FrameLayoutHolder

        with(viewHolder) {
            with(binding) {
                titleView.text = preview.text

                (titleView.layoutParams as FrameLayout.LayoutParams).apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    titleView.layoutParams = this
                }
            }
        }
    }
}
