/*
 * A text view that checks after each layout pass whether its last line ends in an ellipsis. On the
 * first change seen while it has listeners, it shows or hides the show-more label of a listener's
 * details view to match.
 */
package com.ixdezo.tv.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import tv.widgets.EllipsisListener

class EllipsisTextView(context: Context, attributeSet: AttributeSet) : AppCompatTextView(context, attributeSet) {

    val listeners: ArrayList<EllipsisListener> = ArrayList()
    private var updatePending = true
    /**
     * Null until the first check, so the first layout with listeners always counts as a change.
     */
    private var ellipsized: Boolean? = null

    override fun layout(left: Int, top: Int, right: Int, bottom: Int) {
        super.layout(left, top, right, bottom)

        // A missing layout or zero lines count as not ellipsized.
        val isEllipsized = layout != null && layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0
        if (ellipsized != isEllipsized && listeners.size > 0) {
            ellipsized = isEllipsized
            for (listener in listeners) {
                // Only the first change is forwarded to the details view
                if (updatePending) {
                    updatePending = false
                    DetailsView.layoutOf(listener.detailsView).showMore.rootLayout.isVisible = isEllipsized
                }
            }
        }
    }
}
