/*
 * Finds the first SecurityModeAdapter among the child adapters of the fragment's composite grid
 * adapter, and returns null when there is none.
 */
package com.ixdezo.tv.ui.main.grid.ui

import app.adapters.GridRowWidgetAdapter as CompositeGridAdapter
import app.adapters.SecurityModeAdapter

internal class AbstractHomeGridFragmentObserveSecurityModeRowState1(
    private val abstractHomeGridFragment: AbstractHomeGridFragment<*>
) : suspend () -> SecurityModeAdapter? {

    override suspend fun invoke(): SecurityModeAdapter? {
        val items = (abstractHomeGridFragment.gridAdapter as CompositeGridAdapter).childAdapters()
        return items.filterIsInstance<SecurityModeAdapter>().firstOrNull()
    }
}
