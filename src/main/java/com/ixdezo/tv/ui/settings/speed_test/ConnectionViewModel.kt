/*
 * Extends the network view model with speed-test state: LiveData holders for status and result,
 * plain fields, and an atomic running flag. On construction it subscribes to the connection
 * monitor's state stream and passes each emitted state to a CallbackDispatcher built with this
 * view model. The subscription goes into the inherited disposables.
 */
package com.ixdezo.tv.ui.settings.speed_test

import androidx.lifecycle.MutableLiveData
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import app.tv.dispatch.CallbackDispatcher
import handlers.ErrorHandler
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import resources.ResourceProvider
import io.reactivex.schedulers.Schedulers
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.state5.NetworkViewModel

class ConnectionViewModel(
    val resourcesProvider: ResourceProvider,
    connectionManager: ConnectionMonitor,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory?,
    menuNavigationController: MenuNavigationController
) : NetworkViewModel(
    connectionManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
) {
    var lastNetworkName: String? = null
    var testFinished: Boolean = false
    val statusLiveData = MutableLiveData<NetworkStatus>()
    val resultLiveData = MutableLiveData<Boolean>()
    /**
     * AtomicBoolean lets a caller check and set the flag in one step, for example
     * compareAndSet(false, true) succeeds only while no test is marked running.
     */
    val testRunning = AtomicBoolean(false)

    init {
        // Subscribe and observe connection state changes on the same scheduler
        val scheduler = Schedulers.io()
        // Because observeOn also uses the io scheduler, each state reaches the dispatcher on a
        // background thread, not the Android main thread.
        val subscriber = connectionManager.stateFlow.subscribeOn(scheduler).observeOn(scheduler)
            .subscribeBy(onError = ErrorHandler(26), onNext = CallbackDispatcher(this, 7)::invoke)
        disposables.add(subscriber)
    }
}
