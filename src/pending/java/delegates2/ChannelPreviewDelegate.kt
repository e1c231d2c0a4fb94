/*
 * Binds channel previews into ChannelHolder views. It loads the channel logo with a placeholder
 * and two callbacks, sets the title text and color, and then attaches the shared focus listener.
 */
package delegates2

import solretix.PreviewViewHolder
import com.bumptech.glide.c_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.holders.AsyncViewHolderFactory
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview.ChannelPreview
import m0.DispatchLambda
import holders.ChannelHolder
import helpers.ImageLoader
import app.thunk.ThunkInvoker

class ChannelPreviewDelegate(
    holder: AsyncViewHolderFactory
) : PreviewDelegate(holder) {

    /**
     * Any ChannelBasePreview is accepted here, while bind casts the model to ChannelPreview.
     */
    override fun matches(preview: WidgetPreview) =
        preview is ChannelBasePreview

    override fun bind(position: Int, model: WidgetPreview, viewHolder: PreviewViewHolder) {
        val preview = (model as ChannelPreview)
        val holder = viewHolder as ChannelHolder
        // A holder without a binding is skipped entirely, so nothing below runs for it.
        val binding = holder.binding ?: return
        val title = binding.title
        c_2.p(binding.container.root)
        ImageLoader.load(
            binding.logo,
            preview.channelLogo,
            R.drawable.ic_placeholder_channel,
            DispatchLambda(17, binding, preview),
            ThunkInvoker(binding, 3)
        )
        val text = preview.title
        // A whitespace-only title such as "   " is replaced by an empty string.
        title.text = if (text.isBlank()) "" else text
        title.setTextColor(preview.titleColor)
        // The focus border comes from binding.focus, and the listener goes on the item root.
        bindFocusListener(preview, binding.focus.root, binding.root, holder)
    }

}
