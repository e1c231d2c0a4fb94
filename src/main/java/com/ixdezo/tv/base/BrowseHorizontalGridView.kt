/*
 * A Leanback horizontal grid that lets a listener keep focus in place when a focus search would
 * leave the grid or not move.
 */
package com.ixdezo.tv.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.HorizontalGridView
import app.tvplatform.ViewUtils
import focus.FocusHandled
import focus.FocusSearchListener

class BrowseHorizontalGridView(context: Context, attrs: AttributeSet?) :
    HorizontalGridView(context, attrs, 0) {
    var focusSearchListener: FocusSearchListener? = null

    override fun focusSearch(focused: View?, direction: Int): View? {
        val result = super.focusSearch(focused, direction)

        // Reached when focus would stay, vanish or leave the grid; a FocusHandled answer makes
        // this return null so focus does not move.
        if ((result == focused || result == null || !ViewUtils.containsView(
                this, result
            ))
        ) {
            focusSearchListener?.onFocusSearch(direction)
                .takeIf { it is FocusHandled }
                ?.let {
                    return null
                }
        }

        return result
    }
}
