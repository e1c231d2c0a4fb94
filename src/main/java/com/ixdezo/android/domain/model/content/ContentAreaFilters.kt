/*
 * Holds optional full and quick filter lists and reports whether either has entries.
 */
package com.ixdezo.android.domain.model.content

import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.QuickFilter

class ContentAreaFilters(
    val filters: List<Filter>?,
    val quickFilters: List<QuickFilter>?
) {
    /**
     * Null and empty lists count alike, so this is true unless some list has an entry.
     */
    val isEmpty: Boolean
        get() = filters.isNullOrEmpty() && quickFilters.isNullOrEmpty()

    val isNotEmpty: Boolean
        get() = !isEmpty
}
