/*
 * Lets every up or down focus search through, whatever the parent class decides, and keeps the
 * parent class's rule for left and right moves.
 */
package com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import navigation.isVertical

class ShowMoreVerticalFastScrollRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : FastScrollVerticalRecycledView(context, attrs, 0) {
    override fun isFocusSearchAllowed(direction: Int, currentFocused: View?): Boolean {
        return super.isFocusSearchAllowed(direction, currentFocused) || isVertical(direction)
    }
}
