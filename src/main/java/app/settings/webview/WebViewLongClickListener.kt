package app.settings.webview

import android.view.View

/** Consumes long presses on the info page's web view, so the default text selection never opens. */
class WebViewLongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean = true
}
