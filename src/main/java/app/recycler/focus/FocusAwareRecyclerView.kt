/*
 * RecyclerView base for TV focus handling that routes key events, focus searches and saved state
 * through pluggable helpers. Keys first go to the scroll controller, which may consume them. A
 * focus search must pass that controller's check, then runs through the interceptors, the
 * outside-search listener and the subclass's scroll and target hooks in resolveFocusSearch. Save
 * and restore are delegated to saveStateStrategy, which reaches the plain RecyclerView versions
 * through CallbackAdapter and the super_ wrappers.
 */
package app.recycler.focus

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.direction.DirectionMapper
import app.focus.rules.DropValidator
import app.observable.ObservableBinding
import app.recycler.restore.RestoreStateHandler
import app.recycler.restore.StateRestorer
import app.tvplatform.ScrollViewUtils as ViewUtils
import app.view2.FixedSizeHolder
import app.row.IntCache as FocusablePositionListener
import app.view2.ViewHolderFactory
import app.view2.ViewHolderWrapper
import com.selletix.presentation.tv.core.recycler.view.core.SecurityModeRecyclerView
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.scroll.DefaultScrollResolver
import orientation.IndexedPairSource
import orientation.ScrollController

abstract class FocusAwareRecyclerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RecyclerView(context, attrs, defStyleAttr), IndexedPairSource {

    /**
     * Set to the nearest FocusAwareRecyclerView ancestor on attach and cleared on detach; passed
     * to the scroll controller's check.
     */
    var parentRecycler: FocusAwareRecyclerView? = null
    /**
     * When null, saving returns null and restoring does nothing.
     */
    var saveStateStrategy: StateRestorer? by ObservableBinding(1, RestoreStateHandler(1), this)
    open var scrollController: ScrollController? = null
    var focusablePositionChangedListener: FocusablePositionListener? = null
    /**
     * Asked whenever a search leaves this list, finds nothing, or is dropped by an interceptor.
     */
    var outsideFocusSearchListener: ViewHolderFactory? = null

    val focusSearchInterceptors: MutableList<DropValidator> = ArrayList()

    final override fun onRestoreInstanceState(state: Parcelable?) {
        // Mode 0 lets the strategy run the plain RecyclerView restore with whatever state it
        // chooses.
        saveStateStrategy?.restoreState(this, state, CallbackAdapter(this, 0))
    }

    final override fun onSaveInstanceState(): Parcelable? {
        // The lambda gives the strategy the state RecyclerView itself would save.
        return saveStateStrategy?.saveState(this) { super.onSaveInstanceState() as SavedState? }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        saveStateStrategy?.preventStateRestoration(this)
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parentRecycler = ViewUtils.findAncestor(this) { it is FocusAwareRecyclerView } as? FocusAwareRecyclerView
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        parentRecycler = null
    }

    /**
     * scrollController must be null or a DefaultScrollResolver, or the cast throws. A non-null
     * answer from it ends dispatch, and the event never reaches RecyclerView.
     */
    final override fun dispatchKeyEvent(nativeEvent: KeyEvent?): Boolean {
        (scrollController as DefaultScrollResolver?)?.onKeyEvent(nativeEvent, focusedChild, this)?.let { return it }
        return super.dispatchKeyEvent(nativeEvent)
    }

    /**
     * Public ways into the superclass restore and save, since the final overrides hand those calls
     * to the strategy.
     */
    fun super_onRestoreInstanceState(state: Parcelable?) = invokeSuperOnRestoreInstanceState(state)

    fun super_onSaveInstanceState(): SavedState? = invokeSuperOnSaveInstanceState()

