/*
 * Extends leanback's VerticalGridView so that a focus search can be redirected when it would leave
 * the grid. focusSearch first asks the base class, and uses the result if it is a different view
 * still inside this grid. Otherwise it asks the optional focusSearchListener to create a holder,
 * and that holder's view is used only if it is a ViewHolderWrapper.
 */
package com.selletix.presentation.tv.core.xml.transferred.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.VerticalGridView as l_2
import app.state5.HolderFactory
import app.state5.ViewHolderWrapper

open class AppBrowseHorizontalGridView(
    context: Context,
    attrs: AttributeSet?,
) : l_2(context, attrs) {

    var focusSearchListener: HolderFactory? = null

    override fun focusSearch(focused: View?, direction: Int): View? {
        val view = super.focusSearch(focused, direction)

        if (view != focused && (view != null && containsView(view, this))) {
            return view
        }

        val holder = focusSearchListener?.create(direction, focused)

        return if (holder is ViewHolderWrapper) {
            holder.view
        } else {
            view
        }
    }

    companion object {

        /**
         * Depth-first walk over the children and all their descendants, matching by reference. It
         * throws if getChildAt returns null for an index below childCount.
         */
        private fun containsView(view: View, gView: ViewGroup): Boolean {
            var i = 0
            while (i < gView.childCount) {
                val childAtIndex = gView.getChildAt(i) ?: throw IndexOutOfBoundsException()
                if (childAtIndex == view || childAtIndex is ViewGroup && containsView(view, childAtIndex)) {
                    return true
                }
                i++
            }
            return false
        }
    }
}
