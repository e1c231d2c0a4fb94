/*
 * Binds episode grid previews: matches accepts EpisodePreview, and bind fills the holder's binding
 * with badges, the preview image and the watch progress. Each step reads only the preview and
 * writes only its own views, so their order does not affect the result. bind throws
 * ClassCastException on the wrong preview or holder type, but a holder whose binding is null is
 * left untouched.
 */
package app.calvevio

import app.binding.EpisodeGridPreviewBinding
import helpers.ImageLoader
import app.image2.ImageUrlProvider
import app.preview2.PreviewViewFactory
import app.presentation.delegate.DelegatingViewInflater
import app.tvplatform.visible
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
import app.ui.holder2.EpisodeViewHolder
import solretix.PreviewViewHolder

class EpisodePreviewBinder(parent: PreviewViewFactory) : DelegatingViewInflater(parent) {

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        val vodPreview = preview as EpisodeGridBasePreview.EpisodePreview
        val vodHolder = holder as EpisodeViewHolder
        // A null binding returns without binding anything; a non-null binding of another type
        // throws ClassCastException.
        val itemBinding = vodHolder.binding as EpisodeGridPreviewBinding? ?: return
        bindEpisodePreview(vodPreview, itemBinding)
    }

    override fun matches(preview: WidgetPreview) = preview is EpisodeGridBasePreview.EpisodePreview

    private fun bindEpisodePreview(
        preview: EpisodeGridBasePreview.EpisodePreview,
        binding: EpisodeGridPreviewBinding,
    ) {
        bindBadges(preview, binding)
        bindImages(preview, binding)
        bindProgressBar(preview, binding)
    }

    private fun bindBadges(preview: EpisodeGridBasePreview.EpisodePreview, binding: EpisodeGridPreviewBinding) {
        // The new badge follows the highlighted flag and the free badge follows the episode's
        // payment label, so a recycled view is reset both ways.
        binding.newBadge.visible(preview.highlighted)
        binding.freeBadge.visible(preview.episode.paymentLabel.isFree)
    }

    private fun bindImages(preview: EpisodeGridBasePreview.EpisodePreview, binding: EpisodeGridPreviewBinding) {
        // The size is read at bind time; a view that has not been laid out yet reports 0 for both,
        // and that 0 goes into the URL request.
        val width = binding.previewImage.width
        val height = binding.previewImage.height
        val urlProvider = ImageUrlProvider.getInstance()
        // The compilations placeholder drawable is used, and the two callbacks do nothing.
        ImageLoader.loadImage(
            binding.previewImage,
            EpisodeGridBasePreview.EpisodePreview.imageUrl(preview, width, height, urlProvider),
            R.drawable.ic_placeholder_compilations,
            {},
            {},
        )
    }

    private fun bindProgressBar(preview: EpisodeGridBasePreview.EpisodePreview, binding: EpisodeGridPreviewBinding) {
        // Progress comes from the last watched location against the duration, and the watched flag
        // is passed along with them.
        ImageLoader.bindProgress(
            preview.episode.lastLocation,
            preview.episode.duration,
            binding.progressBar,
            preview.episode.isWatched,
        )
    }
}
