/*
 * Turns a trailer request result into a new state on the view model's stateFlow, launched in its
 * viewModelScope.
 */
package com.ixdezo.tv.ui.details.assetDetails.more_info

import androidx.lifecycle.viewModelScope
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.moreinfo.models.AssetMoreInfoModel
import kotlinx.coroutines.launch

// Mode 0 handles a failed trailer request, any other mode a received trailer URL
class TrailerResultHandler(
    private val model: AssetMoreInfoViewModel,
    private val mode: Int
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (mode) {
            0 -> {
                // The result argument is ignored here, and the error state keeps the current asset
                // model.
                model.viewModelScope.launch {
                    model.stateFlow.emit(AssetMoreInfoState.ErrorState(model.getAssetModel()))
                }
            }
            else -> {
                // Throws ClassCastException before any launch if the result is not a String.
                val trailerUrl = result as String
                model.viewModelScope.launch {
                    // Only a VodMoreInfoModel can take a trailer link, and any other model type
                    // throws inside the coroutine.
                    val vodModel = model.getAssetModel() as AssetMoreInfoModel.VodMoreInfoModel
                    // copy keeps every other field and replaces only trailerLink.
                    val updatedModel = vodModel.copy(trailerLink = trailerUrl)
                    model.stateFlow.emit(AssetMoreInfoState.DataState(updatedModel))
                }
            }
        }
    }
}
