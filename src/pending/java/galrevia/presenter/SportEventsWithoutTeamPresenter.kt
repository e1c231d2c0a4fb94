/*
 * Binds a single sport event without teams into a constraint-layout cast holder. The title goes
 * into infoView and the event time into titleView, along with an M-quality event logo, a progress
 * bar and the status text. canHandle limits it to SportEventsWithoutTeamPreview items, which
 * onBindViewHolder then casts.
 */
package galrevia.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.preview2.PreviewViewFactory
import app.tvplatform.visibleOrGone
import app.ui.eventstatus.BaseAdapterDelegate
import app.ui.eventstatus.EventStatusBinder
import app.ui.factory.ConstraintLayoutCastHolderFactory
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.ixdezo.android.core.utils.Quality
import images.LogoLoader
import imageurl.QualityUrlMapper
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import recycler.PreviewHolderBase
import ui.holder2.ConstraintLayoutCastHolder

class SportEventsWithoutTeamPresenter(
    private val factory: ConstraintLayoutCastHolderFactory,
    private val logoLoader: LogoLoader,
    private val statusFormatter: EventStatusBinder
) : BaseAdapterDelegate(), PreviewViewFactory {

    override fun getHolder(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
        factory.createView(inflater, parent, attachToParent)

    override fun canHandle(item: WidgetPreview): Boolean =
        item is SportEventBasePreview.EventsPeltaVioPreview.SportEventsWithoutTeamPreview

    override fun onBindViewHolder(
        item: WidgetPreview,
        holder: PreviewHolderBase<*>,
        position: Int
    ) {
        val preview =
            item as SportEventBasePreview.EventsPeltaVioPreview.SportEventsWithoutTeamPreview
        val viewHolder = holder as ConstraintLayoutCastHolder
        with(viewHolder) {
            with(binding) {
                infoView.text = preview.title
                titleView.text = preview.eventTime
                // The icon goes straight to QualityUrlMapper.EVENT at M quality, then into
                // imageView.
                logoLoader.load(QualityUrlMapper.EVENT.map(preview.icon, Quality.M), imageView)
                with(progressView) {
                    progress = preview.progress ?: 0
                    // Shown only when progress is above 0 and rootLayout is focused when binding
                    // runs. A null progress counts as 0.
                    visibleOrGone(progress > 0 && rootLayout.isFocused)
                }
                // actionView gets the status text for the event type.
                statusFormatter.bindStatus(actionView, preview.eventType)
            }
        }
    }
}
