package app.tvplatform

import android.content.Context
import android.view.View

/** The string resource [id] in this context's locale. */
fun Context.stringById(id: Int): String = getString(id)

fun View.gone() {
    visibility = View.GONE
}
