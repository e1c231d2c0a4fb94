/*
 * Baseline adapter for channel previews that claims ChannelBasePreview items with the BASELINE
 * view type. It binds each one into a ChannelViewHolder by clearing the program layout, showing
 * the channel number and loading the logo.
 */
package ui.channel

import android.widget.LinearLayout
import app.binding.ChannelItemBinding
import app.preview2.PreviewViewFactory
import app.tvplatform.ViewUtils
import baseline.BaselineAdapter
import app.ui.holder2.ChannelViewHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelPreviewViewType
import helpers.ImageLoader
import solretix.PreviewViewHolder

class ChannelBaselineAdapter(previewViewFactory: PreviewViewFactory) :
    BaselineAdapter(previewViewFactory) {

    override fun isBaselinePreview(widgetPreview: WidgetPreview): Boolean {
        return widgetPreview is ChannelBasePreview && widgetPreview.viewType == ChannelPreviewViewType.BASELINE
    }

    override fun bindViewHolder(
        position: Int,
        widgetPreview: WidgetPreview,
        holder: PreviewViewHolder
    ) {
        // These casts throw ClassCastException for a baseline channel preview that is not a
        // ChannelPreview, or for a holder of another class, because isBaselinePreview checks only
        // the base type and the view type.
        val channel = widgetPreview as ChannelBasePreview
        val viewHolder = holder as ChannelViewHolder
        val data = channel as ChannelBasePreview.ChannelPreview
        // A null binding skips the bind, while a non-null binding of another type throws.
        val binding = viewHolder.binding as ChannelItemBinding? ?: return
        with(binding) {
            ViewUtils.clearLayout(programLayout.root as LinearLayout)
            number.text = data.channelNumber.toString()
            // Inside with(binding), the first logoUrl resolves to the binding's member; the second
            // is the preview's logo URL.
            ImageLoader.load(
                logoUrl,
                data.logoUrl,
                placeholder = R.drawable.ic_placeholder_channel,
                onError = {
                },
                onSuccess = {
                }
            )

        }
    }
}
