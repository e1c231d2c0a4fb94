/*
 * Backs the developer settings screen. It keeps the debug, test-payment and ads-mock stores public
 * so the listeners can write through them. It also exposes their values, the app version and the
 * server environment for the screen to observe. Five constructor arguments go straight to
 * BaseViewModel.
 */
package com.ixdezo.tv.ui.settings.devsettings

import androidx.lifecycle.MutableLiveData
import auth.AuthInMemoryStorage
import com.lordeLio.server_info.ServerInfo
import com.lordeLio.server_info.ServerInfoManager
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.util.UserLogger
import app.content.flow.ContentAreaFlowFactory
import debug.AdsUpsellMockPreferences
import debug.TestPaymentsPreferences
import debug.PlayerDebugViewDataStore
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.state5.BaseViewModel

class DevSettingsViewModel(
    val serverInfoManager: ServerInfoManager,
    val playerDebugViewDataStore: PlayerDebugViewDataStore,
    val testPaymentsPreferences: TestPaymentsPreferences,
    val adsUpsellMockPreferences: AdsUpsellMockPreferences,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory?,
    menuNavigationController: MenuNavigationController,
    val userLogger: UserLogger,
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
) {

    val appVersion = MutableLiveData<String>()
    val environmentLiveData = MutableLiveData<ServerInfo.Environment>()
    private val mutableLogData = MutableLiveData<Any>()
    val logData = mutableLogData

    /** Triggered by the checked listeners whenever a developer setting is switched on or off. */
    val settingsChanged = SettingsChangedSignal()

    val debugPlayerViewFlow = playerDebugViewDataStore.debugPlayerViewFlow
    val logPlayerEventsFlow = playerDebugViewDataStore.logPlayerEventsFlow

    /**
     * Both calls run once during construction, and their results are kept as returned.
     */
    val testPaymentsEnabled = testPaymentsPreferences.isTestPaymentsEnabled()
    val adsUpsellMockEnabled = adsUpsellMockPreferences.isAdsUpsellMockEnabled()

    var environment: ServerInfo.Environment? = null
        set(value) {
            field = value
            environment?.let { environmentLiveData.setValue(it) }
        }

    /**
     * This block runs after the property initializers above, so environmentLiveData already exists
     * when the setter uses it. Because setValue is called here, the view model must be created on
     * the main thread.
     */
    init {
        appVersion.setValue("1.30.0")
        environment = serverInfoManager.getServerInfo().environment
    }
}
