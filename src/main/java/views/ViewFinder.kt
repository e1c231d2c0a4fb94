package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.viewbinding.ViewBindings

/**
 * Looks up a child view by id under rootView (id first, as the screens call it); null when the
 * layout has no such view.
 */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)

    /** The same lookup, untyped, as the item factories call it. */
    @JvmStatic
    fun findChild(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    /** The view itself when it is focusable, else its first focusable descendant, depth first. */
    @JvmStatic
    fun findFocusTarget(view: View): View? {
        if (view.isFocusable) return view
        return (view as? ViewGroup)?.children?.firstNotNullOfOrNull { findFocusTarget(it) }
    }
}
