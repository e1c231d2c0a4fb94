/*
 * Binds a CalveVioPreview into a VodGridHolder's gallery layout. It builds a poster URL sized to
 * the poster view through a lazily created shared ImageUrlProvider. It then hands the poster load
 * to ImageLoader along with two CalveVioBindTask callbacks, and fills in progress, availability
 * and focus handling. Views are created by PreviewDelegate's shared factory, not here.
 */
package delegates2

import solretix.PreviewViewHolder
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.holders.AsyncViewHolderFactory
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import app.storage3.ConfigProvider
import holders.VodGridHolder
import app.image2.ImageUrlProvider
import helpers.ImageLoader

class CalveVioDelegate(
    holder: AsyncViewHolderFactory
) : PreviewDelegate(holder) {

    /**
     * Only CalveVioPreview models match, and bind depends on this, because it casts the model
     * straight to that type.
     */
    override fun matches(preview: WidgetPreview) = preview is CalveVioPreview

    override fun bind(
        position: Int,
        model: WidgetPreview,
        viewHolder: PreviewViewHolder
    ) {
        val preview = model as CalveVioPreview
        // Both casts throw ClassCastException if this delegate is given a model or holder of any
        // other type.
        val holder = viewHolder as VodGridHolder
        // With no binding the method returns early and leaves the recycled views as they were.
        val binding = holder.binding ?: return
        with(binding) {
            // These sizes are 0 until the poster has been laid out.
            val width = poster.width
            val height = poster.height
            // Lazily creates the shared URL provider
            if (ImageUrlProvider.instance == null) {
                synchronized(ImageUrlProvider::class.java) {
                    // The second check under the lock stops two threads that both saw null from
                    // each creating a provider.
                    if (ImageUrlProvider.instance == null) {
                        val provider = ImageUrlProvider()
                        provider.config = ConfigProvider(5)
                        ImageUrlProvider.instance = provider
                    }
                }
            }
            // Safe to assert non-null because the block above always assigns it.
            val urlProvider = ImageUrlProvider.instance!!
            // The URL is sized to the poster's current dimensions.
            val imageUrl = preview.getImageUrl(width, height, urlProvider)
            // The binding-first task is mode 0, which shows the title text, and the preview-first
            // task is mode 1, which loads the channel logo; ImageLoader decides which one runs.
            ImageLoader.load(
                poster,
                x4_2.K(imageUrl),
                R.drawable.ic_placeholder_vod,
                CalveVioBindTask(
                    this,
                    preview
                ),
                CalveVioBindTask(
                    preview,
                    this
                )
            )
            ImageLoader.setupProgress(
                preview.lastLocation,
                preview.duration,
                progress,
                preview.watched
            )

            w3_2.B(preview.availability, preview.availabilityColor, availability)
            // Focus styling goes on the border overlay.
            bindFocusListener(preview, border.root, root, holder)
        }
    }

}
