/*
 * Base for guided-step fragments that attaches a global layout listener to its root view once the
 * view exists. It also offers a helper that gathers the GuidedActionEditText views in a view tree.
 */
package app.leanback

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidedActionEditText
import java.util.ArrayList
import live.cache.CallbackDispatcher
import app.sportevent.listeners.SportEventLayoutListener

/**
 * LeakingThis is suppressed because layoutCallback passes this to CallbackDispatcher while a
 * subclass is still being constructed.
 */
@Suppress("LeakingThis")
abstract class EditTextAwareFragment : GuidedStepSupportFragment() {

    val layoutCallback = CallbackDispatcher(this, 4)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener(
            SportEventLayoutListener(
                view,
                this,
                2
            )
        )
    }

    companion object {
        // Recursively gathers every GuidedActionEditText below the given group
        @JvmStatic
        fun collectEditTexts(view: ViewGroup, result: ArrayList<View>) {
            // Walks depth-first in child order. Matches are appended, so result is never cleared,
            // and the walk does not search inside an edit text.
            for (i in 0 until view.childCount) {
                view.getChildAt(i).let {
                    when (it) {
                        is GuidedActionEditText -> result.add(it)
                        is ViewGroup -> collectEditTexts(it, result)
                    }
                }
            }
        }
    }
}
