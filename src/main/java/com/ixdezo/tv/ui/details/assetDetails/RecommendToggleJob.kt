/*
 * Toggles whether the shown asset is recommended. The launched task pairs the asset info row's
 * index with its value and sends the toggle request. On success it sends an event, stores the
 * updated asset in the details state and refreshes that row. Failures go to the matching emitter.
 */
package com.ixdezo.tv.ui.details.assetDetails

import androidx.lifecycle.viewModelScope
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

internal class RecommendToggleJob(
    private val viewModel: AssetDetailsViewModel,
    private val details: SelsaLix,
    private val isRecommended: Boolean,
    private val recommendState: Pair<Int, GridBaseRowPreview<*>>,
) {

    suspend fun run() {
        val result = viewModel.recommendUseCase
            .toggleRecommendAssetById(details.id, details.notRecommended)
        // Each branch launches its own viewModelScope coroutine, so run does not wait for the
        // event or emit.
        when (result) {
            is NetworkResult.Success -> viewModel.viewModelScope.launch {
                // Sends the negated flag, so true becomes false.
                viewModel.sendRecommendEvent(!isRecommended)
            }.also {
                // Runs right after the launch without waiting for it; notRecommended takes the old
                // isRecommended value, so a recommended asset is marked not recommended.
                viewModel.detailsState.update {
                    it.copy(
                        selsaLixWrapper = it.selsaLixWrapper.copy(
                            selsaLix = details.copy(notRecommended = isRecommended)
                        )
                    )
                }
                viewModel.replaceGridItem(recommendState.first)
            }
            is NetworkResult.Error -> viewModel.viewModelScope.launch {
                RecommendFailureEmitter(viewModel, result).emit()
            }
            is NetworkResult.Exception -> viewModel.viewModelScope.launch {
                RecommendExceptionEmitter(viewModel, result).emit()
            }
        }
    }
}

/** The coroutine block that toggles the shown asset's recommendation; the Java click handler launches it. */
internal fun recommendToggleTask(
    viewModel: AssetDetailsViewModel,
    details: SelsaLix,
    isRecommended: Boolean,
    assetInfoRow: IndexedValue<*>,
): suspend CoroutineScope.() -> Unit = {
    RecommendToggleJob(viewModel, details, isRecommended, assetInfoRow.index to assetInfoRow.value as GridBaseRowPreview<*>).run()
}
