package app.imageloading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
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
            // The image view's background takes the colour of the image's most populous swatch.
            else -> {
                val imageView = holder as AppCompatImageView
                val paletteColor: Int? = Palette.from(resource.toBitmap()).generate().dominantSwatch?.rgb
                if (paletteColor != null) {
                    // mutate lets the tint stay off other views that share this drawable's state.
                    // No tint is applied without a dominant swatch.
                    val background = imageView.background.mutate()
                    background.setTint(paletteColor)
                    imageView.background = background
                }

                imageView.setImageDrawable(resource)
                return true
            }
        }
    }
}
