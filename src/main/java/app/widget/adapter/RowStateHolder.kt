package app.widget.adapter

import android.view.View

/**
 * Keeps which grid items are activated, by persist id, and the views bound for them; an
 * activated view shows the activated state.
 */
class RowStateHolder {
    private val activatedIds = mutableSetOf<Any>()
    val activatedViews = mutableMapOf<Any, View>()

    /** Records [view] as the view of [persistId] and gives it the item's activated state. */
    fun bindView(persistId: Any, view: View) {
        view.isActivated = persistId in activatedIds
        if (view.isActivated) activatedViews[persistId] = view
    }

    fun setActivated(persistId: Any?, activated: Boolean) {
        if (persistId == null) return
        if (activated) {
            activatedIds.add(persistId)
            activatedViews[persistId]?.isActivated = true
        } else {
            activatedIds.remove(persistId)
            activatedViews.remove(persistId)?.isActivated = false
        }
    }
}
