/*
 * Binds VARIANT_B channel tiles. Each tile shows either a live thumbnail or the channel logo as a
 * fallback. bind() and the Thumbnail payload path both go through loadThumbnail(), which chooses
 * between the two. The timestamp of the last refresh is kept as a tag on the icon view, so it
 * stays with the recycled view rather than the preview. bindPreview() also writes the new
 * thumbnail URL onto the preview, so later full binds use it too.
 */
package app.widgets

import helpers.ImageLoader
import app.preview2.PreviewBinder
import app.preview2.PreviewViewFactory
import app.ui.widget.ViewVariantJ as ChannelVariantBViewHolder
import solretix.PreviewViewHolder
import app.binding.IconOverlayBinding
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import ads.thumbnails.Thumbnail
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelPreviewViewType
import com.ixdezo.android.domain.model.asset.live.ChannelType

class ChannelVariantBBinder(
    previewViewFactory: PreviewViewFactory
) : BaseWidgetAdapter(previewViewFactory), PreviewBinder {

    override fun matches(preview: WidgetPreview): Boolean = (preview as? ChannelBasePreview.ChannelPreview)?.viewType == ChannelPreviewViewType.VARIANT_B

    /**
     * Uses the same rule as matches, so this binder offers previews for exactly the tiles it
     * binds.
     */
    override fun canShowPreview(widgetPreview: WidgetPreview): Boolean = matches(widgetPreview)

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as ChannelBasePreview.ChannelPreview
        (holder as ChannelVariantBViewHolder).apply {
            loadThumbnail(holder, preview)
        }
    }

    /**
     * Loads the channel logo into the icon with no timestamps. If that load fails, the callback
     * puts the channel placeholder drawable on the icon instead.
     */
    fun loadFallbackImage(holder: ChannelVariantBViewHolder, preview: ChannelBasePreview.ChannelPreview) {
        (holder.binding as IconOverlayBinding?)?.apply {
            ImageLoader.loadSizedImage(
                icon,
                preview.logo,
                null,
                null,
                { (holder.binding as IconOverlayBinding?)?.icon?.setImageResource(R.drawable.ic_placeholder_channel) }, 352)
        }
    }

    fun loadThumbnail(holder: ChannelVariantBViewHolder, preview: ChannelBasePreview.ChannelPreview) {
        // A focused tile always shows the logo instead of the thumbnail.
        if (holder.itemView.isFocused) loadFallbackImage(holder, preview)
        else {
            if (preview.thumbnailUrl.isNullOrEmpty()) {
                loadFallbackImage(holder, preview)
            } else {
                (holder.binding as IconOverlayBinding?)?.let { binding ->
                    val image = binding.icon
                    // With no tag stored yet, this is 0L, so the first non-virtual load always
                    // counts as stale and stores the current time.
                    val lastLoadedTimestamp = image.getTag(R.id.tag_signature_timestamp) as? Long ?: 0L
                    // Worked example: last stamp 100000 and now 105000 gives a gap of 5000, which
                    // is within 9000, so 100000 is reused. At 110000 the gap is 10000, so 110000
                    // is stored and used.
                    val currentTimestamp = System.currentTimeMillis()
                    // virtual channels load without a refresh timestamp
                    val timestamp: Long? = if (preview.channelType == ChannelType.VIRTUAL) null
                    else if (currentTimestamp - lastLoadedTimestamp > 9000L) {
                        (holder.binding as IconOverlayBinding?)?.icon?.setTag(R.id.tag_signature_timestamp,
                            currentTimestamp)
                        // The tag is updated only on this branch. Virtual channels and fresh
                        // stamps leave it unchanged.
                        currentTimestamp
                    } else lastLoadedTimestamp
                    // The non-null assertion holds because the null-or-empty check above rules out
                    // null. If the thumbnail load fails, the callback falls back to the logo.
                    ImageLoader.loadSizedImage(image,
                        preview.thumbnailUrl!!,
                        timestamp,
                        lastLoadedTimestamp,
                        { loadFallbackImage(holder, preview) }, 280)
                }
            }
        }
    }

    /**
     * Returns true only when the first payload is a Thumbnail. An empty list gives false.
     */
    override fun hasPreviews(payloads: MutableList<Any?>): Boolean = payloads.isNotEmpty() && payloads.first() is Thumbnail

    override fun bindPreview(position: Int, preview: WidgetPreview, payloads: MutableList<Any?>, holder: PreviewViewHolder) {
        preview as ChannelBasePreview.ChannelPreview
        holder as ChannelVariantBViewHolder
        // first() throws on an empty list, so this is valid only when hasPreviews returned true
        // for the same payloads.
        val thumbnail = payloads.first() as Thumbnail
        // Changes the shared preview object, so the new URL outlives this payload update.
        preview.thumbnailUrl = thumbnail.thumbnailUrl
        holder.apply {
            loadThumbnail(this, preview)
        }
    }
}
