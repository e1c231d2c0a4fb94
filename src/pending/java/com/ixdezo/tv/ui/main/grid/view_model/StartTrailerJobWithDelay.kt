/*
 * After a delay, starts trailer playback for the item unless trailers are disabled. An item with a
 * trailer fetches it from the asset repository, wrapped by applyIoMainObservable. The result goes
 * to TrailerPlaybackHandler and errors go to GridViewModelEventHandler. A playable preview plays
 * from position 0. An asset info item whose id matches the active trailer's C value plays from
 * getTrailerPosition, but only when B is false.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import com.google.android.gms.internal.measurement.w3_2
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.delay
import previews.PlayablePreview
import schedulers.applyIoMainObservable
import widgets.hasTrailer

private suspend fun startTrailerJobWithDelay(
    delay: Long,
    gridViewModel: GridViewModel,
    item: WidgetPreview
) {
    delay(delay)
    with(gridViewModel) {
        if (!isTrailerDisabled) {
            val playState = activeTrailer
            // Branch order matters: an item with a trailer takes the repository path even if it is
            // also a playable preview.
            if (hasTrailer(item) && item is WidgetPreviewWithId) {
                val assetId = item.id

                w3_2.d(trailerDisposable)

                trailerDisposable = applyIoMainObservable(assetRepository.getTrailer(assetId))
                    .subscribeBy(
                        onError = GridViewModelEventHandler(
                            gridViewModel,
                            1
                        ),
                        onSuccess = TrailerPlaybackHandler(
                            assetId,
                            gridViewModel
                        )
                    )
            } else if (item is PlayablePreview && item is WidgetPreviewWithId) {
                playTrailer(item.id, 0)
            } else if (item is AssetInfoItemPreview && item.id == playState.C as String?) {
                if (!playState.B) {
                    playTrailer(item.id, getTrailerPosition(item))
                }
            }
        }
    }
}
