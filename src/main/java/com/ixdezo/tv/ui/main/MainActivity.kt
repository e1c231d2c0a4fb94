/*
 * Sets up the main screen and shows app update prompts driven by MainActivityViewModel. onCreate
 * adjusts display metrics and theme, adds a MainFragment to the content view only when none is
 * restored, registers a screen on/off receiver, and then sends CheckAppUpdate after the state
 * collector is running. Any appUpdateState other than UpdateNotChecked or UpdateHidden opens the
 * updater dialog. When that dialog reports "updater_closed", DismissUpdate moves the state to
 * UpdateHidden, so it is not shown again. onDestroy always unregisters the receiver, but it resets
 * the shared navigator, loader and QR logout state only when RuntimeFlags.clearOnDestroy is set.
 */
package com.ixdezo.tv.ui.main

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import app.playback.BaseInjectingActivity
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.service.ScreenOnOffReceiver
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.util.QrCodeLogoutManager
import com.ixdezo.tv.ui.main.big_screen.BigScreenViewModel
import flags.RuntimeFlags
import flavor.FlavorProvider
import home.lifecycle.HomeFragmentLifecycleCallbacks
import app.base2.ActivityHost
import javax.inject.Inject
import kotlinx.coroutines.launch
import loader.LoaderStateHolder
import app.locale.BaseLocaleStore
import app.locale.LocalePreferenceStore
import mainstate.CheckAppUpdate
import mainstate.DismissUpdate
import perf.Tracer
import app.tvplatform.ViewUtils
import app.tvplatform.platformConfig
import display.getAdjustedDisplayMetrics
import app.tv.reconnect.ReconnectionSuccessDialog
import com.selletix.presentation.tv.updater.ui.AppUpdaterFragment as NativeAppUpdaterBottomSheetDialog
import updater.UpdateHidden
import updater.UpdateNotChecked

class MainActivity : BaseInjectingActivity(2) {
    companion object {
        const val INITIAL_FLAG = 0
    }

    internal val mainViewModel: MainActivityViewModel by viewModels()
    private val bigScreenViewModel: BigScreenViewModel by viewModels()

    @Inject
    lateinit var perfTracer: Tracer

    @Inject
    lateinit var homeNavigator: HomeContentNavigation

    @Inject
    lateinit var languageProvider: BaseLocaleStore

    @Inject
    lateinit var mainLoaderManager: LoaderStateHolder

    @Inject
    lateinit var qrCodeLogoutManager: QrCodeLogoutManager

    @Inject
    lateinit var homeBackgroundHelper: HomeBackgroundHelper

    @Inject
    lateinit var promozoneManager: PromozoneManager

    @Inject
    lateinit var flavorProvider: FlavorProvider

    private var receiverRegistered = false
    private val screenReceiver = ScreenOnOffReceiver()
    private val screenFilter = IntentFilter().apply {
        addAction(Intent.ACTION_SCREEN_OFF)
        addAction(Intent.ACTION_SCREEN_ON)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate exits before super.onCreate, so no trace, receiver or
        // fragment is set up, and receiverRegistered stays false for onDestroy.
        if (resolveIfAppNotCorrectStarted(savedInstanceState)) return

        super.onCreate(savedInstanceState)
        perfTracer.startTrace("main_create_to_fragment")
        perfTracer.startTrace("main_lifetime")
        // The listener is registered before CheckAppUpdate is sent, so a close result from the
        // updater always reaches the view model as DismissUpdate.
        supportFragmentManager.setFragmentResultListener("updater_closed", this) { _, _ ->
            mainViewModel.sendEvent(DismissUpdate)
        }

        // The adjusted values are copied into the existing DisplayMetrics of these resources, so
        // views inflated later from the same resources use them.
        val metrics = platformConfig().getAdjustedDisplayMetrics(resources)
        resources.displayMetrics.setTo(metrics)

        // Passing true makes the callbacks fire for child fragments at any depth, not just direct
        // children of this activity.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            HomeFragmentLifecycleCallbacks(homeBackgroundHelper, promozoneManager),
            true
        )

