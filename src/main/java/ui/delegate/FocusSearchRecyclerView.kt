/*
 * Steers D-pad focus in a RecyclerView by overriding focusSearch and reshaping the platform's
 * candidate. When the candidate lies in this list, focusSearch may open the menu at an infinity
 * row's border, refuse the move, report vertical moves to two listeners, or redirect focus into a
 * nested list at the remembered column while posting scale animations. Candidates outside the list
 * go to outsideFocusSearchListener, or open the menu on a left move. Subclasses must also
 * implement VerticalFocusedRecycledView, because the candidate path casts to it.
 */
package ui.delegate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import animations.Action
import app.version.Lazy
import app.view2.FixedSizeHolder
import app.row.IntCache as FocusablePositionChangedListener
import app.view2.ViewHolderFactory
import app.view2.ViewHolderWrapper
import com.selletix.presentation.tv.core.recycler.view.core.SecurityModeRecyclerView
import com.selletix.presentation.tv.core.recycler.view.core.VerticalFocusedRecycledView
import com.selletix.presentation.tv.core.recycler.view.core.models.FocusedAdapterType
import navigation.nextPosition as getFocusOffset
import app.tvplatform.ViewUtils.getFocusedChildPosition
import app.tvplatform.ViewUtils.containsView as isDescendantOf
import navigation.isHorizontal as isHorizontalFocusKey
import focus.isLastChildView
import navigation.isVertical as isVerticalFocusKey
import contracts.OpenMenuContract

abstract class FocusSearchRecyclerView constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Must be set through setAnimation or lazyHelper before a non-horizontal move reaches the
     * posted scaleDown, or reading it there throws.
     */
    private lateinit var animation: Lazy<*>
    open var maxItemsInRow: Int = 0
    abstract val recyclerType: FocusedAdapterType

    var outsideFocusSearchListener : ViewHolderFactory? = null
    var focusablePositionChangedListener: FocusablePositionChangedListener? = null
    var animationProvider: Action? = null
    var openMenuContract: OpenMenuContract? = null
    var hasInfinityRow: Boolean = false
    /**
     * A value of -1 means unset, and rows then hold maxItemsInRow + 1 items.
     */
    var infinityRowItemsSize: Int = -1

    /** Adapter position of the last focused child; -1 while none has had focus. */
    var lastFocusedPosition: Int = -1

    /** The list's helper, built on first use (a vertical list's scroll helper); the lazy the focus moves hand scaleDown. */
    var lazyHelper: kotlin.Lazy<Any?>? = null
        set(value) {
            field = value
            // A non-null value replaces animation with an adapter that reads through to it, while
            // null keeps the previous animation; whichever of this setter and setAnimation runs
            // last wins.
            if (value != null) animation = object : Lazy<Any?> { override fun getValue() = value.value; override fun isInitialized() = value.isInitialized() }
        }

    /** How many items the list keeps ahead of the focused one. */
    var focusThreshold: Int = 0

    fun setAnimation(animation: Lazy<*>) {
        this.animation = animation
    }

    final override fun focusSearch(focused: View?, direction: Int): View? {
        val nextFocus = super.focusSearch(focused, direction)
        val focusedTag = focused?.tag
        val nextTag = nextFocus?.tag
        if (nextFocus != null) {
            if (nextFocus != focused && isDescendantOf(this, nextFocus)) {

                val focusedChildPosition = kotlin.runCatching { getChildAdapterPosition(nextFocus) }.getOrDefault(-1)
                // Example: infinityRowItemsSize -1 and maxItemsInRow 4 give 5 items per row.
                // Position 9 then has rowPos 4, which equals the border below, so a left move
                // opens the menu. A position of -1 gives rowPos -1 and never matches.
                val itemsInRow = if (infinityRowItemsSize > -1) infinityRowItemsSize else maxItemsInRow + 1
                val rowPos = focusedChildPosition % itemsInRow
                if (hasInfinityRow && direction == View.FOCUS_LEFT) {
                    val infinityBorder = if (infinityRowItemsSize > -1) itemsInRow - 1 else maxItemsInRow
                    if (rowPos == infinityBorder) {
                        openMenuContract?.openMenu()
                        return null
                    }
                }
                // Returning null from focusSearch keeps focus where it is.
                if (isLastChildView(this, nextFocus)) {
                    return null
                }

                val verticalView = this as VerticalFocusedRecycledView
                if (isVerticalFocusKey(direction)) {
                    // Falls back from the focused child's position to the candidate's adapter
                    // position, then to 0.
                    val youAreHere = getFocusedChildPosition(verticalView)
                        .takeIf { it != -1 } ?: getChildAdapterPosition(nextFocus).takeIf { it != -1 } ?: 0
                    val targetRow = getFocusOffset(direction, youAreHere)
                    focusablePositionChangedListener?.currentKey = targetRow
                    verticalView.gridFocusPositionChangeListener?.accept(youAreHere, targetRow)
                }
                if (isHorizontalFocusKey(direction).not()) {
                    // Without a listener, row and column both default to 0.
                    val focusablePosition = focusablePositionChangedListener?.readCurrent() ?: (0 to 0)
                    val row = focusablePosition.first
                    val column = focusablePosition.second
                    // Any view tagged as focused container here fails the cast; the failure is swallowed
                    val unexpectedContainer = runCatching<SecurityModeRecyclerView?> {
                        if (findViewHolderForAdapterPosition(row)?.itemView?.findViewWithTag<View>("focusedContainer") != null) {
                            throw ClassCastException()
                        }
                        null
                    }.getOrNull()
                    if (unexpectedContainer != null) {
                        throw ClassCastException()
                    }
                    // Any failure in this lookup yields null, and focus then falls back to the
                    // candidate.
                    val focusedInnerChild: RecyclerView? = runCatching {
                        findViewHolderForAdapterPosition(row)?.itemView?.findViewWithTag<SecurityModeRecyclerView>("focusedContainer")
                    }.getOrNull()
                    val focusedItem = findViewHolderForAdapterPosition(row)?.itemView
                    // Posted so the animations run after this focusSearch has returned and the
                    // framework has moved focus.
                    post {
                        animationProvider?.doActionIfAnimationCompleted?.invoke(column) { animation ->
                            animation?.scaleUp(nextFocus)
                        }
                        focusedItem?.scaleDown(animation)
                    }

                    // Null when the row has no tagged inner list, or when that list's holder for
                    // column isn't laid out.
                    val innerView = focusedInnerChild?.findViewHolderForAdapterPosition(column)?.itemView
                    return innerView ?: nextFocus
                }
                return nextFocus
            } else if (focusedTag != nextTag && direction == View.FOCUS_LEFT) {
                openMenuContract?.openMenu()
            } else {
                // A ViewHolderWrapper swaps in its view, and any other result, null included,
                // keeps the platform's candidate.
                return when (val result = outsideFocusSearchListener?.create(direction, focused)) {
                    is ViewHolderWrapper -> result.view
                    FixedSizeHolder.INSTANCE -> nextFocus
                    else -> nextFocus
                }
            }
        } else if (focusedTag != nextTag && direction == View.FOCUS_LEFT) {
            // Reached when the platform found no candidate at all.
            openMenuContract?.openMenu()
        }
        return null
    }


}
