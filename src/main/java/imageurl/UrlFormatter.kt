package imageurl

import com.ixdezo.android.core.utils.Quality

/** Formats image URLs for the quality they are loaded in. */
object UrlFormatter {

    /** The URL of this image in [quality]; the original image is the URL as it stands. */
    fun String.formatUrl(quality: Quality): String = when (quality) {
        Quality.ORIGINAL -> this
    }
}
