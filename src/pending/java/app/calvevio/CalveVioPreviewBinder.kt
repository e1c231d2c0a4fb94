/*
 * Binds CalveVioPreview data into CalveVioViewHolder rows, and bind casts the preview and the
 * holder unchecked, relying on matches having accepted only this preview type. It resets the
 * container, loads a poster URL sized to the poster view with a placeholder, then sets the
 * progress bar and passes the availability data to w3_2.B.
 */
package app.calvevio

import android.widget.LinearLayout
import app.binding.CalveVioPreviewBinding
import helpers.ImageLoader
import app.preview2.PreviewViewFactory
import app.presentation.delegate.DelegatingViewInflater
import app.tvplatform.ViewUtils
import solretix.PreviewViewHolder
import app.image2.ImageUrlProvider
import viewholder2.CalveVioViewHolder
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview

class CalveVioPreviewBinder(
    previewViewFactory: PreviewViewFactory
) : DelegatingViewInflater(previewViewFactory) {

    override fun matches(preview: WidgetPreview): Boolean {
        return preview is CalveVioPreview
    }

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        val vodPreview = preview as CalveVioPreview
        val vodHolder = holder as CalveVioViewHolder
        // A holder without a binding ends the bind early and leaves the row as it was.
        val binding = vodHolder.binding as CalveVioPreviewBinding? ?: return

        ViewUtils.resetLayout(binding.container.root as LinearLayout)
        val imageLoader = ImageLoader
        val viewBounds = vodPreview
        val posterImage = binding.poster
        // The sizes are read at bind time, and before layout the view can report 0 for both, in
        // which case those zeros go to getImageUrl.
        val posterWidth = posterImage.width
        val posterHeight = posterImage.height
        val imageUrl = viewBounds.getImageUrl(posterWidth, posterHeight, ImageUrlProvider.getInstance())
        // Two callbacks of the same class, built with the argument order swapped, fill the last
        // two load slots.
        val listener = CalveVioUpdateAction(binding, viewBounds)
        val coverView = CalveVioUpdateAction(viewBounds, binding)

        imageLoader.load(
            posterImage,
            x4_2.K(imageUrl),
            R.drawable.ic_placeholder_vod,
            listener,
            coverView
        )
        ImageLoader.setProgress(
            vodPreview.lastLocation,
            vodPreview.duration,
            binding.progressBar,
            vodPreview.watched
        )
        w3_2.B(
            vodPreview.availability,
            vodPreview.availabilityColor,
            binding.availabilityView
        )
    }
}
