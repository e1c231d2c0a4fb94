package app.tv.listeners

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.f_2

/**
 * The info tooltip of the asset details panel: shown above the button with the given id inside the
 * container, and removed from it again.
 */
object InfoTooltip {

    @JvmStatic
    fun showTooltip(text: String, container: ViewGroup, anchorId: Int) {
        f_2.showInfoTooltip(text, container, anchorId, true)
    }

    @JvmStatic
    fun hideTooltip(container: View) {
        f_2.removeInfoTooltip(container)
    }
}
