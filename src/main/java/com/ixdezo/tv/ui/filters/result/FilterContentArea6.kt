package com.ixdezo.tv.ui.filters.result

/**
 * Signals through filterApplied that the page request failed.
 */
suspend fun FilterResultViewModel.filterContentArea6(originalViewModel: FilterResultViewModel) {
    originalViewModel.filterApplied.emit(true)
}
