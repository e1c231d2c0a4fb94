/*
 * Keeps the payment result data from saved state and turns the user's choice on the success screen
 * into a PaymentStateUi posted to a NavIntentStore. The fragment collects that store's intents
 * through getNavIntents.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.result

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.selletix.presentation.tv.payment.api.model.SuccessPaymentData
import app.flow2.StartWatching
import on.NavIntentStore
import on.PaymentStateUi
import navigation2.ContentModel as PaymentSuccessful
import navigation2.SubscriptionStateHost

internal class PaymentSuccessfulViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel(), SubscriptionStateHost {

    private val stateStore = NavIntentStore()

    /**
     * Read under the same key the fragment uses for its argument; null when the key is absent.
     */
    private val successPaymentData: SuccessPaymentData? =
        savedStateHandle["success_payment_data"]
    override fun getNavIntents()
        = stateStore.navIntents

    override fun navigate(
        state: PaymentSuccessful,
        animate: Boolean,
        alignRight: Boolean,
        showUnderline: Boolean,
    ) {
        // Always aligned to the right, whatever the caller asked for.
        stateStore.navigate(
            state,
            animate,
            true,
            showUnderline,
        )
    }

    fun sendPaymentResult(isStartWatchingClicked: Boolean) {
        // With no data, nothing is posted. A null orderId is sent as an empty string, and the
        // remaining two flags are always false.
        val successPaymentData = successPaymentData ?: return
        stateStore.post(
            PaymentStateUi(
                StartWatching(
                    successPaymentData.orderId.orEmpty(),
                    successPaymentData.needCheckOrderStatus,
                    isStartWatchingClicked,
                    false,
                ),
                false,
            )
        )
    }
}
