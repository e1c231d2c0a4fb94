/*
 * Runs the TV app's startup screen: checkServer builds one Rx chain that resolves the server,
 * updates configuration, loads the profile, starts background work from it, and ends by posting an
 * error state or scheduling navigation. delayNavigation waits for the menu reload coroutine
 * started by updateLocalMenu, sets readyToNavigate and posts StartNavigation.
 * proceedNavigationToMain, called separately with the launch and target intents, builds the main
 * intent, may queue a live start-page action, logs start-page and device-capability events and
 * posts the open-main state. Results reach the UI only through navigationEvents and
 * readyToNavigate. startupFlag is shared by the chain's retry and by delayNavigation, so the
 * automatic retry happens at most once per view model.
 */
package com.ixdezo.tv.ui.splashscreen

import app.logging3.AppLogger
import analytics2.AnalyticsLogger
import auth.AuthInMemoryStorage
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.hardware.display.DisplayManager
import android.media.MediaCodecList
import android.os.Build
import android.os.Debug
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.state5.NetworkViewModel as BaseViewModel
import schedulers.applySchedulers
import capabilities.DeviceCapabilitiesReporter
import com.lordeLio.dto.profile.Profile
import com.lordeLio.dto.profile.mapper.ProfileMapper
import com.lordeLio.server_info.ServerInfoManager
import com.lordeLio.util.configuration_tv.Configuration
import com.lordeLio.util.configuration_tv.update
import com.google.android.gms.internal.measurement.w3_2
import com.selletix.feature.shared.security.api.DeviceSecurityState
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.EnvironmentCheckAnalyticModel
import com.selletix.presentation.tv.core.xml.transferred.common.restart.RestartReason
import com.selletix.presentation.tv.core.xml.transferred.domain.experiment.decrease_speed.DecreaseSpeedExperimentUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model.DeepLinkAction
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.playback.ui.live.age_verification.use_cases.UserAge21AutoConfirmationUseCase
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.model.play.DeviceCapabilities
import com.ixdezo.config.firebase.model.security.FeatureSecurityCheckingConfig
import com.ixdezo.tv.ui.main.home.menu.MenuZapper
import com.ixdezo.tv.ui.splashscreen.useCases.SplashUseCases
import com.ixdezo.tv.usecase.UpdateAllFirebaseUserPropertiesUseCase
import com.brimetec.data.local.ProfileManager
import com.brimetec.data.network.ServerResolutionChecker
import com.brimetec.data.network.wildfire.WFSession
import app.connection.ConnectionMonitor as ConnectionManager
import app.content.flow.ContentAreaFlowFactory
import app.deeplink.StateEmitter as DeeplinkActionRepository
import app.deeplink.model.DeepLinkActionWithParams as PendingDeeplinkAction
import app.device.info.DeviceInfo
import app.device.DeviceIdProvider
import display.getSupportedHdrTypes
import app.device3.DeviceEnvironment
import app.vast.model.AnalyticsEvent
import app.vast.model.VastPairData as AnalyticsParamsEvent
import app.access.FreeAccessRepository as FeatureToggleProvider
import app.firebase.FirebaseModuleHolder
import io.reactivex.Single
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import com.google.gson.Gson as JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import loader.LoaderStateHolder
import measurement.MeasurementHelper
import platform.PlatformRelatedUseCase
import app.remoteconfig.types.RemoteConfigModule as UserPropertiesSync
import app.recommendation.RecommendationUpdateScheduler
import retrofit2.HttpException
import app.user.UserSession as UserSessionState
import app.splash.ConnectionProblem as GeneralErrorState
import app.splash.NavigationToMain as OpenMainState
import app.splash.ServerProblem as ServerErrorState
import app.actions.StartNavigation
import startpage.StartPageLiveChannels as LiveStartPage
import subscription.SubscriptionRepository
import tracing.StartupStep
import tracing.startupTrace
import tv.oneplusone.ui.menu.data.MenuStackDataRepositoryImpl as MenuStackDataRepository
import profile.ProfileRepository
import userdata.UserInMemoryStorage
import usertype.UserTypeProvider
import usertype.UserTypeResourcesProvider
import app.imageloading.ContextHolder as WorkManagerProvider
import java.net.Socket
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Six constructor parameters only feed the base network view model, and savedStateHandle is read
 * once in init; the rest are kept as fields for the startup chain and the analytics reports.
 */
class SplashViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    private val menuZapper: MenuZapper,
    private val sharedPreferences: SharedPreferences,
    private val serverResolutionChecker: ServerResolutionChecker,
    private val measurementHelper: MeasurementHelper,
    private val profileRepository: ProfileRepository,
    private val mapper: ProfileMapper,
    private val subscriptionRepo: SubscriptionRepository,
    private val recommendationScheduler: RecommendationUpdateScheduler,
    private val splashUseCases: SplashUseCases,
    private val featureToggleProvider: FeatureToggleProvider,
    private val homeLoaderManager: LoaderStateHolder,
    private val mainLoaderManager: LoaderStateHolder,
    private val platformRelatedUseCase: PlatformRelatedUseCase,
    private val serverInfoManager: ServerInfoManager,
    private val profileManager: ProfileManager,
    private val analyticsManager: AnalyticsLogger,
    private val deviceInfoRef: DeviceInfo,
    private val capabilitiesReporter: DeviceCapabilitiesReporter,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    contextProvider: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    connectionManager: ConnectionManager,
    private val wfSession: WFSession,
    private val menuStackDataRepository: MenuStackDataRepository,
    private val ageVerification: UserAge21AutoConfirmationUseCase,
    private val decreaseSpeedExperimentUseCase: DecreaseSpeedExperimentUseCase,
    private val usageUpdater: UpdateAllFirebaseUserPropertiesUseCase,
    private val userPropertiesSync: UserPropertiesSync,
    private val workManagerProvider: WorkManagerProvider,
    private val deeplinkActionRepository: DeeplinkActionRepository,
    private val deviceEnvironment: DeviceEnvironment,
    private val deviceIdProvider: DeviceIdProvider,
    private val userSessionState: UserSessionState,
    userInMemoryStorage: UserInMemoryStorage,
    private val firebaseHolder: FirebaseModuleHolder,
    ) : BaseViewModel(
    connectionManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contextProvider,
    menuNavigationController
) {
    private var subscriber: LambdaSubscriber<Any>? = null
    // Incremented on each successful server resolution, including the automatic retry and any
    // later run through the retry action, and never reset here.
    private var attemptCount = 0
    // Adds an extra to the main intent in proceedNavigationToMain; delayNavigation clears it
    // before its timer starts.
    private var needSpeedTest = false

    // Carries error states, StartNavigation and OpenMainState to the screen; values are posted
    // from background threads, and LiveData delivers only the latest of several values posted
    // before the main thread runs.
    val navigationEvents = MutableLiveData<Any>()

    // Shared by the retry predicate and delayNavigation and never reset: the first failure flips
    // it and resubscribes, so a profile fetch failing twice in one run reaches handleServerError
    // on the second failure, and every later failure goes straight there.
    private val startupFlag = AtomicBoolean(false)

    // Stays false until the menu job has finished in delayNavigation; no path here sets it back to
    // false.
    private val readyToNavigateFlow = MutableStateFlow(false)
    val readyToNavigate: StateFlow<Boolean> = readyToNavigateFlow.asStateFlow()
    val errorShown = MutableStateFlow(false)


    init {
        // A missing value falls back to UNKNOWN, but a stored name that matches no RestartReason
        // constant makes valueOf throw IllegalArgumentException while the view model is being
        // created.
        val restartReasonName: String? = savedStateHandle.get<String>("Restart.Reason")
        val restartReason = restartReasonName
            ?.let { reason -> RestartReason.valueOf(reason) }
            ?: RestartReason.UNKNOWN
    }


    // Suspends until the repository returns the current start page, then logs a session-start
    // event that carries only that page's id.
    private suspend fun logStartPageToFirebase() {
        val startPage = splashUseCases.startPageRepository.getStartPage()
        val startPageId = startPage.id
        analyticsManager.logEvent(
            AnalyticsEvent(
                "Session_start_custom",
                "start_page" to startPageId
            )
        )
    }

    // Can run again through the retry action set in handleServerError; each call adds a new
    // subscription to disposables and leaves earlier ones in place.
    fun checkServer() {
        // When no startup trace is present, no step is marked.
        deviceInfoRef.startupTrace?.mark(StartupStep.SERVER_CHECK)
        // Steps above retry (resolution, configuration update, profile fetch and the profile side
        // effects) are resubscribed from scratch on the first error, while errors from
        // prepareAppData or later steps skip retry and reach onError directly. The
        // analytics-property, menu, security and experiment steps only launch coroutines, so their
        // own failures never reach this chain.
        val observer = serverResolutionChecker.check()
            .applySchedulers()
            .doOnSuccess { attemptCount++ }
            // The server's configuration (its registry: the info pages and more), fetched once per server.
            .flatMap { Configuration.self.update(sharedPreferences, wfSession, serverInfoManager) }
            .flatMap { profileRepository.getProfile() }
            .doOnSuccess { profile -> initFirebaseProperties(profile) }
            .doOnSuccess { updateLocalMenu() }
            .retry { !startupFlag.getAndSet(true) }
            .map { profile -> prepareAppData(profile) }
            // The app is prepared: from here activities may open directly (ActivityHost checks it).
            .doOnSuccess { AppLogger.initializeCompleted() }
            .doOnSuccess { checkSecurity() }
            .doOnSuccess { initDecreaseSpeedProperty() }
            .subscribeBy(
                onError = { error -> handleServerError(error) },
                onSuccess = { delayNavigation(0) }
            )
        // Keeping the subscription in disposables lets onCleared stop a check that is still
        // running.
        disposables.add(observer)
    }

    // Registers checkServer as the retry action, then maps the failure to a screen state: an HTTP
    // 503 becomes a server error with code 503, the two listed domain errors become a server error
    // with -1, and anything else, such as a network exception, becomes the general connection
    // error.
    fun handleServerError(error: Throwable) {
        setRetryAction(::checkServer)
        when (error) {
            is HttpException -> navigationEvents.postValue(ServerErrorState(error.code()))
            is General.ServerInternalError -> navigationEvents.postValue(ServerErrorState(-1))
            is General.NoDataError -> navigationEvents.postValue(ServerErrorState(-1))
            else -> navigationEvents.postValue(GeneralErrorState())
        }
    }

    // Called with 0 from checkServer, so the timer fires at once on the io scheduler; the launched
    // coroutine then runs on viewModelScope's main dispatcher, and timer errors go to the empty
    // handler.
    fun delayNavigation(delaySeconds: Long) {
        needSpeedTest = false
        // Setting startupFlag here also rules out any further automatic retry of the server chain.
        Single.timer(delaySeconds, TimeUnit.SECONDS)
            .doOnSuccess { startupFlag.set(true) }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            // The home opens the menu's default area when its view exists, so the menu load comes first.
            .subscribe({ viewModelScope.launch { menuJob?.join(); readyToNavigateFlow.value = true; navigationEvents.postValue(StartNavigation()) } }, { })
            .addTo(disposables)
    }

    // Runs in viewModelScope, so it stops if the view model is cleared first; the steps run in
    // sequence and the open-main state is posted only after both analytics events have been
    // logged.
    fun proceedNavigationToMain(launchIntent: Intent, targetIntent: Intent) {
        viewModelScope.launch {
            val intent = splashUseCases.prepareIntent(launchIntent, targetIntent)
            val startPage = splashUseCases.startPageRepository.getStartPage()
            // A pending deeplink action takes precedence: the live start-page action, with an
            // empty parameter list, is queued only when none is waiting.
            if (startPage is LiveStartPage && deeplinkActionRepository.pendingAction.value == null) {
                deeplinkActionRepository.setPendingAction(
                    PendingDeeplinkAction(DeepLinkAction.StartPageLiveAction, emptyList())
                )
            }
            if (needSpeedTest) {
                intent.putExtra("NEED_SPEED_TEST", true)
            }
            logStartPageToFirebase()
            // Runs inside the coroutine before the open-main state is posted, including its codec
            // and display queries.
            reportDeviceCapabilities()
            navigationEvents.postValue(OpenMainState(intent))
        }
    }

    // Gathers values from the capabilities provider and the platform display and codec APIs and
    // sends them as one flat analytics event in which every value is a string; lists are joined
    // with commas.
    private fun reportDeviceCapabilities() {
        val capabilities: DeviceCapabilities = capabilitiesReporter.capabilitiesProvider.getDeviceCapabilities()
        // The fallbacks apply only if the platform field reads null.
        val hostModel = Build.MODEL ?: "Unknown Model"
        val hostBrand = Build.BRAND ?: "Unknown Brand"
        val hdrTypes = getSupportedHdrTypes()
        val displayResolution = capabilities.maxResolution.value
        val displayHdrSupported = capabilities.hdr.value
        val displayHdrTypes = hdrTypes.joinToString(",")
        // A missing DisplayManager service leaves the names null, which yields an empty
        // display_model value.
        val displayNames = capabilitiesReporter.context.getSystemService(DisplayManager::class.java)
            ?.displays
            ?.map { display -> display.name }
        val displayModel = (displayNames ?: emptyList()).joinToString(",")
        val displayMetrics = Resources.getSystem().displayMetrics
        // Uses the longer screen side, so 3840x2160 and a rotated 2160x3840 both count as 4K while
        // 1920x1080 gives false.
        val displaySupports4k = maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels) >= 3840
        val hostMaxResolution = capabilities.maxResolution.value
        val hostVideoCodecs = capabilities.videoCodecs.value.joinToString(",")
        // Host HDR support is derived from the HDR type list, while display_hdr_supported comes
        // from the capabilities provider, so the two values can differ.
        val hostHdrSupported = hdrTypes.isNotEmpty()
        val hostHdrTypes = hdrTypes.joinToString(",")
        val hostDrmSecurityLevel = capabilities.securityLevels.value
        val hostWidevineLevel = capabilities.securityLevels.value
        val hostDrmSchemes = capabilities.drmTypes.value.joinToString(",")
        // A decoder that handles any video type at 3840x2160 counts as 4K support
        val hostSupports4k = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
            .filter { info -> !info.isEncoder }
            .any { info ->
                info.supportedTypes.any { type ->
                    type.startsWith("video/") && try {
                        // A type whose capabilities lookup throws counts as not supporting 4K
                        // instead of failing the whole report.
                        info.getCapabilitiesForType(type).videoCapabilities
                            ?.isSizeSupported(3840, 2160) == true
                    } catch (e: Exception) {
                        false
                    }
                }
            }

        // host_hls_format is a fixed literal, not a detected value.
        capabilitiesReporter.analytics.logEvent(
            AnalyticsParamsEvent(
                "device_capabilities_detected",
                null,
                listOf(
                    "display_resolution" to displayResolution,
                    "display_hdr_supported" to displayHdrSupported.toString(),
                    "display_hdr_types" to displayHdrTypes,
                    "display_model" to displayModel,
                    "display_supports_4k" to displaySupports4k.toString(),
                    "host_brand" to hostBrand,
                    "host_model" to hostModel,
                    "host_max_resolution" to hostMaxResolution,
                    "host_video_codecs_supported" to hostVideoCodecs,
                    "host_hdr_supported" to hostHdrSupported.toString(),
                    "host_hdr_types" to hostHdrTypes,
                    "host_drm_security_level" to hostDrmSecurityLevel,
                    "host_widevine_level" to hostWidevineLevel,
                    "host_drm_schemes" to hostDrmSchemes,
                    "host_supports_4k" to hostSupports4k.toString(),
                    "host_hls_format" to "hls_v7"
                )
            )
        )
    }

    // runBlocking holds the thread running the Rx chain until the age confirmation completes; its
    // result becomes the chain's value, which the later steps ignore.
    private fun prepareAppData(profile: Profile) = runBlocking {
        ageVerification.confirmVerifiedAgeAutomaticallyFromProfile(profile)
    }

    // Launched without being awaited, so the chain moves on before the properties are updated.
    // Logged-out profiles report the id anonymous; a logged-in profile must carry a non-null id,
    // or the assertion throws inside the coroutine.
    private fun initFirebaseProperties(profile: Profile) {
        viewModelScope.launch {
            val userId = if (!profile.isLoggedIn) "anonymous" else profile.id
            usageUpdater(userId!!)
            // The refresh starts only after the usage update has returned.
            userPropertiesSync.refresh()
        }
    }

    // Read by delayNavigation to wait for the menu reload; calling updateLocalMenu again replaces
    // it without cancelling the earlier job.
    private var menuJob: Job? = null

    fun updateLocalMenu() {
        menuJob = viewModelScope.launch {
            // Clearing first means the reloaded menu starts from an empty stack.
            menuStackDataRepository.clearMenuStack()
            menuZapper.loadMenuAndSetPinState()
        }
    }

    // Only clears the experiment repository's member cache; nothing is read back here.
    private fun initDecreaseSpeedProperty() {
        viewModelScope.launch {
            decreaseSpeedExperimentUseCase.decreaseSpeedRepository.memberCache.clear()
        }
    }

    // Uses the IO dispatcher because the probes may open loopback sockets and start a process. The
    // outcome is only logged as an analytics event; nothing here blocks navigation.
    fun checkSecurity() {
        viewModelScope.launch(Dispatchers.IO) {
            val configJson = firebaseHolder.module.remoteConfig
                .getValue("feature_security_checking", String::class)
            // A parse failure or a null result falls back to a config with every flag false, which
            // turns the probes off.
            val featureConfig = try {
                JsonConverter().fromJson(configJson, FeatureSecurityCheckingConfig::class.java)
            } catch (e: Throwable) {
                null
            } ?: FeatureSecurityCheckingConfig(false, false, false)

            // With checking disabled, all five state flags are false and no probe runs.
            val report = if (!featureConfig.isEnabled) {
                DeviceSecurityState(false, false, false, false, false)
            } else {
                val isDebugger = Debug.isDebuggerConnected() || Debug.waitingForDebugger()
                val isEmulator = isEmulatorBuild(Build.MANUFACTURER)
                // Tries a TCP connection to each of two fixed loopback ports.
                val fridaSignature = isAnyPortOpen(listOf(27042, 27043))
                // Searches the output of ps for any of four keywords, ignoring case.
                val tamperedInstaller = isProcessListHit(listOf("frida", "xposed", "substrate", "magisk"))
                // A hit from either the port probe or the process list sets the hook flag; the
                // first and fourth arguments are always false on this path.
                val isHookDetected = fridaSignature || tamperedInstaller
                DeviceSecurityState(
                    false,
                    isEmulator,
                    isDebugger,
                    false,
                    isHookDetected
                )
            }
            // Read from the state object rather than computed here, and logged as blocked_status.
            val managerIndicatesCompromise = report.isCompromised
            // With no signed-in user, the subscriber id is logged as an empty string.
            val user = userSessionState.getUser()
            val environmentCheckAnalyticModel = EnvironmentCheckAnalyticModel(
                subscriberId = user?.id ?: "",
                deviceId = deviceIdProvider.deviceId,
                deviceCategoryType = deviceEnvironment.getFormFactor().value,
                deviceBrand = Build.BRAND ?: "Unknown brand",
                deviceModel = Build.MODEL ?: "Unknown model",
                deviceHardware = Build.HARDWARE ?: "Unknown hardware",
                isRooted = report.isRooted,
                isEmulator = report.isEmulator,
                isDebugger = report.isDebugger,
                isAdbEnabled = report.isAdbEnabled,
                isFridaDetected = report.isFridaDetected,
                isCompromised = managerIndicatesCompromise,
                screenName = "Splash",
            )

            // The first match wins in this order, so a device flagged as both emulator and
            // debugger logs isEmulator; with no flag set, listOfNotNull drops block_reason from
            // the event.
            val blockReason = when {
                environmentCheckAnalyticModel.isRooted -> "isRooted"
                environmentCheckAnalyticModel.isEmulator -> "isEmulator"
                environmentCheckAnalyticModel.isDebugger -> "isDebugger"
                environmentCheckAnalyticModel.isFridaDetected -> "isHookApps"
                environmentCheckAnalyticModel.isAdbEnabled -> "isAdbEnabled"
                else -> null
            }

            analyticsManager.logEvent(
                AnalyticsParamsEvent(
                    "environment_check_result",
                    "device_category_detected" to environmentCheckAnalyticModel.deviceCategoryType,
                    listOfNotNull(
                        "subscriber_id" to environmentCheckAnalyticModel.subscriberId,
                        "device_id" to environmentCheckAnalyticModel.deviceId,
                        "device_brand" to environmentCheckAnalyticModel.deviceBrand,
                        "device_model" to environmentCheckAnalyticModel.deviceModel,
                        "device_hardware" to environmentCheckAnalyticModel.deviceHardware,
                        "root_status" to if (environmentCheckAnalyticModel.isRooted) "detected" else "not_detected",
                        "emulator_status" to if (environmentCheckAnalyticModel.isEmulator) "detected" else "not_detected",
                        "debug_status" to if (environmentCheckAnalyticModel.isDebugger) "detected" else "not_detected",
                        "adb_status" to if (environmentCheckAnalyticModel.isAdbEnabled) "detected" else "not_detected",
                        "hook_apps_status" to if (environmentCheckAnalyticModel.isFridaDetected) "detected" else "not_detected",
                        "blocked_status" to environmentCheckAnalyticModel.isCompromised.toString(),
                        blockReason?.let { "block_reason" to it },
                        "screen_name" to environmentCheckAnalyticModel.screenName
                    )
                )
            )
        }
    }


    // Checks known official emulator builds first, each needing several build fields to match
    // together, then falls back to single-field heuristics where any one match is enough; for
    // example, a HARDWARE value containing ranchu returns true.
    private fun isEmulatorBuild(manufacturer: String): Boolean {
        // Official Google emulator images
        if (manufacturer == "Google" && Build.BRAND == "google") {
            val fingerprint = Build.FINGERPRINT
            if (fingerprint.startsWith("google/sdk_gphone_") &&
                fingerprint.endsWith(":user/release-keys") &&
                Build.PRODUCT.startsWith("sdk_gphone_") &&
                Build.MODEL.startsWith("sdk_gphone_")
            ) {
                return true
            }
            // For these images a userdebug/dev-keys fingerprint is enough alone, while a
            // user/release-keys fingerprint also needs matching product and model prefixes.
            if (fingerprint.startsWith("google/sdk_gphone64_") &&
                (fingerprint.endsWith(":userdebug/dev-keys") ||
                        (fingerprint.endsWith(":user/release-keys") &&
                                Build.PRODUCT.startsWith("sdk_gphone64_") &&
                                Build.MODEL.startsWith("sdk_gphone64_")))
            ) {
                return true
            }
            if (Build.MODEL == "HPE device" &&
                fingerprint.startsWith("google/kiwi_") &&
                fingerprint.endsWith(":user/release-keys") &&
                Build.BOARD == "kiwi" &&
                Build.PRODUCT.startsWith("kiwi_")
            ) {
                return true
            }
        }
        // Reached by every device that matched none of the patterns above; the reference board
        // counts only when the manufacturer is not the excluded one, compared ignoring case.
        return Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                ("QC_Reference_Phone" == Build.BOARD && !"Xiaomi".equals(manufacturer, ignoreCase = true)) ||
                manufacturer.contains("Genymotion") ||
                Build.HOST.startsWith("Build") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.PRODUCT == "google_sdk" ||
                Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("ranchu") ||
                Build.PRODUCT.contains("sdk")
    }

    // Each port gets one blocking connect attempt; a connection that opens is closed by use and
    // ends the search with true, while a refused or failed connect moves on to the next port. An
    // empty list gives false.
    private fun isAnyPortOpen(ports: List<Int>): Boolean {
        for (port in ports) {
            try {
                Socket("127.0.0.1", port).use { return true }
            } catch (_: Exception) { /* порт закритий */ }
        }
        return false
    }

    // Reads all of standard output before waitFor so the child cannot stall on a full pipe, and
    // closes error output unread. The process is destroyed in every case, and any failure to start
    // or read ps counts as no hit.
    private fun isProcessListHit(keywords: List<String>): Boolean {
        return try {
            val process = Runtime.getRuntime().exec("ps")
            try {
                process.inputStream.use { inputStream ->
                    process.errorStream.use {
                        val output = inputStream.bufferedReader().use { it.readText() }
                        process.waitFor()
                        keywords.any { output.contains(it, ignoreCase = true) }
                    }
                }
            } finally {
                process.destroy()
            }
        } catch (e: Exception) {
            false
        }
    }

    // Clearing disposables stops a server chain or navigation timer that is still pending; the
    // ViewModel itself cancels coroutines in viewModelScope.
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        w3_2.d(subscriber)
    }
}
