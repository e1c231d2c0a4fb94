package animations

import android.view.View

/** The focus scaling of a list's items. */
interface FocusScaleAnimation {
    fun scaleUp(view: View)

    fun scaleDown(view: View)
}

/** Provides a list's focus animations: runs a step with a column's animation once it has completed. */
interface Action {
    val doActionIfAnimationCompleted: ((Int, (FocusScaleAnimation?) -> Unit) -> Unit)?
}
