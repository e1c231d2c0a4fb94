/*
 * Loads search history for HistoryFragment and reacts to auth changes. onStart reads the history
 * store on IO threads and hands the result or the error to HistoryObserver consumers. onStop runs
 * updateHistoryUseCase. The auth subscription starts in the constructor and skips its first
 * emission. Later auth states go through resultHandler, which is the model itself, and values 0 or
 * 1 open auth navigation. Subscriptions are kept in the base model's disposables.
 */
package com.ixdezo.tv.ui.search.history

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import authstate.AuthState
import auth.AuthInMemoryStorage
import app.state5.BaseViewModel
import core.AuthStateListener as ResultHandler
import browse.HistoryObserver
import callbacks.ConsumerWrapper
import com.google.android.gms.internal.measurement.w3_2
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import o90.MultiFunction
import app.content.flow.ContentAreaFlowFactory
import historydata.HistoryCallable
import io.reactivex.internal.operators.single.SingleFromCallable as a_2
import kotlinx.coroutines.flow.Flow
import loader.LoaderStateHolder
import io.reactivex.schedulers.Schedulers
import searchdomain.GetHistoryUseCaseFactory
import searchdomain.UpdateHistoryUseCase
import app.image2.UserRoleChecker as UserTypeProvider
import app.image2.Placeholder as UserTypeResourcesProvider

class HistoryViewModel(
    private val updateHistoryUseCase: UpdateHistoryUseCase,
    private val getHistoryUseCaseFactory: GetHistoryUseCaseFactory,
    private val authNavigationHolder: AuthNavigationHolder,
    private val homeLoaderManager: LoaderStateHolder,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    contentAreaFlowFactory: ContentAreaFlowFactory?,
    menuNavigationController: MenuNavigationController,
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController,
),
    ResultHandler {

    /**
     * Holds values of type Any; the fragment reads it through ObserverCallback.
     */
    val historyData = MutableLiveData<Any>()

    /** The failures the base model reports, for the fragment to show as error toasts. */
    val eventFlow: Flow<Failure> = failureEvent.asFlow()

    /** The history item the user opened; its time stamp is refreshed when the screen stops. */
    val selection: UpdateHistoryUseCase.Selection = updateHistoryUseCase.selection

    /** Told of each later change of the auth state (the state current at subscription is skipped). */
    var resultHandler: ResultHandler? = null

    /**
     * resultHandler is read on each event rather than at subscription, so assigning it later still
     * receives every event after the skipped one. Stream errors go to handleError.
     */
    init {
        disposables.add(
            authInMemoryStorage.observeAuth()
                .skip(1)
                .subscribe({ event -> resultHandler?.onAuthStateChanged(event.authState) }, { handleError(it) })
        )
    }

    /**
     * Runs after the auth subscription above, because init blocks run in declaration order.
     */
    init {
        resultHandler = this
    }

    override fun onAuthStateChanged(authState: AuthState) {
        // Only values 0 and 1 navigate to auth; every other value is ignored.
        when (authState.value) {
            0, 1 -> authNavigationHolder.navigateToAuth()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // observeOn(Schedulers.io()) means both consumers run on an IO thread, not the main
        // thread. Each onStart adds a new subscription to disposables.
        disposables.add(
            a_2(HistoryCallable(getHistoryUseCaseFactory.historyStore, 1))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    ConsumerWrapper(22, HistoryObserver(this, 0)),
                    ConsumerWrapper(23, HistoryObserver(this, 1))
                )
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        // Runs the update use case whenever the observed lifecycle stops.
        w3_2.E(MultiFunction(1), updateHistoryUseCase.execute())
    }
}
