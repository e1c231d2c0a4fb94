/*
 * Vertical linear layout manager whose scrolling to a focused or requested child can be switched
 * off when it is built. It also always lays out 200 extra pixels beyond each edge. Both
 * child-rectangle request forms go through one flag check.
 */
package com.selletix.presentation.tv.core.recycler.view.core.layout_manager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * focusScrollEnabled is fixed for the manager's lifetime; when it is false, every child-rectangle
 * request reports that no scroll happened.
 */
open class SpeedyVerticalLinearLayoutManager constructor(
    private val focusScrollEnabled: Boolean
) :
    LinearLayoutManager(null, VERTICAL, false) {

    final override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean
    ): Boolean {
        // The four-argument form forwards with focusedChildVisible false, so both entry points
        // share the flag check below.
        return if (focusScrollEnabled)
            requestChildRectangleOnScreen(parent, child, rect, immediate, false)
        else false
    }

    final override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        return if (focusScrollEnabled)
            super.requestChildRectangleOnScreen(
                parent,
                child,
                rect,
                immediate,
                focusedChildVisible
            )
        else false
    }

    final override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)
        // Overwrites whatever super computed: index 0 is extra space at the start and index 1 at
        // the end, 200 each whatever the scroll state.
        extraLayoutSpace[0] = 200
        extraLayoutSpace[1] = 200
    }
}
