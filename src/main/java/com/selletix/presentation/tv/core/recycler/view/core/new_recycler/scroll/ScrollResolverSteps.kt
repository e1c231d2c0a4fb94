package com.selletix.presentation.tv.core.recycler.view.core.new_recycler.scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.focus.FocusAwareRecyclerView
import kotlinx.coroutines.delay
import orientation.OrientationDirection
import paging.bounds.AnimationController
import paging.bounds.DontHold

/*
 * The steps DefaultScrollResolver runs when a held key ends an infinite scroll.
 */

/** Suspends until the animation has stopped running, checking once per frame. */
suspend fun AnimationController.waitForAnimatorIdle() {
    while (isRunning()) {
        delay(16)
    }
}

/** Brings the item the scroll stopped on into view (the list's layout manager never scrolls for focus) and focuses it. */
fun finishScrollToItem(v: View, recyclerView: FocusAwareRecyclerView, direction: OrientationDirection) {
    recyclerView.getChildAdapterPosition(v).takeIf { it != RecyclerView.NO_POSITION }?.let { recyclerView.scrollToPosition(it) }
    v.requestFocus()
}

/**
 * Stops the running animation and clears the hold; unless focus is handed to the parent list,
 * the found item (or else the current view) is then focused.
 */
suspend fun handleStopInfinityScroll(
    position: Int,
    resolver: DefaultScrollResolver,
    direction: OrientationDirection,
    foundChild: View?,
    recyclerView: FocusAwareRecyclerView,
    passToParent: Boolean,
    v: View?
) {
    DefaultScrollResolver.activeAnimator?.stop()
    DefaultScrollResolver.holdTracker.state.value = DontHold.DEFAULT
    if (passToParent) return
    val target = foundChild ?: v ?: return
    resolver.scrollToItemAfterStop(direction, target, recyclerView)
}

/** After a key release the running animation stops and the focused item is settled on. */
suspend fun DefaultScrollResolver.onKeyUpDelayed(direction: OrientationDirection, recyclerView: FocusAwareRecyclerView?) {
    val focused = recyclerView?.focusedChild ?: return
    DefaultScrollResolver.activeAnimator?.stop()
    scrollToItemAfterStop(direction, focused, recyclerView)
}

/** Scrolls the list to its focused item's adapter position. */
fun DefaultScrollResolver.runScrollToFocused(recyclerView: FocusAwareRecyclerView?) {
    val focused = recyclerView?.focusedChild ?: return
    val position = recyclerView.getChildAdapterPosition(focused)
    if (position != RecyclerView.NO_POSITION) {
        recyclerView.post { recyclerView.smoothScrollToPosition(position) }
    }
}
