/*
 * A horizontal fast-scroll list of promo banners with a second level of horizontal focus. When a
 * banner child holds focus, a right press first moves focus inside that banner through
 * FocusFinder; only otherwise does the parent's handling run. getPairAt and focusSearch both use
 * findNextFocusInChild, and getPairAt also requests focus on the view it finds.
 * getDefaultFocusSearchResult picks the edge behaviour from the outside focus listener's reply.
 */
package com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import app.tvplatform.ViewUtils
import app.view2.FixedSizeHolder
import app.view2.ViewHolderWrapper

class PromoHorizontalFocusedRecyclerView constructor(context: Context, attrs: AttributeSet?) :
    FastScrollHorizontalRecyclerView(context, attrs, 0) {

    init {
        itemViewRootId = R.id.itemPromoBanner
    }

    override fun isFocusSearchAllowed(direction: Int, fromView: View?): Boolean {
        return when {
            // From the close button every direction but right is allowed. Any other non-null view
            // is allowed, since its id is never null, and a null fromView is refused.
            fromView?.id == R.id.bannerButtonClose -> direction != FOCUS_RIGHT
            fromView?.id != null -> true
            else -> false
        }
    }

    override fun getDefaultFocusSearchResult(focused: View?, candidate: View?, direction: Int): View? {
        // Falls back to position 0 when there is no listener or no current pair, so the forward
        // check then looks at position 1.
        val currentChildPosition = focusablePositionChangedListener?.readCurrent()?.second ?: 0
        val focusSearchBehavour = outsideFocusSearchListener?.create(direction, this.focusedChild)

        return when(focusSearchBehavour) {
            is ViewHolderWrapper -> focusSearchBehavour.view
            FixedSizeHolder.INSTANCE -> {
                if (ViewUtils.isForwardDirection(direction)) {
                    val newPosition = currentChildPosition + 1
                    // No holder at the next position means the focused item is the last one bound.
                    // For example, current 4 with nothing bound at 5.
                    if (findViewHolderForAdapterPosition(newPosition) == null) {
                        // последний релейтед - просто не двигаем фокус
                        return if (direction != FOCUS_LEFT) null else focused
                    }
                }

                if (direction != FOCUS_LEFT) candidate else focused
            }
            null -> if (ViewUtils.isForwardDirection(direction)) null else candidate
            else -> candidate
        }
    }

    public override fun scrollToFocusedPosition(position: Int, focused: View) {
        if (focused?.id == itemViewRootId) super.scrollToFocusedPosition(position, focused)
    }

    public override fun findViewAtPosition(position: Int, focusedChild: View): View? {
        return if (focusedChild.isFocused) {
            val targetPosition = if (position == NO_POSITION) 0 else position
            val targetFocusHolder = findViewHolderForAdapterPosition(targetPosition)
            targetFocusHolder?.itemView
        } else {
            focusedChild
        }
    }

    fun findNextFocusInChild(direction: Int, focused: View?): View? {
        if (direction != FOCUS_RIGHT) return null
        val viewGroup = this.focusedChild as? ViewGroup ?: return null
        if (!viewGroup.hasFocus()) return null
        return FocusFinder.getInstance().findNextFocus(viewGroup, focused, direction)
    }

    override fun getPairAt(direction: Int): Pair<Boolean, View?> {
        val nextFocusedView = findNextFocusInChild(direction, focusedChild?.findFocus())
        if (direction == FOCUS_RIGHT && focusedChild?.hasFocus() == true) {
            nextFocusedView?.requestFocus()
            return true to nextFocusedView
        }
        return super.getPairAt(direction)
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        val nextFocusedChild = findNextFocusInChild(direction, focused)
        // If the banner has no further view to the right, the focused view is returned, so a right
        // press on the banner's last control leaves focus where it is.
        if (direction == FOCUS_RIGHT && focusedChild?.hasFocus() == true) return nextFocusedChild ?: focused
        return super.focusSearch(focused, direction)
    }
}
