package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import liveactions.HideCatfishAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun LivePlaybackViewModel.onCatfishBannerClosed(preview: CatfishPreview) = viewModelScope.launch {
    when (preview) {
        is CatfishPreview.Promo -> {
            handlePromoCatfishCloseButtonClick(preview)
        }

        is CatfishPreview.Blocked -> {
            // Closing a blocked banner records the close, starts its cooldown, hides it, then
            // restarts playback on the same channel.
            analyticsManager.logEvent("return_fttb_blocked", currentChannel()?.uuid.orEmpty())
            bannersUseCase.updateCooldown(
                "",
                preview.bannerData.id,
                preview.type
            )
            eventLiveData.postValue(HideCatfishAction())
            // Hiding comes first so the banner is gone before the channel is played again.
            playAsset(currentChannel())
        }

        else -> Unit
    }
}
