/*
 * Linear layout manager that never scrolls to bring a focused or requested child into view and
 * lays out 200 extra pixels past each edge.
 */
package com.selletix.presentation.tv.core.recycler.view.core.new_recycler

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Когда используется LinearLayoutManager в тв аапке нужно убирать скрол при фокусе на элементе
 */
class NoFocusScrollLinearLayoutManager : LinearLayoutManager {

    /**
     * Both constructors pass straight to LinearLayoutManager; the XML one takes its settings from
     * attrs.
     */
    constructor(context: Context, orientation: Int, reverse: Boolean) : super(
        context,
        orientation,
        reverse
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Returning false reports that no scroll happened; the five-argument form below does the same.
     */
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean
    ): Boolean {
        return false
    }

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        return false
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)
        // Replaces super's values with 200 at the start (index 0) and at the end (index 1).
        extraLayoutSpace[0] = 200
        extraLayoutSpace[1] = 200
    }
}
