/*
 * Keeps LinearLayoutManager's layout but replaces its smooth scrolling with a CenterScaleHelper
 * that is given the target position and then started.
 */
package com.ixdezo.tv.util

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.CenterScaleHelper

class CenterLayoutManager(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // Builds a new scroller on each call, since startSmoothScroll replaces any scroller still
        // running.
        val smotthScroller = CenterScaleHelper(recyclerView.context)
        smotthScroller.targetPosition = position
        startSmoothScroll(smotthScroller)
    }
}
