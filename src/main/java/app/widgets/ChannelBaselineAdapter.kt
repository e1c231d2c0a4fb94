/*
 * Binds channel previews whose view type is BASELINE into a channel item. It loads the logo with a
 * channel placeholder and two callbacks, then copies the availability caption and its color from
 * the preview. bind casts the preview without checking it, so it relies on being called only for
 * previews that matches accepted.
 */
package app.widgets

import android.widget.LinearLayout
import app.preview2.PreviewViewFactory
import app.binding.ChannelItemBinding
import app.dispatch2.DispatchAction as BindingCallback
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelPreviewViewType
import solretix.PreviewViewHolder
import com.bumptech.glide.c_2
import images.load

class ChannelBaselineAdapter(
    factory: PreviewViewFactory,
) : BaseWidgetAdapter(factory) {
    override fun matches(preview: WidgetPreview): Boolean =
        preview is ChannelBasePreview.ChannelPreview &&
            preview.viewType == ChannelPreviewViewType.BASELINE

    override fun bind(
        position: Int,
        preview: WidgetPreview,
        holder: PreviewViewHolder,
    ) {
        val channelPreview = preview as ChannelBasePreview.ChannelPreview
        // A null binding returns before anything is touched. A binding that is not a
        // ChannelItemBinding makes the cast throw.
        val channelBinding =
            holder.binding as ChannelItemBinding? ?: return

        c_2.p(channelBinding.allView.root as LinearLayout)
        // Besides the logo and placeholder, load gets a DispatchAction of kind 13 holding the
        // binding and preview. It also gets SwitchAction kind 0, which runs c_2.p on the channel
        // name and pads the logo by 23 on every side.
        channelBinding.logo.load(
            channelPreview.logo,
            R.drawable.ic_placeholder_channel,
            BindingCallback(13, channelBinding, channelPreview),
            SwitchAction(channelBinding, 0)
        )
        channelBinding.availability.apply {
            val caption = channelPreview.availability
            // A caption of only whitespace, such as "  ", is shown as empty text; any other
            // caption is shown unchanged.
            text = if (caption.isBlank()) "" else caption
            setTextColor(channelPreview.availabilityColor)
        }
    }
}
