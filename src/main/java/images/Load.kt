package images

import android.widget.ImageView
import helpers.ImageLoader

/**
 * Loads the image at [url] into the view, [placeholder] when it fails; then [onLoaded] or [onFailed] runs
 * (the item binders' logo loads).
 */
fun ImageView.load(url: String, placeholder: Int, onFailed: () -> Any?, onLoaded: () -> Any?) =
    ImageLoader.loadImage(this, url, placeholder, { onLoaded() }, { onFailed() })
