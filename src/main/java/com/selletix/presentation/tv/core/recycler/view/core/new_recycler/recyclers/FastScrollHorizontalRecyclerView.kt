/*
 * Steers focus inside a row list whose remembered position lives in
 * focusablePositionChangedListener, read as an IntCache of (row key, item index) pairs with
 * gridPosition as this row's key. Up and down moves pick the remembered item and skip forward past
 * items that cannot take focus. scrollToFocusedPosition records where the next vertical move
 * should land, and requestFocus sends focus back to the remembered item. Left and right moves
 * first ask parentRecycler whether they are allowed, and a refused move keeps focus on the current
 * child.
 */
package com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.view2.FixedSizeHolder
import app.view2.ViewHolderWrapper
import navigation.isHorizontal
import navigation.isVertical
import navigation.nextPosition
import app.row.IntCache as FocusablePositionStore
import app.recycler.focus.FocusAwareRecyclerView
import views.children

open class FastScrollHorizontalRecyclerView : FocusAwareRecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    open var gridPosition: Int = 0

    open var itemViewRootId = -1

    /**
     * For left and right moves, an answer from parentRecycler overrides the base rule; without a
     * parent, or for vertical moves, the base class decides.
     */
    override fun isFocusSearchAllowed(direction: Int, currentFocused: View?): Boolean {
        if (isHorizontal(direction)) {
            parentRecycler?.isFocusSearchAllowed(direction, focusedChild)?.let { return it }
        }
        return super.isFocusSearchAllowed(direction, focusedChild)
    }

    /**
     * The result of outsideFocusSearchListener chooses the outcome: a ViewHolderWrapper supplies
     * its own view, and an unknown result keeps the system's candidate.
     */
    override fun getDefaultFocusSearchResult(focused: View?, candidate: View?, direction: Int): View? {
        val (_, secondDimension) = (focusablePositionChangedListener as FocusablePositionStore?)?.readCurrent() ?: (0 to 0)
        when (val searchResult = outsideFocusSearchListener?.create(direction, focused)) {
            FixedSizeHolder.INSTANCE -> {
                // A move along the row goes on only when the item after the stored position is
                // currently bound, as the seasons' and promo rows do; up and down leave the row.
                return if (isHorizontal(direction) && findViewHolderForAdapterPosition(secondDimension + 1) != null) {
                    candidate
                } else if (isHorizontal(direction)) {
                    null
                } else {
                    candidate
                }
            }

            // With no outside result, up and down yield no view from this list, while left and
            // right keep the candidate.
            null -> {
                return if (isVertical(direction)) {
                    null
                } else {
                    candidate
                }
            }

            is ViewHolderWrapper -> return searchResult.view
            else -> return candidate
        }
    }
    /**
     * Left and right moves return null so the normal search handles them.
     */
    final override fun findFocusTarget(direction: Int, focused: View): View? {
        if (isHorizontal(direction)) return null
        var (firstDimension, secondDimension) = (focusablePositionChangedListener as FocusablePositionStore?)?.readCurrent() ?: (0 to 0)
        // An empty (0, 0) reading points the store at this row's key before the item index is read
        // again.
        if (firstDimension == 0 && secondDimension == 0) {
            (focusablePositionChangedListener as FocusablePositionStore?)?.currentKey = gridPosition
        }
        secondDimension = (focusablePositionChangedListener as FocusablePositionStore?)?.readCurrent()?.second ?: 0
        var result: View? = findViewAtPosition(secondDimension, focused)
        // The loop ends when the view is focusable or when no view is bound there; for example, if
        // item 2 cannot take focus and nextPosition gives 3, item 3 is checked and (row, 3) is
        // stored.
        while (
            result?.isFocusable == false
        ) {
            val next = nextPosition(direction, secondDimension)
            // Running out of positions while already at item 0 means there is no target.
            if (next == -1 && secondDimension == 0) {
                result = null
                break
            }
            // A next position of -1 restarts the search at item 0 unless the search is already there.
            secondDimension = if (next != -1) next else 0
            secondDimension = if (next != -1) secondDimension else 0
            result = findViewHolderForAdapterPosition(secondDimension)?.itemView
            (focusablePositionChangedListener as FocusablePositionStore?)?.put(firstDimension, secondDimension)
        }
        // If no view is found, focus stays on the currently focused view.
        return result ?: focused
    }

    /**
     * For vertical moves, the first child of the focused item that has an adapter position (or 0)
     * is advanced with nextPosition and stored under gridPosition.
     */
    override fun scrollToFocusedPosition(direction: Int, nextFocused: View) {
        if (isHorizontal(direction).not()) {
            val newPos =
                focusedChild.children()
                    .map {
                        getChildAdapterPosition(it)
                    }.firstOrNull { it != -1 } ?: 0
            (focusablePositionChangedListener as FocusablePositionStore?)?.put(gridPosition, nextPosition(direction, newPos))
        }
    }

    /**
     * An index of -1 is read as item 0; the result is null when that item is not bound.
     */
    open fun findViewAtPosition(st: Int, focused: View): View? {
        val pos = if (st != -1) st else 0
        return findViewHolderForAdapterPosition(pos)?.itemView
    }

    /**
     * A refused left or right move returns the focused child, so focus does not move.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        return if (isHorizontal(direction) && isFocusSearchAllowed(direction, focusedChild).not()) {
            focusedChild
        } else {
            super.focusSearch(focused, direction)
        }
    }

    /**
     * Reports success whether or not the remembered item was bound and took focus.
     */
    final override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val pos = (focusablePositionChangedListener as FocusablePositionStore?)?.getValue(gridPosition) ?: 0
        findViewHolderForAdapterPosition(pos)?.itemView?.requestFocus()
        return true
    }
}
