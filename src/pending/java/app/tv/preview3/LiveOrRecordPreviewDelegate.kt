/*
 * Binds EventLiveOrRecordPreview items into an EventDetailBinding. It sets a badge with the event
 * type's label, background and text colour, a date line formatted for the type and default locale,
 * and a poster image. It also sets a progress view for live events only, plus the availability
 * text. The view itself comes from the wrapped factory through AbstractPreviewDelegate.
 */
package app.tv.preview3

import android.view.View
import app.preview2.PreviewViewFactory
import app.ui.binding4.EventDetailBinding
import app.ui.holder2.ChannelViewHolder
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.ixdezo.android.core.utils.Quality
import app.imageloading.loadImage
import recycler.PreviewHolderBase
import dates.DateFormatter
import oneplusone.ui.tv.galrevia.recycler.preview.event.EventType
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import v40.QualityUrlMapper
import java.util.Locale

class LiveOrRecordPreviewDelegate(delegate: PreviewViewFactory) : 
    AbstractPreviewDelegate(delegate) {
    override fun canShowPreview(preview: WidgetPreview): Boolean {
        return preview is SportEventBasePreview.EventLiveOrRecordPreview
    }

    override fun bindViewHolder(preview: WidgetPreview, holder: PreviewHolderBase, position: Int) {
        // The cast throws for any other preview type, so this relies on the delegate being chosen
        // only for matching previews.
        val previewModel = preview as SportEventBasePreview.EventLiveOrRecordPreview
        // A null binding returns before any view is changed.
        val channelView = (holder as ChannelViewHolder).binding as EventDetailBinding? ?: return
        val card = channelView.progress
        val tvDate = channelView.date
        val rootView = channelView.root
        val type = previewModel.eventType
        tvDate.text = rootView.context.getString(type.labelRes)
        tvDate.setBackgroundResource(type.iconRes)
        // Record events get black600 badge text, and every other type gets white200.
        if (type is EventType.Record) tvDate.setTextColor(rootView.context.getColor(R.color.black600)) else tvDate.setTextColor(
            rootView.context.getColor(R.color.white200)
        )
        channelView.subtitle.text = DateFormatter.format(
            previewModel.eventTime,
            type,
            Locale.getDefault()
        )
        loadImage(
            Glide.with(rootView.context),
            channelView.icon,
            previewModel.eventPosterImage?.let { QualityUrlMapper.poster.map(it, Quality.M) }.orEmpty(),
            R.drawable.live_record_sport_stub
        )
        // Only Live shows progress, and every other type sets the view to GONE, so a recycled
        // holder does not keep a bar from an earlier live item.
        if (type == EventType.Live) {
            val liveOffset = previewModel.progressOffset
            w3_2.K(liveOffset, liveOffset + 2, card, 2..98)
        } else {
            card.visibility = View.GONE
        }
        w3_2.B(
            previewModel.paymentAvailabilityText,
            previewModel.availabilityColor,
            channelView.title
        )
    }
}
