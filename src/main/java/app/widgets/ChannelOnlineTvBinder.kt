/*
 * Fills an online-TV channel row with the logo, the current programme's time range and title, the
 * channel number, and an availability badge. It matches only channel previews whose view type is
 * ONLINE_TV. Each text field gets a fallback, so a recycled row never keeps stale values.
 */
package app.widgets

import kotlin.text.isNullOrBlank as isBlankText
import helpers.ImageLoader
import app.preview2.PreviewViewFactory
import app.time.TimeFormatter
import app.tvplatform.setVisible
import app.ui.widget.ChannelOnlineTvViewHolder
import app.ui.widget.ChannelOnlineTvBinding
import solretix.PreviewViewHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelPreviewViewType

class ChannelOnlineTvBinder(
    previewViewFactory: PreviewViewFactory
) : BaseWidgetAdapter(previewViewFactory) {

    /**
     * Non-channel previews cast to null, which never equals ONLINE_TV, so they don't match.
     */
    override fun matches(preview: WidgetPreview): Boolean =
        (preview as? ChannelBasePreview.ChannelPreview)?.viewType == ChannelPreviewViewType.ONLINE_TV

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as ChannelBasePreview.ChannelPreview
        (holder as ChannelOnlineTvViewHolder).apply {
            (holder.binding as ChannelOnlineTvBinding?)?.run {
                ImageLoader.loadImage(
                    logo,
                    preview.logo,
                    R.drawable.ic_placeholder_channel,
                    {},
                    {}
                )

                // The range is shown only when both start and finish are above 0. For example, a
                // start of 0 with any finish falls back to the default time string.
                time.text = if (preview.program.start > 0 && preview.program.finish > 0) {
                    val start = TimeFormatter.format(null, preview.program.start)
                    val end = TimeFormatter.format(null, preview.program.finish)
                    "$start \u2013 $end" // with dash
                } else {
                    itemView.context.getString(R.string.channel_time_default)
                }

                // A null or blank programme title falls back to the channel name.
                title.text = preview.program.title.takeUnless { it == null || it.isBlankText() } ?: preview.channelName
                number.text = itemView.context.getString(R.string.channel_number, preview.number.toString())
                // The badge shows only when the availability text is non-blank.
                badge.setVisible(!preview.availability.isBlankText())
            }
        }
    }
}
