package app.widget.adapter

import android.view.View

/**
 * Keeps which grid items are activated, by persist id, and the views bound for them; an
 * activated view shows the activated state. [activatedViews] holds only the activated items' views.
 */
class RowStateHolder {
    private val activatedIds = mutableSetOf<Any>()
    private val boundViews = mutableMapOf<Any, View>()
    val activatedViews = mutableMapOf<Any, View>()

    /** Records [view] as the view of [persistId] and gives it the item's activated state. */
    fun bindView(persistId: Any, view: View) {
        view.isActivated = persistId in activatedIds
        boundViews[persistId] = view
        if (view.isActivated) activatedViews[persistId] = view
    }

    fun setActivated(persistId: Any?, activated: Boolean) {
        if (persistId == null) return
        if (activated) {
            activatedIds.add(persistId)
            boundViews[persistId]?.let { it.isActivated = true; activatedViews[persistId] = it }
        } else {
            activatedIds.remove(persistId)
            activatedViews.remove(persistId)?.isActivated = false
        }
    }
}
