package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.balance

import com.ixdezo.android.domain.model.billing.Balance
import com.brimetec.data.network.wildfire.ContentGroupVodAllOnboardingPreviewCreator
import com.brimetec.data.network.wildfire.MultiCallbackAdapter
import gj0.BalanceFlowableSource
import kotlinx.coroutines.rx2.await
import remote.BillingApi as BalanceProvider

class BalanceUseCase(
    private val repository: BalanceProvider
) {
    fun createBalanceFlowable() = BalanceFlowableSource(repository.getBalance(), 0)

    fun getBalanceMaybe() = io.reactivex.internal.operators.maybe.a_2(
        createBalanceFlowable(),
        MultiCallbackAdapter(ContentGroupVodAllOnboardingPreviewCreator(12), 4),
        3
    )

    /**
     * Returns the model paired with its balance; balance is only requested when isBalanceRequired
     * holds for the model.
     */
    suspend fun <T> addOptionalBalance(
        model: T,
        isBalanceRequired: (T) -> Boolean,
    ): Pair<T, Balance?> {
        // A failed balance request yields a null balance instead of an error
        val balance = if (isBalanceRequired(model)) {
            // Any failure from the balance request, including an error emitted by the flowable,
            // becomes null rather than propagating.
            runCatching { createBalanceFlowable().await() }.getOrNull()
        } else null
        return model to balance
    }
}
