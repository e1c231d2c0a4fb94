package viewlookup

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view by id among the children of an inflated item root (null when absent). */
object ViewFinder {
    @JvmStatic
    fun findChild(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
