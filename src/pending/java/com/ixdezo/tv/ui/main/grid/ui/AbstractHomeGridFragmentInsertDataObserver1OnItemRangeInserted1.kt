/*
 * Waits 200 ms, then marks loading as finished by posting FinishLoading to the view model's loader
 * state, and then tells the fragment that items were inserted.
 */
package com.ixdezo.tv.ui.main.grid.ui

import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AbstractHomeGridFragmentInsertDataObserver1OnItemRangeInserted1(
    private val abstractHomeGridFragment: AbstractHomeGridFragment<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        abstractHomeGridFragment.viewModel.loaderState.post(LoaderState.FinishLoading)
        abstractHomeGridFragment.onItemsInserted()
    }
}
