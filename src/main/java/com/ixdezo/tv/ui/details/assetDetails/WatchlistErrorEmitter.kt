/*
 * Publishes a failed request's throwable on the view model's events stream.
 */
package com.ixdezo.tv.ui.details.assetDetails

internal class WatchlistErrorEmitter(
    private val viewModel: AssetDetailsViewModel,
    private val throwable: Throwable,
) {

    suspend fun emit() {
        viewModel.events.emit(throwable)
    }
}
