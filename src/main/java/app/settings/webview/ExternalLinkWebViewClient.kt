/*
 * Stops the WebView from loading any URL that starts with www, http (which covers https) or
 * mailto:, by returning true. Other URLs go to the default handling. So does an exception while
 * reading the URL, after a message is logged.
 */
package app.settings.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.settings.info.WebActivity

class ExternalLinkWebViewClient(private val activity: WebActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        try {
            val url = request.url.toString()
            if (url.startsWith("www")
                || url.startsWith("http")
                || url.startsWith("mailto:")
            ) {
                return true
            }
        } catch (exception: Exception) {
            Timber.e(activity.getString(R.string.error_unknown))
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
