package com.ixdezo.tv.ui.filters.selection

import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.FilterVariant

/**
 * The variants the user has ticked in one filter, keyed by variant id, until they are applied.
 */
class FilterSelectionState(private val fragment: FilterSelectionFragment) {

    var filter: Filter? = null
        private set

    var selections: MutableMap<String, Boolean>? = null

    fun setup(filter: Filter) {
        this.filter = filter
    }

    /**
     * Ticks or unticks the variant and returns its new state; a single-selection filter keeps at
     * most one variant ticked.
     */
    fun toggleVariant(variant: FilterVariant): Boolean {
        val selections = selections ?: return false
        val selected = selections[variant.id] != true
        if (selected && filter?.isMultiSelectionEnabled() == false) {
            selections.keys.toList().forEach { selections[it] = false }
        }
        selections[variant.id] = selected
        return selected
    }
}
