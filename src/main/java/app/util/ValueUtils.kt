package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ValueUtils {

    /** The screen width in pixels, or null while the display reports none. */
    fun screenWidth(context: Context): Int? =
        context.resources.displayMetrics.widthPixels.takeIf { it > 0 }

    /** The activity [context] belongs to, unwrapping context wrappers; null when there is none. */
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
