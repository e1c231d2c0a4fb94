package com.selletix.presentation.tv.core.recycler.view.core.new_recycler

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Когда используется GridLayoutManager в тв аапке нужно убирать скрол при фокусе на элементе
 */
class NoFocusScrollGridLayoutManager : GridLayoutManager {

    constructor(context: Context, span: Int) : super(context, span)
    /** A grid of [span] columns; the list's context is not needed to lay it out. */
    constructor(span: Int) : super(null as Context?, span)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Always false, so focus never moves the list; scrolling has to be done by the caller.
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

    /**
     * Always lays out an extra 200 px before and after the visible area.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)
        extraLayoutSpace[0] = 200
        extraLayoutSpace[1] = 200
    }
}
