/*
 * Steers focus in a list whose items contain row lists, using the same shared position store as
 * those rows. For left and right moves, findFocusTarget finds the remembered row, finds the row
 * list tagged "focusedContainer" inside it, and returns that list's remembered item, its first
 * child, or the current view. scrollToFocusedPosition moves the store's key to the next row and
 * reports the old and new positions. A left move that finds nothing opens the menu.
 */
package com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.view2.PairConsumer
import contracts.OpenMenuContract
import navigation.currentPosition
import navigation.isHorizontal
import navigation.isVertical
import navigation.nextPosition
import app.row.IntCache as FocusablePositionStore
import app.recycler.focus.FocusAwareRecyclerView

open class FastScrollVerticalRecycledView : FocusAwareRecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Receives the previous and the next position from scrollToFocusedPosition.
     */
    var gridFocusPositionChangeListener: PairConsumer? = null

    /** Opened when focus would leave the list to the left and no view takes it. */
    var openMenuContract: OpenMenuContract? = null

    override fun focusSearch(focused: View?, direction: Int): View? {
        val result = super.focusSearch(focused, direction)
        if (result == null && direction == FOCUS_LEFT) openMenuContract?.openMenu()
        return result
    }

    final override fun findFocusTarget(direction: Int, focused: View): View? {
        // Up and down moves return null and are left to the normal search.
        if (isVertical(direction)) return null
        val (firstDimension, secondDimension) = (focusablePositionChangedListener as FocusablePositionStore?)?.readCurrent()
            ?: (0 to 0)
        // Any exception during the lookup counts as "no row list", which leads to falling back to
        // the focused view.
        val scrollableParent = try {
            findViewHolderForAdapterPosition(firstDimension)?.itemView?.findViewWithTag<FastScrollHorizontalRecyclerView>("focusedContainer")
        } catch (t: Throwable) {
            null
        }
        return (
            scrollableParent?.findViewHolderForAdapterPosition(secondDimension)?.itemView
                ?: (
                    scrollableParent?.let { parent ->
                        try {
                            parent.getChildAt(0)
                        } catch (t: Throwable) {
                            null
                        }
                    }
                        ?: focused
                    )
            )
    }

    final override fun scrollToFocusedPosition(direction: Int, nextFocused: View) {
        if (isHorizontal(direction)) {
            var currentPos = currentPosition()
            // With no current position, the adapter position of nextFocused is used, or 0; for
            // example, if nextFocused is item 3 and nextPosition gives 4, the key becomes 4 and
            // the listener gets (3, 4).
            if (currentPos == -1) {
                currentPos = getChildAdapterPosition(nextFocused)
                currentPos = if (currentPos != -1) currentPos else 0
            }
            val newPos = nextPosition(direction, currentPos)
            (focusablePositionChangedListener as FocusablePositionStore?)?.currentKey = newPos
            gridFocusPositionChangeListener?.accept(currentPos, newPos)
        }
    }
}
