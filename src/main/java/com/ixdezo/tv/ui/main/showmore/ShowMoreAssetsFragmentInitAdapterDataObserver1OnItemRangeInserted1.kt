package com.ixdezo.tv.ui.main.showmore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs on the show-more screen's lifecycle scope after rows were inserted into its grid: 200 ms
 * later, when the insert brought any rows, loading ends and the skeleton goes.
 */
internal class ShowMoreAssetsFragmentInitAdapterDataObserver1OnItemRangeInserted1(
    private val itemCount: Int,
    private val fragment: ShowMoreAssetsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        if (itemCount > 0) {
            fragment.hideLoading()
        }
    }
}
