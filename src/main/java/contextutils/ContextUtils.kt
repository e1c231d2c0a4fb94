package contextutils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** True when the context's activity is finishing or destroyed; a context with no activity is alive. */
fun isContextDestroyed(context: Context): Boolean {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is Activity) return current.isFinishing || current.isDestroyed
        current = current.baseContext
    }
    return false
}
