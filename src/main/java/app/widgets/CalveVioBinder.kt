/*
 * Binds a video preview into a gallery asset card in a recycler list. A full bind through bind()
 * hides the card's "all" container, loads a poster sized to the preview view, sets the title or
 * channel logo, and fills the watch progress and availability label. When a payload update comes
 * in, hasPreviews() and bindPreview() refresh only the progress bar and leave the image and text
 * untouched.
 */
package app.widgets

import androidx.recyclerview.widget.RecyclerView
import app.binding.GalleryAssetBinding
import app.image2.ImageUrlProvider
import helpers.ImageLoader
import app.preview2.PreviewBinder
import app.preview2.PreviewViewFactory
import app.tv.preview3.AbstractPreviewDelegate
import app.tvplatform.hide
import app.tvplatform.show
import viewholder2.CalveVioViewHolder
import solretix.PreviewViewHolder
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import ads.thumbnails.VodProgressPayload

class CalveVioBinder(
    previewViewFactory: PreviewViewFactory
) : AbstractPreviewDelegate(previewViewFactory), PreviewBinder {

    /**
     * Derived from the class name, so every instance of this binder reports the same view type
     * number.
     */
    override fun viewType(): Int = javaClass.name.hashCode()

    override fun canShowPreview(preview: WidgetPreview): Boolean = preview is CalveVioPreview

    override fun bind(preview: WidgetPreview, holder: RecyclerView.ViewHolder, position: Int) {
        preview as CalveVioPreview
        // The holder cast throws if the holder is not a CalveVioViewHolder. A null binding returns
        // early, so nothing on the card is touched.
        val binding = (holder as CalveVioViewHolder).binding as GalleryAssetBinding? ?: return

        binding.allView.container.hide()

        // Reads the preview view's current laid-out size, so the requested image matches the size
        // the view takes on screen.
        val itemWidth = binding.preview.width
        val itemHeight =binding.preview.height

        val imageUrl = preview.getImageUrl(itemWidth, itemHeight, ImageUrlProvider.getInstance())
        // One callback hides the catchup view and shows the text title, and the other binds the
        // channel logo and hides the title. Either way, only one of title and logo is left
        // visible.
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
                ImageLoader.bindPromoLogo(preview.channelLogo, binding.logo, binding.catchup)
                binding.title.hide()
            }
        )

        ImageLoader.bindProgress(
            preview.lastLocation,
            preview.duration,
            binding.progress,
            preview.watched
        )

        w3_2.B(preview.availability, preview.availabilityColor, binding.availability)
    }

    /**
     * An empty payload list returns false, and so does a list whose first item is any other type.
     */
    override fun hasPreviews(payloads: MutableList<Any?>): Boolean = payloads.isNotEmpty() && payloads.first() is VodProgressPayload

    /**
     * Only the progress bar is rebound, from the payload's own location, duration and watched
     * values. If the first payload is not progress, or the binding is null, nothing changes.
     */
    override fun bindPreview(position: Int, preview: WidgetPreview, payloads: MutableList<Any?>, holder: PreviewViewHolder) {
        preview as CalveVioPreview
        (holder as CalveVioViewHolder).apply {
            (payloads.firstOrNull() as? VodProgressPayload)?.let { progress ->
                (holder.binding as GalleryAssetBinding?)?.apply {
                    ImageLoader.bindProgress(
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
