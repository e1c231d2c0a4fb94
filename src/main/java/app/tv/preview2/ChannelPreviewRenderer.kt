/*
 * Binds channel preview cards in security mode: title, availability text and colour, the poster
 * image and a focus listener. The poster is loaded from the thumbnail URL when one is set, along
 * with a signature timestamp stored in the image view's tag; otherwise the channel logo is loaded.
 * Partial rebinds that carry Thumbnail payloads replace thumbnailUrl and reload the image.
 */
package app.tv.preview2

import ads.thumbnails.Thumbnail
import app.binding.ChannelPreviewBinding
import m0.DispatchLambda
import app.dispatch4.DispatchingLambda
import app.hashing.ChannelSelectionUtils
import solretix.PreviewViewHolder as ChannelEvent
import helpers.ImageLoader
import app.presentation.isSecurityModeChannel
import app.preview2.PreviewBinder
import app.preview2.PreviewViewFactory
import solretix.PreviewViewHolder
import app.tv.listeners.MultiFocusListener
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.ixdezo.android.domain.model.asset.live.ChannelType

class ChannelPreviewRenderer(
    delegate: PreviewViewFactory
) : DelegatingPreviewRenderer(delegate), PreviewBinder {
    override fun matches(widgetPreview: WidgetPreview): Boolean = canShowPreview(widgetPreview)

    override fun canShowPreview(widgetPreview: WidgetPreview): Boolean {
        return widgetPreview.isSecurityModeChannel()
    }

    /**
     * The casts require a ChannelPreview and a ChannelEvent holder; a binding of another type
     * returns before any view is set.
     */
    override fun bind(i: Int, widgetPreview: WidgetPreview, holder: PreviewViewHolder) {
        val channelBasePreview: ChannelBasePreview = widgetPreview as ChannelBasePreview
        val viewHolder = holder as ChannelEvent
        val preview = channelBasePreview as ChannelBasePreview.ChannelPreview
        val binding = viewHolder.binding as? ChannelPreviewBinding ?: return
        val tvSecurityModeViewText = binding.availabilityText
        binding.titleText.setText(preview.channelName)
        tvSecurityModeViewText.setText(preview.availability)
        tvSecurityModeViewText.setTextColor(preview.availabilityColor)
        bindImage(viewHolder, preview)
        binding.rootLayout.onFocusChangeListener = MultiFocusListener(binding, viewHolder, channelBasePreview, 2)
    }

    /**
     * A null URL is passed as an empty string, with no timestamp and no previous tag.
     */
    fun loadImageUrl(viewHolder: ChannelEvent, url: String?) {
        val binding = viewHolder.binding as? ChannelPreviewBinding ?: return
        ImageLoader.loadSizedImage(
            binding.posterImage,
            url ?: "",
            null,
            null,
            DispatchLambda(15, this, viewHolder),
            352
        )
    }

    fun bindImage(viewHolder: ChannelEvent, preview: ChannelBasePreview.ChannelPreview) {
        if (!preview.thumbnailUrl.isNullOrEmpty()) {
            val binding = viewHolder.binding as? ChannelPreviewBinding
            // A missing tag reads as 0, so the first bind of a non-virtual channel always
            // refreshes, because now minus 0 exceeds 9000. With a tag of 1000 and a current time
            // of 8000, the difference of 7000 keeps the old value.
            val tag = binding?.posterImage?.getTag(R.id.tag_signature_timestamp) as? Long
            var currentTime = tag ?: 0L
            val now = System.currentTimeMillis()
            var timeToSet: Long? = null
            // Virtual channels pass a null timestamp and never write the tag.
            if (preview.channelType != ChannelType.VIRTUAL) {
                // The signature timestamp is renewed once it is older than 9 seconds
                if (now - currentTime > 9000) {
                    timeToSet = now
                    val refreshedBinding = viewHolder.binding as? ChannelPreviewBinding
                    refreshedBinding?.posterImage?.setTag(R.id.tag_signature_timestamp, now)
                } else {
                    timeToSet = currentTime
                }
            }
            val imageBinding = viewHolder.binding as? ChannelPreviewBinding ?: return
            // The loader receives the chosen timestamp and the previously stored tag, which is
            // null when no Long was stored.
            ImageLoader.loadSizedImage(
                imageBinding.posterImage,
                preview.thumbnailUrl!!,
                timeToSet,
                tag,
                DispatchingLambda(this, viewHolder, preview, 24),
                280
            )
        } else {
            loadImageUrl(viewHolder, preview.logo)
        }
    }

    override fun hasPreviews(list: MutableList<Any?>): Boolean {
        // Only the last payload is checked. For example, a list of a Thumbnail followed by another
        // payload reports false, even though bindPreview would use the Thumbnail.
        return list.isNotEmpty() && list.last() is Thumbnail
    }

    override fun bindPreview(i: Int, widgetPreview: WidgetPreview, list: MutableList<Any?>, holder: PreviewViewHolder) {
        val previewBase = widgetPreview as ChannelBasePreview
        val viewHolder = holder as ChannelEvent
        // Only Thumbnail payloads are collected; with several, each one rebinds in order and the
        // last URL stays in the preview.
        val thumbnails = ChannelSelectionUtils.newEmptyList("payloads", list)
        for (payload in list) {
            if (payload is Thumbnail) {
                thumbnails.add(payload)
            }
        }
        for (thumbnail in thumbnails) {
            // Previews that are not ChannelPreview are skipped without rebinding.
            if (thumbnail is Thumbnail && previewBase is ChannelBasePreview.ChannelPreview) {
                previewBase.thumbnailUrl = thumbnail.thumbnailUrl
                bindImage(viewHolder, previewBase)
            }
        }
    }
}
