/*
 * Binds VOD preview cards in security mode. It sets the base fields, the title and the
 * availability text and colour. It loads a 16:9 poster chosen for the image view's current size,
 * with a compilations placeholder, and attaches a focus listener. Bind-time casts require a
 * CalveVioPreview and a VodViewHolder.
 */
package app.tv.preview2

import app.binding.VodPreviewBinding
import app.storage3.ConfigProvider
import app.ui.defaults.ProviderFactory
import solretix.PreviewViewHolder as VodViewHolder
import helpers.ImageLoader
import app.image2.ImageUrlProvider
import app.presentation.isSecurityModeVod
import app.preview2.PreviewViewFactory
import solretix.PreviewViewHolder
import app.tv.listeners.MultiFocusListener
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.ixdezo.android.domain.model.image.AspectRatio

class VodPreviewRenderer(
    delegate: PreviewViewFactory
) : DelegatingPreviewRenderer(delegate) {
    override fun matches(widgetPreview: WidgetPreview): Boolean {
        return isSecurityModeVod(widgetPreview)
    }

    /**
     * Bind fails fast with a cast exception unless it gets a CalveVioPreview and a VodViewHolder;
     * the shared base binding runs before the binding type is checked.
     */
    override fun bind(i: Int, widgetPreview: WidgetPreview, holder: PreviewViewHolder) {
        val preview = widgetPreview as CalveVioPreview
        val viewHolder = holder as VodViewHolder
        bindBase(i, preview, viewHolder)
        val binding = viewHolder.binding as? VodPreviewBinding ?: return
        val imageView = binding.posterImage
        // These are the view's current laid-out size, which is 0 before the first layout pass.
        val width = imageView.width
        val height = imageView.height
        val instance = ImageUrlProvider.instance
        // Creates the shared ImageUrlProvider lazily. The field is checked again under the class
        // lock, so concurrent first binds create only one instance and all later binds reuse it.
        val urlProvider: ImageUrlProvider =
            instance ?: synchronized(ImageUrlProvider::class.java) {
                var newInstance: ImageUrlProvider? = null
                if (ImageUrlProvider.instance == null) {
                    newInstance = ImageUrlProvider()
                    newInstance.imageSource = ConfigProvider(5)
                    ImageUrlProvider.instance = newInstance
                }
                ImageUrlProvider.instance!!
            }
        val imageUrl = e_2.W(
            width,
            height,
            preview.providerName,
            preview.images,
            urlProvider,
            AspectRatio.Aspect_16_9,
            true
        )
        // Text is set after the URL is chosen; the image loads last with the same placeholder on
        // every call.
        binding.titleText.setText(preview.title)
        binding.availabilityText.setText(preview.availability)
        binding.availabilityText.setTextColor(preview.availabilityColor)
        ImageLoader.loadImages(
            binding.posterImage,
            x4_2.K(imageUrl),
            R.drawable.ic_placeholder_compilations,
            ProviderFactory(21),
            ProviderFactory(21)
        )
        binding.rootLayout.setOnFocusChangeListener(
            MultiFocusListener(binding, viewHolder, preview, 3)
        )
    }
}
