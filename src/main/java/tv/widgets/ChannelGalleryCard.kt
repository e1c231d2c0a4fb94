/*
 * A Leanback card that inflates the channel gallery layout into itself and exposes its preview
 * image, title, subtitle and channel-number views through getters that callers fill in. The
 * preview image fades in through one reusable ObjectAnimator, which starts when the card is
 * attached while the image is fully transparent. Detaching cancels the fade and restores full
 * opacity, so a recycled card never stays half-faded. The subtitle is set up as a single-line
 * marquee that repeats indefinitely.
 */
package tv.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import app.ui.binding.IncludedLayoutBinding
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import listeners.UpdateListener

class ChannelGalleryCard(context: Context?) : BaseCardView(context, null) {
    /**
     * Built once in init and reused on every attach. It animates only the preview image's alpha.
     */
    private val fadeAnimator: ObjectAnimator
    var isAttached = false
    var updateListener: UpdateListener? = null
    private val handler = Handler()
    private val binding: IncludedLayoutBinding

    init {
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        val root = LayoutInflater.from(context)
            .inflate(R.layout.view_tv_channel_gallery, this, false)
        addView(root)
        binding = IncludedLayoutBinding.bind(root)
        // With a single target value, the animator starts from whatever alpha the image has at
        // start time and ends at 1.
        fadeAnimator = ObjectAnimator.ofFloat(binding.galleryAssetPreview, View.ALPHA, 1f)
            .apply {
                // The duration is the platform's short animation time, read from resources.
                duration = binding.galleryAssetPreview.resources.getInteger(android.R.integer.config_shortAnimTime)
                    .toLong()
            }

        with(binding.galleryAssetSubtitle) {
            setSingleLine()
            setHorizontallyScrolling(true)
            // MARQUEE ellipsizing scrolls only while the TextView is focused or selected, so the
            // subtitle must be able to take focus.
            isFocusableInTouchMode = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
            // -1 repeats the marquee indefinitely
            marqueeRepeatLimit = -1
        }
    }

    /**
     * Returning false lets alpha changes on this card draw without an offscreen buffer.
     */
    override fun hasOverlappingRendering() = false

    fun getImage(): ImageView = binding.galleryAssetPreview

    fun getTitle(): TextView = binding.galleryAssetTitle

    fun getSubtitle(): TextView = binding.galleryAssetSubtitle

    fun getNumber(): TextView = binding.galleryAssetChannelNumber

    var channelId = ""

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
        binding.galleryAssetPreview.run {
            // The fade runs only for an image that is fully transparent, for example one faded out
            // by a loader. An image at any other alpha is left as it is.
            if (alpha == 0f) {
                this.alpha = 0f
                if (isAttached) {
                    fadeAnimator.start()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        isAttached = false
        // The fade is cancelled first and alpha is then forced to 1, so an interrupted fade does
        // not leave the image partly transparent.
        fadeAnimator.cancel()
        binding.galleryAssetPreview.alpha = 1f
        super.onDetachedFromWindow()
    }

    fun setupState(newState: AssetPreview.PurchaseState) {}

    fun setChannelNumber(number: Int?) {
        // A null number clears the text. Otherwise the number is formatted with %d after the fixed
        // prefix character, so 12 gives that prefix followed by "12".
        getNumber().text = number?.let { String.format("\u2116%d", it) } ?: ""
    }

    var timeEnd = 0L
}
