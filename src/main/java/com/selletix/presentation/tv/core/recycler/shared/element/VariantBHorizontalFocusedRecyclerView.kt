/*
 * Horizontal fast-scroll recycler whose scrolls are sized by where the focused child sits rather
 * than by caller-supplied distances. Both scrollToOffset and scrollBy replace the horizontal
 * amount with computeFocusedChildOffset.
 */
package com.selletix.presentation.tv.core.recycler.shared.element

import android.content.Context
import android.util.AttributeSet
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import kotlin.math.abs

open class VariantBHorizontalFocusedRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : FastScrollHorizontalRecyclerView(context, attrs, 0) {

    /**
     * Distance of the focused child's left edge past the start margin plus the absolute preload
     * margin; e.g. left 300, preload -40 and margin 20 give 300 - 60 = 240, and no focused child
     * gives 0.
     */
    fun computeFocusedChildOffset(): Int {
        val marginStart =
            resources.getDimension(R.dimen.grid_item_margin_start_until_border)
        val preloadOffsetValue =
            resources.getDimension(R.dimen.grid_recycler_preload_margin_horizontal)
        val preloadOffset = abs(preloadOffsetValue)
        val offset = focusedChild?.let { child ->
            child.left - (preloadOffset + marginStart)
        } ?: return 0
        return offset.toInt()
    }

    final override fun scrollToOffset(
        focusedPosition: Int,
        offset: Int,
        flag: Int
    ) {
        // focusedPosition is ignored; the focused child's computed offset is passed in its place.
        performScroll(
            false,
            computeFocusedChildOffset(),
            offset,
            flag
        )
    }

    final override fun scrollBy(
        x: Int,
        y: Int
    ) {
        // The caller's x is discarded, so any horizontal scrollBy moves by the focused child's
        // offset instead.
        super.scrollBy(computeFocusedChildOffset(), y)
    }
}