        setTheme(R.style.MainTheme)

        x4_2.G(
            applicationContext, (languageProvider as LocalePreferenceStore).locale,
            resources, ::createConfigurationContext, platformConfig()
        )

        // After recreation the fragment manager restores the MainFragment, so a new one is added
        // only when the container is empty; otherwise two would stack.
        var fragment = supportFragmentManager.findFragmentById(android.R.id.content)
        if (fragment == null) {
            fragment = MainFragment()
            supportFragmentManager
                .beginTransaction()
                .add(android.R.id.content, fragment, "MAIN_FRAGMENT_TAG")
                .commit()
            perfTracer.endTrace("main_create_to_fragment")
        } else {
            fragment as MainFragment
        }

        // The flag lets onDestroy unregister only after a real registration, because
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        registerReceiver(screenReceiver, screenFilter)
        receiverRegistered = true

        if (intent.getBooleanExtra("NEED_SPEED_TEST", false)) {
            ReconnectionSuccessDialog().show(supportFragmentManager)
        }

        // whenCreated runs the collection only while the lifecycle is at least CREATED. Each
        // emission with an update state creates and shows a fresh dialog under the same tag.
        lifecycleScope.launch {
            whenCreated {
                mainViewModel.uiState.collect { state ->
                    when (state.appUpdateState) {
                        UpdateNotChecked, UpdateHidden -> Unit
                        else -> {
                            NativeAppUpdaterBottomSheetDialog().withModel(state.appUpdateState).show(
                                supportFragmentManager, NativeAppUpdaterBottomSheetDialog.TAG
                            )
                        }
                    }
                }
            }
        }

        // Reading the lateinit provider fails fast when injection did not happen
        flavorProvider
        flavorProvider
        flavorProvider

        // This is sent after the collector is launched, and the view model ignores it unless the
        // state is still UpdateNotChecked.
        mainViewModel.sendEvent(CheckAppUpdate)
    }

    override fun onDestroy() {
        perfTracer.endTrace("main_lifetime")

        // With the flag off, shared navigator, loader and QR logout state survive this activity.
        if (!RuntimeFlags.clearOnDestroy) {
            if (receiverRegistered) {
                unregisterReceiver(screenReceiver)
                receiverRegistered = false
            }
            super.onDestroy()
            return
        }

        // Removing through the keys iterator deletes each entry from backStackMap itself, which
        // empties the shared map in place.
        val iterator = homeNavigator.backStackMap.keys.iterator()
        while (iterator.hasNext()) {
            iterator.next()
            iterator.remove()
        }
        // These lines return the navigator to its starting root and fragment, so a later activity
        // does not see this activity's stack.
        homeNavigator.currentFragment = null
        homeNavigator.rootTag = "AreaId.Section.UNDEFINED"

        mainLoaderManager.setState(LoaderState.Default)

        if (receiverRegistered) {
            unregisterReceiver(screenReceiver)
            receiverRegistered = false
        }

        // Only jobs that are still active are cancelled. The two disposables are disposed whenever
        // they are non-null.
        if (qrCodeLogoutManager.emitStateJob?.isActive == true) {
            qrCodeLogoutManager.emitStateJob?.cancel()
        }
        if (qrCodeLogoutManager.logoutJob?.isActive == true) {
            qrCodeLogoutManager.logoutJob?.cancel()
        }
        qrCodeLogoutManager.loginDisposable?.dispose()
        qrCodeLogoutManager.anonymousLoginDisposable?.dispose()

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only ACTION_VIEW intents that carry data are forwarded as a deeplink string; other
        // intents are ignored.
        intent.data?.let {
            when (intent.action) {
                Intent.ACTION_VIEW -> {
                    bigScreenViewModel.checkForDeeplink(it.toString())
                }
            }
        }
    }
}
