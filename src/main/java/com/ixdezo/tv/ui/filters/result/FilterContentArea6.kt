package com.ixdezo.tv.ui.filters.result

/**
 * Signals through filterApplied that the quick filters or page request failed.
 */
suspend fun FilterResultViewModel.filterContentArea6(originalViewModel: FilterResultViewModel) {
    originalViewModel.filterApplied.emit(true)
}
