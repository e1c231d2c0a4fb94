/*
 * Lays out items linearly in the given orientation, never reversed, and always refuses vertical
 * scrolling.
 */
package com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.managers

import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollableSpeedyVerticalLinearLayoutManager(
    orientation: Int
) : LinearLayoutManager(null, orientation, false) {
    override fun canScrollVertically() = false
}
