/*
 * A horizontal fast-scroll list for asset info panels that narrows its parent's focus handling.
 * Scrolling follows focus only when the focused view is the info-panel item root. A view lookup at
 * NO_POSITION falls back to position 0. Upward focus search gives null, and the scroll controller
 * always reads as null whatever is assigned.
 */
package com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import orientation.ScrollController as RecyclerViewScrollController

class AssetInfoHorizontalFocusedRecyclerView : FastScrollHorizontalRecyclerView {

    init {
        itemViewRootId = R.id.itemInfoAssetPanel
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    public override fun scrollToFocusedPosition(position: Int, focused: View) {
        if (focused?.id == itemViewRootId) super.scrollToFocusedPosition(position, focused)
    }

    public override fun findViewAtPosition(position: Int, focusedChild: View): View? {
        // When focusedChild itself holds focus, the result is the itemView of the holder at the
        // position, or null if no holder is bound there. For example, NO_POSITION looks up
        // position 0. Otherwise focusedChild is returned unchanged.
        return if (focusedChild.isFocused) {
            val targetPosition = if (position == NO_POSITION) 0 else position
            val targetFocusHolder = findViewHolderForAdapterPosition(targetPosition)
            targetFocusHolder?.itemView
        } else {
            focusedChild
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // focus never leaves the list upwards
        return when (direction) {
            FOCUS_UP -> null
            else -> super.focusSearch(focused, direction)
        }
    }

    // no scroll controller is used for this list
    override var scrollController: RecyclerViewScrollController?
        get() = null
        set(value) {}
}
