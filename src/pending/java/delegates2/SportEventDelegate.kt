/*
 * Binds live or recorded sport event previews into SportEventHolder views. It resets the reused
 * icon and card margin, styles the badge by event type, and formats the event time. It loads the
 * poster, shows progress only for live events, sets availability text, and finally wires focus.
 */
package delegates2

import solretix.PreviewViewHolder
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.holders.AsyncViewHolderFactory
import dates.DateFormatter
import oneplusone.ui.tv.galrevia.recycler.preview.event.EventType
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.EventLiveOrRecordPreview
import ranges.ProgressRange
import sportholders.SportEventHolder
import app.tvplatform.ViewUtils
import java.util.Locale

class SportEventDelegate(
    holder: AsyncViewHolderFactory
) : PreviewDelegate(holder) {

    override fun matches(preview: WidgetPreview) =
        preview is EventLiveOrRecordPreview

    override fun bind(
        position: Int,
        model: WidgetPreview,
        viewHolder: PreviewViewHolder
    ) {
        val preview = (model as EventLiveOrRecordPreview)
        val holder = viewHolder as SportEventHolder
        val type = preview.eventType
        val binding = holder.binding ?: return
        with(binding) {
            val badgeContext = root.context
            // Clearing the icon's Glide request first stops an earlier load for a recycled item
            // from landing in this view.
            with(Glide.with(badgeContext)) {
                clear(icon)
            }
            icon.background = null
            // The cast requires the card's parent to be a LinearLayoutCompat. The params are
            // reassigned so the new top margin takes effect.
            with((card.layoutParams as LinearLayoutCompat.LayoutParams)) {
                val offset = badgeContext.resources.getDimensionPixelSize(R.dimen.padding_4_5)
                setMargins(0, offset, 0, 0)
                card.layoutParams = this
            }

            badge.text = root.context.getString(type.labelRes)
            badge.setBackgroundResource(type.iconRes)
            // Record badges use black600 text, and every other type uses white200.
            if (type is EventType.Record) {
                badge.setTextColor(root.context.getColor(R.color.black600))
            } else {
                badge.setTextColor(root.context.getColor(R.color.white200))
            }

            // The time text depends on both the event type and the device's default locale.
            duration.text = DateFormatter.format(preview.eventTime, type, Locale.getDefault())

            ViewUtils.loadImage(
                Glide.with(badgeContext),
                icon,
                preview.eventPosterImage ?: "",
                null
            )

            // For live events, destination is the offset plus 2, so an offset of 40 gives the pair
            // 40 and 42.
            if (type == EventType.Live) {
                val origin = preview.progressOffset
                val destination = origin.plus(2)
                w3_2.K(origin, destination, progress, ProgressRange(5, 95, 1))
            } else {
                // Non-live events hide the progress view instead.
                progress.visibility = View.GONE
            }

            w3_2.B(preview.paymentAvailabilityText, preview.availabilityColor, availability)

            // The border view receives the focused state, and root receives the listener.
            bindFocusListener(preview, border.root, root, holder)
        }
    }

}