    private fun invokeSuperOnRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
    }

    private fun invokeSuperOnSaveInstanceState(): SavedState? {
        return super.onSaveInstanceState() as SavedState?
    }

    /**
     * Moves focus one step in direction from the focused child; the first value is always true.
     * When the found view's parent is a SecurityModeRecyclerView, that parent takes focus, yet the
     * found view itself is returned.
     */
    override fun getPairAt(direction: Int): Pair<Boolean, View?> {
        val orientation = DirectionMapper.toOrientation(direction)
        val offset = orientation?.offset ?: 0
        val visibleCount = childCount - offset
        val focusedIndex = children.toList().indexOf(focusedChild)
        // No focused child (index -1), or one among the last offset children, skips the search.
        val isFocusedVisible = focusedIndex >= 0 && focusedIndex < visibleCount
        // Example: with 10 items, last visible position 8 and offset 1, the test is 9 < 9, false,
        // so the search runs; with offset 2 it is 9 < 10 and the search is skipped.
        val isLastItemReached =
            (adapter?.let { adapter -> adapter.itemCount - 1 } ?: -1) < ViewUtils.lastVisiblePosition(this) + offset

        if (isFocusedVisible && !isLastItemReached) {
            val focusSearchResult = resolveFocusSearch(focusedChild, direction, null, inclusive = true, flags = 4)

            // Only a move into a security-mode parent is reported as a result
            var movedToParent = false
            if (focusSearchResult != null && focusSearchResult.parent is SecurityModeRecyclerView) {
                (focusSearchResult.parent as View).requestFocus()
                movedToParent = true
            } else if (focusSearchResult != null) {
                focusSearchResult.requestFocus()
            }

            return Pair(true, if (movedToParent) focusSearchResult else null)
        }

        return Pair(true, null)
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // Returning the focused view keeps focus where it is.
        if (!isFocusSearchAllowed(direction, focusedChild)) return focused
        val defaultFocusSearch = super.focusSearch(focused, direction)
        return resolveFocusSearch(focusedChild, direction, defaultFocusSearch, inclusive = false, flags = 8)
    }
    
    /**
     * Flag bit 4 ignores defaultSearchResult and runs RecyclerView's own search here. Bit 8, or
     * inclusive, makes every accepted target scroll into place. Example: getPairAt passes 4 with
     * inclusive true, so it searches afresh and scrolls; focusSearch passes 8, so it uses the
     * given result and scrolls.
     */
    internal fun resolveFocusSearch(
        focused: View?,
        direction: Int,
        defaultSearchResult: View?,
        inclusive: Boolean,
        flags: Int
    ): View? {

        val defaultResult = if (flags and 4 != 0) super.focusSearch(focused, direction) else defaultSearchResult
        val dropFocusSearchChain = flags and 8 != 0 || inclusive

        if (runFocusSearchInterceptors(focused, defaultResult, direction))
            return getDefaultFocusSearchResult(focused, defaultResult, direction)

        // The focused view, when it already holds focus, goes to the outside listener; the same
        // view without focus yields null on the next line.
        if (defaultResult == focused && defaultResult?.isFocused == true)
            return getDefaultFocusSearchResult(focused, defaultResult, direction)

        if (defaultResult == focused) return null

        // A null result or a view outside this list means the move leaves the list, so the outside
        // listener decides.
        if (defaultResult == null || ViewUtils.containsView(this, defaultResult).not()) {
            return getDefaultFocusSearchResult(focused, defaultResult, direction)
        }

        // A blocked target inside the list stops the move.
        if (ViewUtils.isFocusBlocked(this, defaultResult)) return null

        if (ViewUtils.containsView(this, defaultResult)) {
            // Without the scroll flag, only directions that ViewUtils counts as scroll directions
            // scroll first.
            if (dropFocusSearchChain || ViewUtils.isScrollDirection(direction)) {
                scrollToFocusedPosition(direction, defaultResult)
            }

            // The subclass may replace the target; null keeps the found view.
            return findFocusTarget(direction, defaultResult) ?: defaultResult
        } else {
            return getDefaultFocusSearchResult(focused, defaultResult, direction)
        }
    }

    /**
     * Hook for lists that scroll to an offset of their own; the base list does nothing.
     */
    open fun scrollToOffset(focusedPosition: Int, offset: Int, flag: Int) {
    }

    /**
     * Brings position into view, offset pixels from the start edge when the layout manager is a
     * linear one; smooth scrolling ignores the offset.
     */
    fun performScroll(smooth: Boolean, position: Int, offset: Int, flag: Int) {
        if (smooth) {
            smoothScrollToPosition(position)
            return
        }
        val manager = layoutManager
        if (manager is androidx.recyclerview.widget.LinearLayoutManager) {
            manager.scrollToPositionWithOffset(position, offset)
        } else {
            scrollToPosition(position)
        }
    }

    /**
     * Called before findFocusTarget, so the found view is already scrolled when the subclass picks
     * the final target.
     */
    abstract fun scrollToFocusedPosition(direction: Int, focusedView: View)
    abstract fun findFocusTarget(direction: Int, focusedView: View): View?

    open fun isFocusSearchAllowed(direction: Int, focusedView: View?): Boolean {
        // The resolver tells whether it takes the move itself (a held key's fast scroll); the
        // focus search runs when it does not.
        val scrollControllerAllowsFocus =
            (scrollController as DefaultScrollResolver?)?.scrollToNextItem(this, focusedView, direction, parentRecycler)?.not()
                ?: true

        // With no controller, or a null answer from it, the search is allowed.
        return scrollControllerAllowsFocus
    }

    /**
     * A ViewHolderWrapper sends focus to its view; FixedSizeHolder.INSTANCE, a null result or no
     * listener keeps defaultResult; any other result throws NoWhenBranchMatchedException.
     */
    open fun getDefaultFocusSearchResult(
        focused: View?,
        defaultResult: View?,
        direction: Int
    ): View? =
        when (val result = outsideFocusSearchListener?.create(direction, focused)) {
            is ViewHolderWrapper -> result.view
            FixedSizeHolder.INSTANCE, null -> defaultResult
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Stops at the first interceptor whose canDrop is true, so later ones are not called; an empty
     * list gives false.
     */
    internal fun runFocusSearchInterceptors(focused: View?, defaultResult: View?, direction: Int) =
        focusSearchInterceptors.firstOrNull {
            it.canDrop(defaultResult, focused, this, direction)
        } != null
}
