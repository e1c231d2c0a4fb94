/*
 * Marks an area promo banner as opened in promoBannerManager, then logs its close event.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.oneplusone.feature.banners.data.type.BannerType

internal suspend fun GridViewModel.closePromoBanner(areaId: String, info: String) {
    promoBannerManager.setPromoOpened(
        areaId,
        info,
        BannerType.AREA_BANNER,
    )

    // Logging runs in viewModelScope on IO and is not awaited.
    viewModelScope.launch(Dispatchers.IO) {
        logBannerCloseEvent(areaId)
    }
}
