// Stands in for AndroidX TransitionManager under a minified name (a beginDelayedTransition).
package z9

import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager

object a0_2 {
    @JvmStatic
    fun a(sceneRoot: ViewGroup, transition: Transition?) = TransitionManager.beginDelayedTransition(sceneRoot, transition)
}
