package app.imageloading

import android.widget.ImageView
import com.bumptech.glide.b_2

fun loadImage(url: String, imageView: ImageView) {
    imageView.apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        b_2.f(this)
            .o(url)
            .y(ImageLoadListener(this, 0))
            .C(this)
    }
}
