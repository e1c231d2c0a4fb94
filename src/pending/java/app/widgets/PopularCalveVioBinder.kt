/*
 * Binds a popular video preview into its card. It hides the "all" container and builds a poster
 * URL from the view size, the preview's images and a 2:3 aspect ratio. It then loads the poster,
 * sets the title or channel logo, and fills the progress bar and availability label. A
 * VodProgressPayload update refreshes only the progress bar and keeps the rest of the card as it
 * is.
 */
package app.widgets

import app.image2.ImageUrlProvider
import helpers.ImageLoader
import app.preview2.PreviewBinder
import app.preview2.PreviewViewFactory
import app.tvplatform.hide
import app.tvplatform.show
import app.ui.widget.PopularCalveVioViewHolder
import solretix.PreviewViewHolder
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import ads.thumbnails.VodProgressPayload
import com.ixdezo.android.domain.model.image.AspectRatio

class PopularCalveVioBinder(
    previewViewFactory: PreviewViewFactory
) : BaseWidgetAdapter(previewViewFactory), PreviewBinder {

    override fun matches(preview: WidgetPreview): Boolean = preview is PopularCalveVioPreview

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as PopularCalveVioPreview
        // The holder cast throws on a wrong holder type. A null binding skips the whole bind.
        val binding = (holder as PopularCalveVioViewHolder).binding ?: return

        binding.allView.container.hide()

        // Uses the preview view's current laid-out size as the size for the image request.
        val itemWidth = binding.preview.width
        val itemHeight = binding.preview.height

        val imageUrl = e_2.W(
            itemWidth,
            itemHeight,
            preview.images,
            preview.imageUrl,
            ImageUrlProvider.defaultInstance,
            AspectRatio.Aspect_2_3,
            false
        )

        // One callback hides catchup and shows the text title, and the other shows the channel
        // logo and hides the title.
        ImageLoader.loadImage(
            binding.preview,
            x4_2.K(imageUrl),
            R.drawable.ic_placeholder_vod,
            {
                binding.catchup.hide()
                binding.title.show()
                binding.title.text = preview.title
            },
            {
                ImageLoader.showLogo(preview.channelLogo, binding.logo, binding.catchup)
                binding.title.hide()
            }
        )

        // Unlike CalveVioBinder, the asset type is passed first, along with the progress values.
        ImageLoader.bindProgress(
            preview.assetType,
            preview.lastLocation,
            preview.duration,
            binding.progress,
            preview.watched
        )

        w3_2.B(preview.availability, preview.availabilityColor, binding.availability)
    }

    /**
     * An empty payload list returns false, as does a first payload of any other type.
     */
    override fun hasPreviews(payloads: MutableList<Any?>): Boolean = payloads.isNotEmpty() && payloads.first() is VodProgressPayload

    override fun bindPreview(position: Int, preview: WidgetPreview, payloads: MutableList<Any?>, holder: PreviewViewHolder) {
        preview as PopularCalveVioPreview
        (holder as PopularCalveVioViewHolder).apply {
            (payloads.firstOrNull() as? VodProgressPayload)?.let { progress ->
                holder.binding?.apply {
                    // Takes the asset type from the bound preview but the location, duration and
                    // watched flag from the payload.
                    ImageLoader.bindProgress(
                        preview.assetType,
                        progress.lastLocation,
                        progress.duration,
                        this.progress,
                        progress.watched
                    )
                }
            }
        }
    }
}
