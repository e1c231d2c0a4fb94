package com.ixdezo.tv.ui.main.showmore

import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the show-more screen's lifecycle scope after rows were inserted into its grid: the
 * coroutine the observer starts, whose body is ShowMoreItemRangeInserted.
 */
internal class ShowMoreAssetsFragmentInitAdapterDataObserver1OnItemRangeInserted1(
    private val itemCount: Int,
    private val fragment: ShowMoreAssetsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ShowMoreItemRangeInserted(itemCount, fragment)
    }
}
