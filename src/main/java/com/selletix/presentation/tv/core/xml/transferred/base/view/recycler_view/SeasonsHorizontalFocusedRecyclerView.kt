/*
 * A horizontal fast-scroll list of seasons that allows focus search from any view and reports no
 * pair from getPairAt. Its getDefaultFocusSearchResult holds focus at the list's edges, based on
 * the outside focus listener's reply.
 */
package com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import app.tvplatform.ViewUtils
import app.view2.FixedSizeHolder
import app.view2.ViewHolderWrapper

class SeasonsHorizontalFocusedRecyclerView constructor(context: Context, attrs: AttributeSet?) :
    FastScrollHorizontalRecyclerView(context, attrs, 0) {

    override fun isFocusSearchAllowed(direction: Int, fromView: View?): Boolean = true

    override fun getDefaultFocusSearchResult(focused: View?, candidate: View?, direction: Int): View? {
        val currentChildPosition = focusablePositionChangedListener?.readCurrent()?.second ?: 0
        val focusSearchBehavour = outsideFocusSearchListener?.create(direction, focused)

        return when(focusSearchBehavour) {
            is ViewHolderWrapper -> focusSearchBehavour.view
            FixedSizeHolder.INSTANCE -> {
                return when {
                    ViewUtils.isForwardDirection(direction) -> {
                        val newPosition = currentChildPosition + 1
                        // A forward move returns null when no holder is bound at the next
                        // position, for example current 2 with nothing at 3. A missing listener
                        // value counts as position 0.
                        return if (findViewHolderForAdapterPosition(newPosition) == null) null
                        else when (direction) {
                            FOCUS_LEFT -> focused // не позволяем уйти
                            else -> candidate
                        }
                    }
                    direction == FOCUS_LEFT -> focused // не позволяем уйти
                    else -> candidate
                }
            }
            null -> if (ViewUtils.isForwardDirection(direction)) null else candidate
            else -> candidate
        }
    }

    override fun getPairAt(direction: Int): Pair<Boolean, View?> {
        // Always false with no view, so callers of getPairAt never get a target from this list.
        return false to null
    }
}
