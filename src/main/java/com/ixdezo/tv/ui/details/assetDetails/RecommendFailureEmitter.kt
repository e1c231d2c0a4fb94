/*
 * Publishes the failure from a recommend-toggle error result on the view model's events.
 */
package com.ixdezo.tv.ui.details.assetDetails

import com.lordeLio.network.handle_api.NetworkResult

internal class RecommendFailureEmitter(
    private val viewModel: AssetDetailsViewModel,
    private val error: NetworkResult.Error<*>,
) {

    suspend fun emit() {
        viewModel.events.emit(error.failure)
    }
}
