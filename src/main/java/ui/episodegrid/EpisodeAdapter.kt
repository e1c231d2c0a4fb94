/*
 * Binds episode previews into shelf cells: a title, a label shown only for free episodes, a cover
 * image sized to the view, and a watch-progress indicator. View creation comes from the base
 * class; this adapter recognises only EpisodePreview and fills an ImageProgressBinding.
 */
package ui.episodegrid

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview

import app.tvplatform.setTextOrHide
import app.tvplatform.visibleOrGone
import app.image2.ImageUrlProvider
import app.binding.ImageProgressBinding

import helpers.ImageLoader

import solretix.PreviewViewHolder
import app.ui.row.ShelfViewHolder

class EpisodeAdapter(
    holderFactory: PreviewViewFactory
) : EpisodeGridAdapterBase(holderFactory) {

    override fun matches(preview: WidgetPreview) = preview is EpisodeGridBasePreview.EpisodePreview

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        // Both casts throw ClassCastException for any other preview or holder type.
        preview as EpisodeGridBasePreview.EpisodePreview
        holder as ShelfViewHolder
        // A null binding skips binding entirely. A non-null binding of another type throws.
        val binding = holder.binding as ImageProgressBinding? ?: return

        binding.title.setTextOrHide(preview.episode.name)
        binding.text.visibleOrGone(preview.episode.paymentLabel.isFree())

        binding.image.apply {
            // Sizes are read at bind time. Before layout they are 0 and are passed on unchanged.
            val width = binding.image.width
            val height = binding.image.height

            ImageLoader.loadImage(
                this,
                EpisodeGridBasePreview.EpisodePreview.resolveImageUrl(preview, width, height, ImageUrlProvider.getInstance()),
                R.drawable.ic_placeholder_compilations,
                {},
                {}
            )
        }

        // Progress comes from the episode's last location, its duration and its watched flag.
        ImageLoader.bindProgress(
            preview.episode.lastLocation,
            preview.episode.duration,
            binding.progress,
            preview.episode.isWatched
        )
    }
}
