/*
 * Loads the tariffs for the product passed in saved state and exposes them as Loading, then
 * Success state. User events and load failures become nav intents posted to stateHolder, which the
 * fragment reads through getNavIntents. Clicking a tariff opens the payment methods step with the
 * product, the asset data and that tariff. Retry reloads, and Close finishes the flow.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.tariff

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.b_2
import androidx.lifecycle.viewModelScope
import com.selletix.presentation.tv.core.api.base.viewmodel.BaseViewModel
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import dagger.hilt.android.lifecycle.HiltViewModel
import app.navigation.FinishDestination
import failure.SubscriptionFailureMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import navigation2.ContentModel as NavigationCommand
import on.PaymentStateUi
import navigation2.SubscriptionStateHost
import app.flow2.PaymentMethods as PaymentDestination
import app.flow2.SubscriptionFailureMapper as PaymentMethods
import on.NavIntentStore
import tariffs.TariffsState as PaymentState
import tariffs.TariffEvent.Retry
import tariffs.OnTariffClick as TariffClick
import tariffs.TariffEvent as TariffSuccess
import tariffs.TariffEvent as TariffUiEvent
import tariffs.TariffsState.Loading as TariffsLoading
import tariffs.Success as TariffsSuccess

@HiltViewModel
class TariffSelectionViewModel @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    private val loadTariffsUseCase: b_2,

    private val failureOrderResultMapper: SubscriptionFailureMapper,
    private val orderEventMapper: PaymentMethods,
) : BaseViewModel<PaymentState, TariffUiEvent>(0), SubscriptionStateHost {

    /**
     * The one store of nav intents for this screen; every navigation path of the view model posts
     * here.
     */
    val stateHolder = NavIntentStore()

    /**
     * Both saved-state keys are required: a missing one throws at construction.
     */
    private val product: AvailableOrderUi = savedStateHandle["product"]!!

    private val assetData: AssetData = savedStateHandle["asset_data"]!!

    init {
        loadTariffs()
    }

    private fun loadTariffs() {
        // Tariffs load when the view model is created and again on retry; state shows loading
        // first, then the list.
        viewModelScope.launch {
            mutableState.update { TariffsLoading }
            // Awaits the Rx Single; an error from it or from the call itself lands in onFailure.
            runCatching { loadTariffsUseCase.n(product).await() }
                .onSuccess { tariffs -> mutableState.update { TariffsSuccess(tariffs = tariffs) } }
                .onFailure {
                    val failure = failureOrderResultMapper.toOrderFailure(productId = product.productId, throwable = it)
                    // On failure the state stays Loading, and the mapped failure is posted as a
                    // nav intent instead.
                    stateHolder.post(orderEventMapper.mapFailure(failure))
                }
        }
    }

    override suspend fun handleEvent(result: TariffUiEvent) {
        when (result) {
            is TariffClick -> {
                val order = PaymentDestination(product, assetData, result.item.tariff)
                // Added to the back stack, unlike Close below.
                stateHolder.post(PaymentStateUi(route = order, addToBackStack = true))
            }

            // Reruns the whole load, resetting state to Loading first.
            Retry -> loadTariffs()

            TariffSuccess.Close -> stateHolder.post(PaymentStateUi(route = FinishDestination.INSTANCE, addToBackStack = false))
        }
    }

    override fun getNavIntents()
        = stateHolder.navIntents

    override fun navigate(action: NavigationCommand, state: Boolean, paymentFlagsUi: Boolean, isSuspendingEnabled: Boolean) {
        // Delegates to stateHolder, the same store whose intents getNavIntents exposes.
        stateHolder.navigate(action, state, true, isSuspendingEnabled)
    }

    /**
     * Matches the state that loadTariffs sets first, so the screen shows loading before the
     * coroutine runs.
     */
    override fun createInitialState(): PaymentState
        = TariffsLoading
}
