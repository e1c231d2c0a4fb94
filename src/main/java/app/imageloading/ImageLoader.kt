/*
 * Loads a URL into an image view through Glide, scaled center-inside, with listener kind 0 showing
 * a placeholder on failure.
 */
package app.imageloading

import android.widget.ImageView
import com.bumptech.glide.Glide

fun loadImage(url: String, imageView: ImageView) {
    imageView.apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        Glide.with(this)
            .load(url)
            .listener(ImageLoadListener(this, 0))
            .into(this)
    }
}
