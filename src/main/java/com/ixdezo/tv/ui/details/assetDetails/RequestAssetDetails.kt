package com.ixdezo.tv.ui.details.assetDetails

import com.ixdezo.android.domain.model.menu.service.PromoOrder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import app.livetv.watch.LiveWatchRepository
import com.ixdezo.tv.ui.details.assetDetails.requestAssetDetails as loadAssetDetails

internal suspend fun AssetDetailsViewModel.requestAssetDetails(timeout: Long) {
    runCatching {
        // The fetch runs on the IO dispatcher; the state updates below run back on the caller's
        // context.
        val vodWrapper = withContext(Dispatchers.IO) {
            fetchVodWrapper(timeout)
        }
        // With no promo order, this falls back to an empty order list.
        episodeList = ((orderInMemoryStorage as LiveWatchRepository).promoOrder ?: PromoOrder(emptyList())).availableOrders
        trailerInfo.E = vodWrapper.selsaLixWrapper.selsaLix.name
        cachedDetailsState = vodWrapper
        // The screen's state holds the loaded details (the info panel's actions and the payment dialog read it).
        detailsState.value = vodWrapper
        saveTrailerLastLocation(vodWrapper.selsaLixWrapper.selsaLix.id)
        addAdditionalContent(vodWrapper)
    }.onFailure {
        if (it is CancellationException) throw it
        // Retries go through the overload without a timeout argument, so the next attempt does not
        // reuse this timeout.
        setRetryAction { requestAssetDetails() }
        handleError(it)
    }
}

/** The coroutine block that reloads the asset details on the view model's scope. */
internal fun requestAssetDetailsTask(viewModel: AssetDetailsViewModel, timeout: Long): suspend CoroutineScope.() -> Unit = {
    viewModel.loadAssetDetails(timeout)
}
