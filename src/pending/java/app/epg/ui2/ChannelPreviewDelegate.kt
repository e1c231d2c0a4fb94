/*
 * Binds a channel row in the program guide. It loads the channel logo with Glide at sizes taken
 * from dimension resources, shows a lock icon when the viewer lacks access, and fills in the
 * number and name.
 */
package app.epg.ui2

import android.view.View
import app.epg.channel.ChannelPreviewHolder
import app.epg.holder.EpgItemHolder
import app.preview2.PreviewViewFactory
import app.util.DrawableBitmapConverter
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.bumptech.glide.request.RequestOptions

class ChannelPreviewDelegate(
    delegate: PreviewViewFactory<EpgItemHolder>,
) : EpgItemDelegate(delegate) {
    override fun canHandle(item: WidgetPreview): Boolean {
        return item is EpgBasePreview.ChannelBasePreview.ChannelPreview
    }

    override fun bind(item: WidgetPreview, viewHolder: EpgItemHolder, index: Int) {
        item as EpgBasePreview.ChannelBasePreview.ChannelPreview
        val holder = viewHolder as ChannelPreviewHolder
        val isPurchased = item.isPurchased
        // A holder without a binding leaves the row unbound instead of failing.
        val binding = holder.binding ?: return
        val image = binding.logo
        Glide.with(image.context)
            .load(item.image)
            .apply(
                RequestOptions().l(
                    c_2.f(R.dimen.epg_image_width_resolution, image),
                    c_2.f(R.dimen.epg_image_height_resolution, image),
                ),
            )
            .into(image)
        // The lock is hidden when DrawableBitmapConverter.hasAccess grants access from the free,
        // purchased and available flags, and shown otherwise.
        binding.lockIcon.visibility =
            if (DrawableBitmapConverter.hasAccess(item.isFree, isPurchased, item.isAvailable)) View.GONE else View.VISIBLE
        binding.number.text = item.number
        binding.name.text = item.name
        // The purchase state is exposed through the content description, for example
        // "purchased:true".
        binding.root.contentDescription = "purchased:$isPurchased"

    }
}
