/*
 * Orders a catfish promo from the live playback view model and then posts one event with the
 * promo's order id and the thank-you page to show.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import androidx.lifecycle.viewModelScope
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import com.ixdezo.android.domain.model.menu.service.ThankYouPage
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal fun LivePlaybackViewModel.tryToActivate(promo: CatfishPreview.Promo) {
    viewModelScope.launch {
        // The order request is awaited here, so the event is posted only after the outcome is
        // known.
        val result = viewModelScope.async { requestPromoOrder(promo) }.await()
        eventLiveData.postValue(
            AccountErrorPlayActionEvent.ShowExpiredSuperPower(
                promo.banner?.promoOrderId.orEmpty(),
                if (result!! is SubscriptionEvent.OrderResult.Success) {
                    promo.banner?.thankYouPage
                } else {
                    ThankYouPage(
                        resourcesProvider.getString(R.string.super_power_error_hasnt_been_paid_title),
                        resourcesProvider.getString(R.string.super_power_error_hasnt_been_paid_body),
                        promo.banner?.thankYouPage?.textUnderButton.orEmpty(),
                        promo.banner?.thankYouPage?.buttonText.orEmpty()
                    )
                }
            )
        )
    }
}
