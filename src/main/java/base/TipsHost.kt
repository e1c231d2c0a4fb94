package base

import events.ToastEvent

/** A screen that shows navigation tips in its own tips container. */
interface TipsHost {
    fun showTips(event: ToastEvent)
}
