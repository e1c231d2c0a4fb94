/*
 * Routes a catfish banner's action-button click. Promo previews are first logged to analytics with
 * the promo order id and the current channel uuid, then dispatched by promo subtype to a warning
 * emitter, an activation attempt, a promo popup or a subscription order. Non-promo previews are
 * ignored.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import androidx.lifecycle.viewModelScope
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import liveactions.HideCatfishAction
import tv.toAvailableOrderUi
import analytics2.AnalyticsLogger

internal fun LivePlaybackViewModel.handleCatfishActionButtonClick(preview: CatfishPreview) {
    when (preview) {
        is CatfishPreview.Promo -> {
            (analyticsManager as AnalyticsLogger).logBannerConnectPackage(preview.banner?.promoOrderId.orEmpty(), currentChannel()?.uuid.orEmpty())
            when (preview) {
                is CatfishPreview.Promo.Plus -> {
                    viewModelScope.launch { emitSuperPowerPlusWarning(preview) }
                }
                is CatfishPreview.Promo.Nasnaga -> {
                    viewModelScope.launch { emitNasnagaWarning(preview) }
                }

                is CatfishPreview.Promo.KinoUltra -> {
                    viewModelScope.launch { emitKinoUltraWarning(preview) }
                }

                is CatfishPreview.Promo.SuperPowerState2 -> {
                    eventLiveData.postValue(HideCatfishAction())
                    // The catfish is hidden first, and activation then runs on the IO dispatcher,
                    // off the main thread.
                    viewModelScope.launch(Dispatchers.IO) {
                        tryToActivate(preview)
                    }
                }

                is CatfishPreview.Promo.SuperPowerPlusBundle -> {
                    // If no available order matches the banner's promo order id, nothing is
                    // posted.
                    promoBannerManager.findAvailableOrder(preview.banner.promoOrderId)
                        ?.let {
                            eventLiveData.postValue(AccountErrorPlayActionEvent.OpenPromoPopup(it.toAvailableOrderUi()))
                        }
                }

                else -> {
                    // Cancelling the previous job means a repeated click replaces an order started
                    // here, rather than running alongside it.
                    upsellJob?.cancel()
                    upsellJob = viewModelScope.launch { orderPromoSubscription(preview) }
                }
            }
        }

        else -> {
            //noop
        }
    }
}
