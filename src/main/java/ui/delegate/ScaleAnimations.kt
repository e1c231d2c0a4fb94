package ui.delegate

import android.view.View
import animations.FocusScaleAnimation
import app.version.Lazy

/** Scales this item down through the focus animation [animation] holds, if it holds one. */
fun View.scaleDown(animation: Lazy<*>) {
    (animation.value as? FocusScaleAnimation)?.scaleDown(this)
}
