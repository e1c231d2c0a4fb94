/*
 * Loads the tariffs for the product handed to this screen and exposes them, or a mapped failure,
 * as LiveData. The product and asset data come from the SavedStateHandle arguments and are read by
 * the fragment to open the payment screen. Loading starts in init, so it runs once per view model
 * instance rather than once per view, and its subscription is kept in disposables.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.tariff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.b_2
import auth.AuthInMemoryStorage
import app.state5.BaseViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import app.content.flow.ContentAreaFlowFactory as BaseDependencies
import failure.SubscriptionFailureMapper as FailureOrderResultMapper
import app.subscription.payment.TariffItem
import app.row.FocusState
import app.image2.UserRoleChecker as UserTypeProvider
import app.image2.Placeholder as UserTypeResourcesProvider
import io.reactivex.schedulers.Schedulers

class TariffSelectionViewModel(
    savedStateHandle: SavedStateHandle,
    repositoryHolder: b_2,
    private val failureOrderResultMapper: FailureOrderResultMapper,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    dependencies: BaseDependencies,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, dependencies, menuNavigationController) {

    /**
     * Both keys must be present: the !! throws NullPointerException while constructing the view
     * model if either argument is missing.
     */
    val availableOrder = savedStateHandle.get<AvailableOrder>("product")!!
    val assetData = savedStateHandle.get<AssetData>("asset_data")!!

    /**
     * Kept in the view model so the focused position survives configuration changes; the fragment
     * attaches, saves and restores it.
     */
    val focusState = FocusState()

    private val mutableTariffs = MutableLiveData<List<TariffItem>>()
    val tariffs: LiveData<List<TariffItem>> = mutableTariffs

    /**
     * Holds whatever failureOrderResultMapper returns, hence the Any type; the fragment only
     * reacts to its arrival.
     */
    private val mutableError = MutableLiveData<Any>()
    val error: LiveData<Any> = mutableError

    init {
        // Fetches tariffs for the product id, then hands the whole list to
        // checkPossibleChangeOrder, whose output is what gets published; work runs on the io
        // scheduler and results arrive on the main thread, where setting LiveData value is
        // allowed.
        val observable = repositoryHolder.a_3.getTariffs(availableOrder.productId)
            .flatMap { tariffs ->
                repositoryHolder.a_3.checkPossibleChangeOrder(tariffs)
            }.subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        // Added to the base class's disposables so this subscription is tracked with the view
        // model's others.
        disposables.add(observable.subscribe(
            { mutableTariffs.value = it },
            { mutableError.value = failureOrderResultMapper(it) }
        ))
    }
}
