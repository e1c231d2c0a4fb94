package images

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows an asset's logo: the image at the url loads into the view and its container shows; with
 * no url the container is hidden.
 */
fun loadLogo(url: String?, imageView: ImageView, container: View) {
    if (url.isNullOrBlank()) {
        container.visibility = View.GONE
        return
    }
    container.visibility = View.VISIBLE
    Glide.with(imageView).load(url).into(imageView)
}
