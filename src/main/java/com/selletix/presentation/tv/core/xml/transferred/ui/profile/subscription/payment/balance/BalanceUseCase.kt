package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.balance

import com.ixdezo.android.domain.model.billing.Balance
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import remote.BillingApi as BalanceProvider

class BalanceUseCase(
    private val repository: BalanceProvider
) {
    fun createBalanceFlowable(): Single<Balance> = repository.getBalance()

    /** The balance, or an empty Maybe when the request fails. */
    fun getBalanceMaybe(): Maybe<Balance> = createBalanceFlowable().toMaybe().onErrorComplete()

    /**
     * Returns the model paired with its balance; balance is only requested when isBalanceRequired
     * holds for the model (a null answer counts as not required).
     */
    suspend fun <T> addOptionalBalance(
        model: T,
        isBalanceRequired: (T) -> Boolean?,
    ): Pair<T, Balance?> {
        // A failed balance request yields a null balance instead of an error
        val balance = if (isBalanceRequired(model) == true) {
            // Any failure from the balance request, including an error emitted by the flowable,
            // becomes null rather than propagating.
            runCatching { createBalanceFlowable().await() }.getOrNull()
        } else null
        return model to balance
    }
}
