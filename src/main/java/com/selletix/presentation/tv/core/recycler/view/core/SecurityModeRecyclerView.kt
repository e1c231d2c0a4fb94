/*
 * Grid recycler that keeps a remembered focus position in a FocusablePositionTracker, obtained by
 * casting focusablePositionChangedListener, and steers focus through it. scrollToFocusedPosition
 * writes a shifted position into the tracker on key presses, while requestFocus and
 * findFocusTarget read the tracker's second value back to choose the item that gets focus.
 * focusSearch adds grid edge rules and shows or hides a menu through menuVisibilityContract.
 * scrollToOffset scrolls only for grids of more than six items or at position zero.
 */
package com.selletix.presentation.tv.core.recycler.view.core

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.presentation.RecyclerFocusRunnable as FocusPositionRunnable
import contracts.SecurityModeScrollContract
import focus.FocusDownRunnable
import app.recycler.focus.FocusAwareRecyclerView
import app.row.IntCache as FocusablePositionTracker
import app.tvplatform.ViewUtils.getFocusedChildPosition as focusedChildPosition
import kotlin.math.ceil

class SecurityModeRecyclerView(context: Context, attrs: AttributeSet?) :
    FocusAwareRecyclerView(context, attrs, 0) {
    /**
     * Called with true when focus moves left from row 1 and with false on any rightward move, in
     * both cases only when the adapter holds more than six items.
     */
    var menuVisibilityContract: ((Boolean) -> Unit)? = null
    var securityModeScrollContract: SecurityModeScrollContract?
        get() = null
        set(value) {}

    /**
     * Ignores direction and rect and posts a FocusPositionRunnable for the tracked position (the
     * second value of the pair, or 0 without a tracker). It reports success at once, before the
     * posted focus change has run.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val position: Int = focusablePositionChangedListener?.let {
            (it as FocusablePositionTracker).readCurrent().second
        } ?: 0
        this.post(
            FocusPositionRunnable(
                this,
                position,
                1
            )
        )
        return true
    }

    override fun scrollToFocusedPosition(keyCode: Int, focusedView: View) {
        var position: Int = focusedChildPosition(this)
        // -1 means no focused child position was found; the focused view's adapter position is
        // tried next, and 0 is the last fallback.
        if (position == -1) {
            position = getChildAdapterPosition(focusedView!!)
            if (position == -1) {
                position = 0
            }
        }
        // Moves the tracked position by one grid step in the focus direction
        val num: Int
        // Examples: position 4 with 66 gives 6 and with 33 gives 3; any other key code yields 0
        // rather than keeping the position.
        num = when (keyCode) {
            17 -> position - 2
            66 -> position + 2
            33 -> position - 1
            130 -> position + 1
            else -> 0
        }

        // Keeps the tracker's first value and replaces only the second with num; without a tracker
        // nothing is stored.
        val firstPosition: Int = focusablePositionChangedListener?.let {
            (it as FocusablePositionTracker).readCurrent().first
        } ?: 0
        focusablePositionChangedListener?.let {
            (it as FocusablePositionTracker).put(firstPosition, num)
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // The default focus search runs first; the grid rules below may override its result with
        // null or with the focused view.
        val intent = super.focusSearch(focused, direction)
        if (null != focused) {
            val lm = layoutManager
            if (lm is GridLayoutManager) {
                val numberColumns = lm.spanCount
                val adapter_item_count = adapter?.itemCount
                if (null != adapter_item_count) {
                    // Any exception from getChildAdapterPosition skips every rule and returns the
                    // default result unchanged.
                    val result = runCatching {
                        getChildAdapterPosition(focused)
                    }
                    if (result.isSuccess) {
                        val position = result.getOrThrow()
                        when (direction) {
                            View.FOCUS_LEFT -> {
                                // For example, with 2 columns position 3 is row 1, so a left move
                                // from it can show the menu.
                                val row = position / numberColumns
                                if ((row == 1) && ((adapter?.itemCount ?: 0) > 6)) {
                                    menuVisibilityContract?.invoke(true)
                                }
                            }

                            View.FOCUS_UP -> {
                                // Returning null blocks upward focus for every position in the
                                // first column, e.g. 0, 2 and 4 with 2 columns.
                                if ((position % numberColumns) == 0) return null
                            }

                            View.FOCUS_RIGHT -> {
                                if (position != -1) {
                                    if ((adapter?.itemCount ?: 0) > 6) {
                                        menuVisibilityContract?.invoke(false)
                                    }
                                    // For example, 7 items in 2 columns give ceil(3.5) = 4 rows,
                                    // so a right move from position 6 (row 3) returns the focused
                                    // view and focus stays put.
                                    val totalRow =
                                        ceil(adapter_item_count / numberColumns.toDouble()).toInt()
                                    val row = position / numberColumns
                                    if (row == totalRow - 1) return focused
                                }
                            }

                            View.FOCUS_DOWN -> {
                                // Downward moves post a FocusDownRunnable with the position and
                                // column count, yet still return the default search result.
                                post(
                                    FocusDownRunnable(
                                        position,
                                        numberColumns,
                                        this,
                                        direction
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        return intent
    }

    override fun scrollToOffset(
        focusedPosition: Int,
        offset: Int,
        flag: Int
    ) {
        // Scrolls only when the grid holds more than six items or the position is zero
        val rowCounts = adapter?.itemCount
        // && binds tighter than ||, so this reads (count > 6) || position == 0. With 4 items,
        // position 2 does not scroll but position 0 does, even when there is no adapter.
        if (rowCounts != null && rowCounts > 6 || focusedPosition == 0) {
            performScroll(
                false,
                focusedPosition,
                offset,
                flag
            )
        }
    }

    /**
     * Uses the view holder at the tracked position (0 without a tracker) and falls back to
     * itemView when no holder is laid out there.
     */
    override fun findFocusTarget(
        focusDirection: Int,
        itemView: View
    ): View? = findViewHolderForAdapterPosition(
        focusablePositionChangedListener?.let {
            (it as FocusablePositionTracker).readCurrent().second
        } ?: 0
    )?.itemView ?: itemView

    /**
     * Focus search is never restricted here, whatever the direction or view.
     */
    override fun isFocusSearchAllowed(
        focusDirection: Int,
        itemView: View?,
    ): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
