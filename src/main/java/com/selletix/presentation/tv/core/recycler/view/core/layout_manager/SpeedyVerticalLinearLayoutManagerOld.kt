/*
 * Linear layout manager, with orientation chosen by the caller, whose programmatic smooth scrolls
 * run through a CenterSmoothScroller.
 */
package com.selletix.presentation.tv.core.recycler.view.core.layout_manager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CenterSmoothScroller

open class SpeedyVerticalLinearLayoutManagerOld(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    final override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // A fresh scroller is built on each call; state is ignored and position becomes the
        // target.
        val linearSmoothScroller: LinearSmoothScroller = CenterSmoothScroller(recyclerView.context, 2)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
