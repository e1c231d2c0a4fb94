/*
 * Runs a timed repeated-download speed test in a background coroutine and exposes progress and
 * result as LiveData for the fragment. The engine is built lazily, and its listeners are removed
 * when the view model is cleared.
 */
package com.ixdezo.tv.ui.settings.speed_test

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import factory.SpeedTestEngineFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.SpeedTestReportListener
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.state5.NetworkViewModel

class SpeedTestCheckConnectionViewModel @Inject constructor(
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

    /**
     * Lazy, so the engine is built on first access. onCleared also reads it, which builds one even
     * if startTest never ran.
     */
    private val speedTestEngine by lazy(SpeedTestEngineFactory(15))

    /**
     * Nothing in this class sets these; the view model itself is passed to the report listener
     * below.
     */
    val resultEvent = MutableLiveData<SpeedTestResult>()
    val progressEvent = MutableLiveData<Int>()

    fun startTest() {
        // Dispatchers.IO keeps the download call off the main thread. viewModelScope cancels the
        // coroutine when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // 15 s repeated test, progress reported every 100 ms
            speedTestEngine.startRepeatDownload(
                15_000,
                100,
                SpeedTestReportListener(this@SpeedTestCheckConnectionViewModel, 14)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        speedTestEngine.removeAllSpeedTestListeners()
    }
}
