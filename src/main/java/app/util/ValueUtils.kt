package app.util

import android.content.Context

object ValueUtils {

    /** The screen width in pixels, or null while the display reports none. */
    fun screenWidth(context: Context): Int? =
        context.resources.displayMetrics.widthPixels.takeIf { it > 0 }
}
