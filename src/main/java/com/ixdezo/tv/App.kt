/*
 * Application entry point that starts the app's services in a fixed order inside onCreate, once
 * Hilt has injected its fields. The order runs through logging, a startup trace, caches, debugging
 * and player config, and network monitoring. Then come the auth and history checks, device ID
 * tagging and the remote config fetch. It ends with the startup-complete mark and the activity
 * callbacks. WorkManager gets a configuration built on the injected worker factory, so workers
 * receive their dependencies. The setup time is logged in seconds.
 */
package com.ixdezo.tv

import com.ixdezo.tv.AppBase as Application
import android.content.SharedPreferences
import analytics2.AnalyticsLogger
import gardevel.EventLevelFilter
import app.worker.AppWorkerFactory as HiltWorkerFactory
import timber.log.Timber
import authstate.ObserveAuthStateChange
import com.lordeLio.util.configuration_tv.Configuration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.selletix.presentation.tv.core.xml.transferred.util.TvUtils
import com.ixdezo.android.data.util.logger.LogSenderType
import com.ixdezo.config.firebase.logging.FirebaseConfigLogger as RemoteConfigUpdateLogger
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import com.ixdezo.tv.cache.ContentCacheManager
import app.connection.ConnectionMonitor
import dagger.hilt.android.HiltAndroidApp
import app.device.DeviceIdProvider
import history.CheckOutdatedHistoryUseCase
import initializer.FlipperInitializer
import initializer.Initializer
import internet.InternetConnectionMonitor
import javax.inject.Inject
import lifecycle.AppLifecycleCallbacks
import log.Loggers
import app.logging2.LogSenderFactory
import parcel.ParcelInitializer
import registration.StartupListener
import startup.AppStartState
import perf.Tracer
import tvconfig.TvConfigListener

@HiltAndroidApp
open class App : Application(), androidx.work.Configuration.Provider {
    @Inject lateinit var preferenceStorage: SharedPreferences
    @Inject lateinit var analyticsManager: AnalyticsLogger
    @Inject lateinit var flipperInitializer: FlipperInitializer
    @Inject lateinit var contentCacheManager: ContentCacheManager
    @Inject lateinit var playerConfigInitializer: Initializer
    @Inject lateinit var cacheInitializer: Initializer
    @Inject lateinit var loggerFactory: LogSenderFactory
    @Inject lateinit var deviceIdProvider: DeviceIdProvider
    @Inject lateinit var connectionManager: ConnectionMonitor
    @Inject lateinit var internetConnectionMonitor: InternetConnectionMonitor
    @Inject lateinit var observeAuthStateChange: ObserveAuthStateChange
    @Inject lateinit var checkOutdatedHistoryUseCase: CheckOutdatedHistoryUseCase
    @Inject lateinit var configuration: Configuration
    @Inject lateinit var workerConfiguration: HiltWorkerFactory
    @Inject lateinit var remoteConfig: RemoteConfigFacade
    @Inject lateinit var firebaseConfigLogger: RemoteConfigUpdateLogger
    @Inject lateinit var tvConfigLogger: TvConfigListener
    @Inject lateinit var tvUtils: TvUtils
    @Inject lateinit var perfTracer: Tracer

    val lifecycleCallbacks = AppLifecycleCallbacks()

    // WorkManager starts on demand with this configuration, so its workers are built by the injected factory.
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().setWorkerFactory(workerConfiguration).build()

    /**
     * Injected fields are usable only after super.onCreate(), where Hilt injects them, so
     * ParcelInitializer is the one step before it and uses none of them.
     */
    override fun onCreate() {
        ParcelInitializer.initialize(this)
        super.onCreate()
        // Loggers are assigned first so every later step can log through the injected sender; the
        // default logger comes from the same factory.
        Loggers.loggerFactory = loggerFactory
        Loggers.logger = loggerFactory.getLogger(LogSenderType.DEFAULT)

        perfTracer.startTrace("app_to_splash")

        // Timed after the trace starts, so the logged duration covers everything from the cache
        // init down to the startup mark, but not the steps above.
        val startTime = System.currentTimeMillis()

        contentCacheManager.init()

        Timber.plant(EventLevelFilter())

        flipperInitializer.initialize()
        playerConfigInitializer.initialize()

        connectionManager.registerCallbacks()
        internetConnectionMonitor.start()

        observeAuthStateChange()

        checkOutdatedHistoryUseCase()

        registerAppEvents()

        cacheInitializer.initialize()

        // Update logging is attached before the fetch below, so it is already in place when that
        // fetch begins.
        firebaseConfigLogger.initFirebaseRemoteConfigUpdateLogging(tvConfigLogger)
        // Registers the holder for config updates and starts fetching
        remoteConfig.remoteConfigsHolder.fetchConfigs()

        // The same device ID also goes to Crashlytics in registerAppEvents, so analytics and crash
        // reports carry one identifier.
        analyticsManager.setUserProperties(mapOf("deviceID" to deviceIdProvider.deviceId))

        StartupListener.register()

        // Marked only after every setup step above has run, including the start of the config
        // fetch.
        AppStartState.markInitialized()

        val initDuration = System.currentTimeMillis() - startTime

        // Milliseconds are divided by 1000.0f, so 1250 ms logs as 1.25 seconds.
        Timber.i("Components was initialized, took ${initDuration / 1000.0f} seconds, thread = ${Thread.currentThread()}")

        // Registered last, after all setup above has finished.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    private fun registerAppEvents() {
        FirebaseCrashlytics.getInstance().setCustomKeys {
            key("deviceID", deviceIdProvider.deviceId)
        }
    }

}
