package app.view

import android.view.View
import android.view.ViewGroup

/**
 * Keeps a view's slot in its parent (parent, index, layout params and id) so another view can take
 * that slot and the original can be put back.
 */
class ViewReplacer(val originalView: View) {
    var currentView: View = originalView
    var shimmerView: View? = null
    var parent: ViewGroup? = null
    var index: Int = 0

    val layoutParams: ViewGroup.LayoutParams?
        get() = originalView.layoutParams

    val id: Int
        get() = originalView.id
}
