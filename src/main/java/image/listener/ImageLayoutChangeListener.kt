/*
 * Holds back a Glide load into an ImageView until the view's next layout pass, then unregisters
 * itself so the load runs once. The request is resized only when both requested dimensions are
 * positive and keyed by the start time when one is given. It shows a placeholder and a 300 ms
 * cross-fade, and reports the result through ActionGlideRequestListener with action type 2, so
 * failure stack traces are printed.
 */
package image.listener

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.signature.ObjectKey
import com.kyivstar.tv.nonmarket.R
import helpers.ImageLoader

class ImageLayoutChangeListener(
    private val imageView: ImageView,
    private val url: String,
    private val requestWidth: Int,
    private val requestHeight: Int,
    private val startMillis: Long?,
    private val endMillis: Long?,
    private val onErrorAction: Function0<Any?>,
    private val onSuccessAction: Function0<Any?>
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself before loading means a later layout change does not start a second load.
        v.removeOnLayoutChangeListener(this)
        val factory = DrawableCrossFadeFactory.Builder(FADE_TIME).setCrossFadeEnabled(true).build()
        Glide.with(imageView.context).load(url)
            .apply {
                if (requestWidth > 0 && requestHeight > 0) {
                    override(requestWidth, requestHeight)
                }
                // The start time becomes part of the cache key, so a changed value skips the image
                // cached under the old one.
                startMillis?.let { signature(ObjectKey(it)) }
                // The previous version's time loads the cached image as a thumbnail while the new
                // one loads, as ImageLoader.loadSizedImage does when the view is already laid out.
                endMillis?.let { thumbnail(ImageLoader.thumbnailRequest(imageView.context, url, it)) }
                placeholder(R.drawable.ic_placeholder_compilations).clone()
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .listener(
                        ActionGlideRequestListener(
                            onErrorAction,
                            onSuccessAction,
                            2
                        )
                    )
                    .into(imageView)
            }
    }

    companion object {
        private const val FADE_TIME = 300
    }
}
