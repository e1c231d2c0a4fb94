package focus

import com.selletix.presentation.tv.core.recycler.view.core.VerticalFocusedRecycledView

/**
 * Posted by a vertical list once a child has taken focus while a focus request was pending: the
 * request is done, and the list's follow-up [VerticalFocusedRecycledView.runnable] runs.
 */
class ChildFocusRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        val view = target as VerticalFocusedRecycledView
        view.focusRequestPending = false
        view.runnable?.run()
    }
}
