/*
 * Binds a PopularCalveVioPreview into a PopularHolder. The poster size is read from the layout, a
 * shared ImageUrlProvider is created once under a class lock, and the poster URL is computed from
 * the preview's images. ImageLoader then loads it with two PopularCalveVioBindTask callbacks.
 * Progress, availability and focus listeners are bound after that, while views are created by
 * PreviewDelegate's shared factory.
 */
package delegates2

import solretix.PreviewViewHolder
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.holders.AsyncViewHolderFactory
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import com.ixdezo.android.domain.model.image.AspectRatio
import app.storage3.ConfigProvider
import holders.PopularHolder
import app.image2.ImageUrlProvider
import helpers.ImageLoader

class PopularCalveVioDelegate(
    holder: AsyncViewHolderFactory
) : PreviewDelegate(holder) {

    override fun matches(preview: WidgetPreview) =
        preview is PopularCalveVioPreview

    override fun bind(
        position: Int,
        model: WidgetPreview,
        viewHolder: PreviewViewHolder
    ) {
        // Both casts throw ClassCastException if this delegate is given a model or holder of a
        // type it did not match.
        val preview = (model as PopularCalveVioPreview)
        val holder = viewHolder as PopularHolder
        // Poster size is read from the current layout, so it is 0 until the view has been
        // measured.
        val binding = holder.binding ?: return
        with(binding) {
            val width = poster.width
            val height = poster.height
            // Lazily creates the shared URL provider
            if (ImageUrlProvider.instance == null) {
                synchronized(ImageUrlProvider::class.java) {
                    // The check is repeated inside the lock so that only the first thread to enter
                    // creates the provider.
                    if (ImageUrlProvider.instance == null) {
                        val provider = ImageUrlProvider()
                        provider.config = ConfigProvider(5)
                        ImageUrlProvider.instance = provider
                    }
                }
            }
            // Non-null here because the block above always assigns it.
            val urlProvider = ImageUrlProvider.instance!!
            // Unlike CalveVioDelegate, the URL is built here from the provider name and image
            // list, with a fixed 16:9 aspect ratio and false as the last argument.
            val imageUrl = e_2.W(
                width,
                height,
                preview.providerName,
                preview.images,
                urlProvider,
                AspectRatio.Aspect_16_9,
                false
            )
            // The mode 0 task shows the title text and the mode 1 task loads the channel logo and
            // hides the title; ImageLoader decides which one runs.
            ImageLoader.load(
                poster,
                x4_2.K(imageUrl),
                R.drawable.ic_placeholder_vod,
                PopularCalveVioBindTask(
                    this,
                    preview
                ),
                PopularCalveVioBindTask(
                    preview,
                    this
                )
            )
            // Progress is derived from last position, duration and the watched flag.
            ImageLoader.setupProgress(
                preview.lastLocation,
                preview.duration,
                progress,
                preview.watched
            )

            w3_2.B(preview.availability, preview.availabilityColor, availability)
            // Focus styling goes on the border overlay and follows focus changes on the item root.
            bindFocusListener(preview, border.root, root, holder)
        }
    }

}
