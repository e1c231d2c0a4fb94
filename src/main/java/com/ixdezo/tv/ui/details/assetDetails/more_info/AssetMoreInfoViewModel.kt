/*
 * Holds the more-info screen's asset model from saved state and exposes it through a state flow
 * that starts at InitialState. getInfo publishes the model as DataState, and TrailerResultHandler
 * writes error or trailer updates into the same stateFlow. logTrailerWatchEvent sends an analytics
 * event keyed by the asset id, and onCleared disposes the shared bag.
 */
package com.ixdezo.tv.ui.details.assetDetails.more_info

import analytics2.AnalyticsLogger
import app.vast.model.AnalyticsEvent as EventData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.moreinfo.models.AssetMoreInfoModel
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import androidx.compose.ui.focus.FocusRequester as OneTimeEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import loader.LoaderStateHolder
import ui.paymenterror.DisposableBag
import ui.trailer.TrailerStateHolder

class AssetMoreInfoViewModel(
    savedStateHandle: SavedStateHandle,
    val homeLoaderManager: LoaderStateHolder,
    val gridAssetTrailerManager: TrailerStateHolder,
    private val trailerRepository: AuthRepository,
    val homeBackgroundHelper: HomeBackgroundHelper,
    private val analyticsManager: AnalyticsLogger,
) : ViewModel() {

    val disposables = DisposableBag()

    /**
     * Read on first access, not at construction, so a missing "asset_more_info" entry throws
     * IllegalStateException from whichever call first needs the model.
     */
    private val assetMoreInfoModel: AssetMoreInfoModel by lazy {
        checkNotNull(savedStateHandle.get<AssetMoreInfoModel>("asset_more_info"))
    }

    /**
     * Public and mutable so TrailerResultHandler can emit into it, while collectors read the
     * read-only uiState view of the same flow.
     */
    val stateFlow = MutableStateFlow<AssetMoreInfoState>(AssetMoreInfoState.InitialState)
    val uiState = stateFlow.asStateFlow()

    /**
     * Emits the saved model unchanged; it replaces any earlier state, including a DataState with a
     * trailer link.
     */
    fun getInfo() {
        viewModelScope.launch {
            stateFlow.emit(AssetMoreInfoState.DataState(getAssetModel()))
        }
    }

    /**
     * The asset id is read inside the coroutine, so a missing saved model fails there rather than
     * in the caller.
     */
    fun logTrailerWatchEvent() {
        viewModelScope.launch {
            val assetId = getAssetModel().assetId
            analyticsManager.sendEvent(
                EventData(
                    "trailer_watch",
                    Pair("asset_id", assetId),
                    mapOf(Pair("state", "button")),
                    3
                )
            )
        }
    }

    val events = OneTimeEventFlow()

    /**
     * Disposes the bag once the ViewModel's scope is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    fun getAssetModel(): AssetMoreInfoModel {
        return assetMoreInfoModel
    }
}
