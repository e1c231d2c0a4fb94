/*
 * Handles a closed catfish banner in a coroutine. Promo closes go to the promo close handler. A
 * blocked preview is logged, its cooldown is updated, the catfish is hidden and playback restarts.
 * Other previews do nothing.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import liveactions.HideCatfishAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.vast.model.AnalyticsEvent

internal fun LivePlaybackViewModel.onCatfishBannerClosed(preview: CatfishPreview) = viewModelScope.launch {
    when (preview) {
        is CatfishPreview.Promo -> {
            handlePromoCatfishCloseButtonClick(preview)
        }

        is CatfishPreview.Blocked -> {
            analyticsManager.logEvent(AnalyticsEvent(id = "return_fttb_blocked", eventValueKey = "asset_id" to currentChannel()?.uuid.orEmpty()))
            // The cooldown is recorded under the preview's catfish type name and its type.
            bannersUseCase.updateCooldown(
                "",
                preview.catfishType.name,
                preview.type
            )
            eventLiveData.postValue(HideCatfishAction())
            restartPlayback()
        }

        else -> Unit
    }
}
