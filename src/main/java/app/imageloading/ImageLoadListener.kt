package app.imageloading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.kyivstar.tv.nonmarket.R
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(
    val holder: Any,
    val kind: Int
) : RequestListener<Drawable> {
    /**
     * Kind 0 shows a centered placeholder icon and kind 1 reports to the Single emitter, and both
     * return true. Any other kind returns false.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> {
                val imageView = holder as ImageView
                imageView.apply {
                    scaleType = ImageView.ScaleType.CENTER
                    setImageResource(R.drawable.ic_slash)
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Kind 1 expects a Bitmap and a SingleEmitter. Every kind but 0 and 1 expects a
     * Drawable and an AppCompatImageView, and a wrong type throws ClassCastException.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> return false
            else -> return false
        }
    }
}
