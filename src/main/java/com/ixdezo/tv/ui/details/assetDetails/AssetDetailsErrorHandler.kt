/*
 * Reports a failed request to the view model; each report runs in a new viewModelScope coroutine,
 * so invoke returns at once.
 */
package com.ixdezo.tv.ui.details.assetDetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class AssetDetailsErrorHandler(
    private val viewModel: AssetDetailsViewModel,
    private val handlerId: Int,
) : Function1<Throwable, Unit> {

    // handlerId selects which request's failure is reported
    override fun invoke(throwable: Throwable) {
        // Any id outside 0..3 reaches the like-error report.
        when (handlerId) {
            0 -> viewModel.viewModelScope.launch { viewModel.fetchMoreEpisodesError(throwable) }
            1 -> viewModel.viewModelScope.launch { WatchlistErrorEmitter(viewModel, throwable).emit() }
            2 -> viewModel.viewModelScope.launch { viewModel.reportDislikeError(throwable) }
            3 -> viewModel.viewModelScope.launch { viewModel.getEpisodesBySeasonError(throwable) }
            else -> viewModel.viewModelScope.launch { viewModel.reportLikeError(throwable) }
        }
    }
}
