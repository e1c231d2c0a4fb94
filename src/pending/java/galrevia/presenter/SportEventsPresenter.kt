/*
 * Binds a two-team sport event preview into a constraint-layout holder: team names and logos, the
 * event title, a progress bar and the status text. Team logos go through QualityUrlMapper.TEAM at
 * M quality before LogoLoader loads them, and EventStatusBinder fills the status.
 */
package galrevia.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.preview2.PreviewViewFactory
import app.tvplatform.visibleOrGone
import app.ui.eventstatus.BaseAdapterDelegate
import app.ui.eventstatus.EventStatusBinder
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.ixdezo.android.core.utils.Quality
import images.LogoLoader
import imageurl.QualityUrlMapper
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import recycler.PreviewHolderBase
import ui.holder2.ConstraintLayoutHolder
import viewholder.ConstraintLayoutViewHolderFactory

class SportEventsPresenter(
    private val logoLoader: LogoLoader,
    private val factory: ConstraintLayoutViewHolderFactory,
    private val statusFormatter: EventStatusBinder
) : BaseAdapterDelegate(), PreviewViewFactory {

    override fun getHolder(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
        factory.createView(inflater, parent, attachToParent)

    override fun canHandle(item: WidgetPreview): Boolean =
        item is SportEventBasePreview.EventsPeltaVioPreview.SportEventsPreview

    override fun onBindViewHolder(
        item: WidgetPreview,
        holder: PreviewHolderBase<*>,
        position: Int
    ) {
        val preview =
            item as SportEventBasePreview.EventsPeltaVioPreview.SportEventsPreview
        val viewHolder = holder as ConstraintLayoutHolder
        // homeTeam is taken from secondTeam and guestTeam from firstTeam. So the first team fills
        // the arrowUp views, and the second fills the arrowDownIcon text and arrowViewTop.
        val homeTeam = preview.secondTeam
        val guestTeam = preview.firstTeam
        with(viewHolder) {
            with(binding) {
                val model = preview.event
                with(arrowDownText) {
                    text = model.title
                    // The title shows only when the preview asks for a score and the title is
                    // non-null.
                    visibleOrGone(preview.showScore && model.title != null)
                }
                with(progressBar) {
                    progress = model.progress ?: 0
                    // Visible only if progress is above 0 and rootLayout holds focus when this
                    // bind runs. A null progress counts as 0, so the bar is hidden.
                    visibleOrGone(progress > 0 && rootLayout.isFocused)
                }
                arrowUpText.text = guestTeam.name
                arrowDownIcon.text = homeTeam.name
                // A missing icon becomes an empty URL for the loader.
                logoLoader.load(
                    guestTeam.icon?.let { QualityUrlMapper.TEAM.map(it, Quality.M) }.orEmpty(),
                    arrowUpIcon
                )
                logoLoader.load(
                    homeTeam.icon?.let { QualityUrlMapper.TEAM.map(it, Quality.M) }.orEmpty(),
                    arrowViewTop
                )
                statusFormatter.bindStatus(catchupText, model.eventType)
            }
        }
    }
}
