// The project's view visibility extensions, written from their callers.
package app.tvplatform

import android.view.View

/** VISIBLE when true, GONE otherwise. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** Same as [setVisible]: VISIBLE when true, GONE otherwise. */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Same as [setVisible]: VISIBLE when true, GONE otherwise. */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** VISIBLE, or GONE when [visible] is false. */
fun View.visible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** VISIBLE when true, INVISIBLE otherwise, so the view keeps its place in the layout. */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Shows [text], or hides the view (GONE) when it is null or empty. */
fun android.widget.TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    visibleOrGone(!text.isNullOrEmpty())
}
