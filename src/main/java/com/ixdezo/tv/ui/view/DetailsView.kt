/*
 * A scroll view for a details screen whose long description collapses on Enter or D-pad center. A
 * lazily built DetailsLayout holds the description and its show-more label; layoutOf exposes it to
 * other views, and the ellipsis listener made at construction is removed from the description on
 * detach.
 */
package com.ixdezo.tv.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.View
import android.widget.ScrollView
import com.kyivstar.tv.nonmarket.R
import app.ui.layout3.DetailsLayout
import kotlin.LazyThreadSafetyMode.NONE
import tv.widgets.EllipsisListener

class DetailsView(context: Context, attributeSet: AttributeSet) : ScrollView(context, attributeSet) {

    private val layout: DetailsLayout by lazy(NONE) { DetailsLayout(this) }

    /**
     * Only the key code is checked, not down or up: the first matching event shrinks a 300-line
     * description to 4 lines and is consumed, after which the condition fails and later events
     * take the default path.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (listOf(KEYCODE_ENTER, KEYCODE_DPAD_CENTER).contains(event.keyCode)
            && layout.description.maxLines == DETAILS_MAX_MAX_LINES
        ) {
            layout.description.maxLines = COMPACT_DETAILS_MAX_LINES
            val text = context.getString(
                if (layout.description.maxLines == DETAILS_MAX_MAX_LINES) {
                    R.string.details_show_less
                } else {
                    R.string.details_show_more
                }
            )
            layout.showMore.rootLayout.text = text
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * While the description is expanded to 300 lines, a downward focus search returns this view,
     * so focus stays here instead of moving below.
     */
    override fun focusSearch(direction: Int): View {
        if (direction == View.FOCUS_DOWN
            && layout.description.maxLines == DETAILS_MAX_MAX_LINES
        ) {
            return this
        }
        return super.focusSearch(direction)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layout.description.listeners.remove(ellipsisListener)
    }

    private val ellipsisListener = EllipsisListener(this)

    companion object {
        private const val DETAILS_MAX_MAX_LINES = 300
        private const val COMPACT_DETAILS_MAX_LINES = 4

        @JvmStatic
        fun layoutOf(view: DetailsView): DetailsLayout = view.layout
    }
}
