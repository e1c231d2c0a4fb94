/*
 * Binds a row preview of up to two teamless event cards into a linear-layout holder. Each optional
 * item goes, with its container view and card binding, to bindTeamlessEvent. That method hides the
 * container for a null item and otherwise fills the logo, status, time, progress and title.
 */
package galrevia.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import app.preview2.PreviewViewFactory
import app.tvplatform.visibleOrGone
import app.ui.binding4.EventDetailBinding
import app.ui.eventstatus.BaseAdapterDelegate
import app.ui.eventstatus.EventStatusBinder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.ixdezo.android.core.utils.Quality
import images.LogoLoader
import imageurl.QualityUrlMapper
import kotlin.math.max
import layouts.LinearLayoutHolderFactory
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import recycler.PreviewHolderBase
import ui.holder2.LinearLayoutHolder

class RegularEventPresenter(
    private val logoLoader: LogoLoader,
    private val factory: LinearLayoutHolderFactory,
    private val statusFormatter: EventStatusBinder
) : BaseAdapterDelegate(), PreviewViewFactory {

    override fun getHolder(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
        factory.createView(inflater, parent, attachToParent)

    override fun canHandle(item: WidgetPreview): Boolean =
        item is SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview

    override fun onBindViewHolder(
        item: WidgetPreview,
        holder: PreviewHolderBase<*>,
        position: Int
    ) {
        val preview = item as SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview
        val viewHolder = holder as LinearLayoutHolder
        with(viewHolder) {
            with(binding) {
                // button is the container shown or hidden for the first item, with firstView as
                // its card binding. thirdView and secondView play the same roles for the second
                // item.
                bindTeamlessEvent(button, firstView, preview.firstItem)
                bindTeamlessEvent(thirdView, secondView, preview.secondItem)
            }
        }
    }

    private fun bindTeamlessEvent(
        view: View,
        binding: EventDetailBinding,
        item: SportEventBasePreview.EventsPeltaVioPreview.SportEventsWithoutTeamPreview?
    ) {
        with(binding) {
            // Clicks and focus are turned off on both the item root and the card, whether or not
            // the item is null.
            rootItemLiveOrRecord.isClickable = false
            rootItemLiveOrRecord.isFocusable = false
            rootItemLiveOrRecord.isFocusableInTouchMode = false
            card.isClickable = false
            card.isFocusable = false
            card.isFocusableInTouchMode = false
            view.visibleOrGone(item != null)
            progress.progress = item?.progress ?: 0
            // Progress falls back to 0 when there is no item or no progress. The secondary bar
            // trails it by 2, clamped at 0, so 50 gives 48 and 1 gives 0.
            progress.secondaryProgress = max(0, progress.progress - 2)
            item?.let {
                // A null icon becomes an empty URL. Otherwise QualityUrlMapper.EVENT picks the
                // M-quality URL for LogoLoader.
                logoLoader.load(
                    it.icon?.let { url -> QualityUrlMapper.EVENT.map(url, Quality.M) }.orEmpty(),
                    icon
                )
                statusFormatter.bindStatus(date, it.eventType)
                subtitle.text = it.eventTime
                // Assumes the card root sits in a FrameLayout, or the cast throws. Reassigning the
                // params applies the zero end margin.
                with(root.layoutParams as FrameLayout.LayoutParams) {
                    marginEnd = 0
                    root.layoutParams = this
                }
                val title = it.title
                // True when the title is null or empty. The return then leaves bindTeamlessEvent
                // itself, because let is inline, and skips the title styling below.
                val hasTitle = title.isNullOrEmpty()
                if (hasTitle) {
                    this.title.visibility = View.GONE
                    return
                }
                this.title.setTextAppearance(R.style.Subline_Bold)
                (this.title.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                    setMargins(
                        this@with.title.resources.getDimension(R.dimen.padding_6).toInt(),
                        this@with.title.resources.getDimension(R.dimen.padding_2).toInt(), 0, 0
                    )
                    this@with.title.layoutParams = this
                }
                this.title.visibleOrGone(title.isNullOrEmpty().not())
                this.title.text = title
            }
        }
    }
}
