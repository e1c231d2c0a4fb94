/*
 * Publishes the exception inside a failed recommend-toggle result on the view model's events.
 */
package com.ixdezo.tv.ui.details.assetDetails

import com.lordeLio.network.handle_api.NetworkResult

internal class RecommendExceptionEmitter(
    private val viewModel: AssetDetailsViewModel,
    private val exception: NetworkResult.Exception<*>,
) {

    suspend fun emit() {
        viewModel.events.emit(exception.e)
    }
}
