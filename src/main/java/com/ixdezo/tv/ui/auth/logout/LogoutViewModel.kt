/*
 * Runs user logout for the view. logOut marks the logout as in progress and sends a logout
 * analytics event. It then asks the repository to log out and holds the result back for the
 * animation time. A success result leads to clearLocalData, which wipes the database and two
 * stores before publishing the result. A failure resets the progress flag and goes to the base
 * class error handling.
 */
package com.ixdezo.tv.ui.auth.logout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import io.reactivex.rxkotlin.subscribeBy
import auth.AuthInMemoryStorage
import java.util.concurrent.TimeUnit
import app.serial.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.room.RoomDatabase as AppDatabase
import analytics2.AnalyticsLogger
import app.vast.model.AnalyticsEvent
import schedulers.AppSchedulers
import app.state5.BaseViewModel
import upsell.AdFreeUpsellDismissalStore
import app.content.flow.ContentAreaFlowFactory
import app.image2.Placeholder as AssetInfoRowPreviewCreator
import app.image2.UserRoleChecker
import app.auth2.AuthRepository as LoginRepository

class LogoutViewModel(
    private val loginRepository: LoginRepository,
    private val database: AppDatabase,
    private val dataStore: AnalyticsTracker,
    private val adFreeUpsellDismissalStore: AdFreeUpsellDismissalStore,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: AssetInfoRowPreviewCreator,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    private val analyticsManager: AnalyticsLogger,
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
) {

    val logoutState = MutableLiveData<Boolean>()

    /**
     * This becomes true when logOut starts. It returns to false on an error or a false result, and
     * stays true after a successful logout.
     */
    val logoutInProgress = MutableLiveData<Boolean>()

    /**
     * This stays false until local data is fully cleared, then holds the repository's result.
     */
    val logoutCompleted = MutableLiveData(false)

    /**
     * The result is delayed by logoutAnimationDuration milliseconds. For example, 800 means
     * clearing starts at least 800 ms after the repository answers.
     */
    fun logOut(logoutAnimationDuration: Long) {
        logoutInProgress.value = true
        // The analytics event runs separately, so logout never waits on it.
        viewModelScope.launch(Dispatchers.IO) {
            analyticsManager.sendEvent(AnalyticsEvent("logout"))
        }
        disposables.add(
            loginRepository.logout(true).subscribeOn(AppSchedulers.computation)
                .observeOn(AppSchedulers.computation)
                .delay(logoutAnimationDuration, TimeUnit.MILLISECONDS).subscribeBy(
                    onSuccess = { success ->
                        viewModelScope.launch {
                            clearLocalData(success as Boolean)
                        }
                    },
                    onError = {
                        logoutInProgress.postValue(false)
                        handleError(it)
                    }
                )
        )
    }

    /**
     * Clear cache and user data
     */
    private suspend fun clearLocalData(success: Boolean) {
        // Clearing the tables blocks, so it runs on IO. It also finishes before the stores are
        // cleared and completion is published.
        withContext(Dispatchers.IO) { database.clearAllTables() }
        dataStore.bannersDataStore.clear()
        adFreeUpsellDismissalStore.storage.clear()
        logoutCompleted.value = success
        // When the result is false, logoutCompleted stays false and the progress flag ends here.
        if (!success) logoutInProgress.value = false
    }
}
