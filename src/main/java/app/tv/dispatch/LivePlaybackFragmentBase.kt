/*
 * Connects a live playback fragment to Hilt: it wraps the fragment's context, lazily builds a
 * FragmentComponentManager, and on attach copies dependencies from the application component into
 * the fields of LivePlaybackFragment. getContext, both onAttach overloads and onGetLayoutInflater
 * rely on initComponentContext, which builds the wrapping context once and caches it in
 * componentContext. injectFragment reads the generated component through k() and fills the fields
 * at most once, guarded by injected. The concrete instance has to be a LivePlaybackFragment,
 * because injection casts this to that type.
 */
package app.tv.dispatch

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider.Factory
import app.live.programs.LiveProgramsUseCase as AudioTrackPreferences
import app.live.epg2.LiveRepository as PlayerSettingsStore
import com.ixdezo.tv.player.audiotrack.GetVirtualInfoProviderTvImpl
import com.selletix.player.plugins.shared.tierupsell.AdFreeTierUpsellBannerControlsPlugin as TierUpsellPlugin
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.ControlGlueViewModel
import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import com.selletix.presentation.tv.playback.ui.base.player.BasePlayerViewModel
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import com.brimetec.data.asset.AssetSourceRepository
import app.di.ApplicationComponent
import app.media.MediaComponentFactory
import app.timer.SleepTimer as ScrollControllerFactory
import app.timer.CountdownCallbacks as ScrollConfig
import app.media.factory.SecurityLevelResolver
import app.errors.ErrorToastPresenter
import app.access.FreeAccessRepository as FeatureProvider
import monitoring.MonitoringManager
import epggrid.EpgGridActionObserver
import liveplayer.EpgGridAnimation
import tv.oneplusone.feature.audiotrack.virtual.VirtualAudioTrackPlugin as OverridesFactory
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager
import app.player.plugin.PlayerPluginRegistry
import tv.oneplusone.tv.core.navigation.api.LiveRouterContract
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import com.brimetec.data.local.ProfileManager

abstract class LivePlaybackFragmentBase<VM : BasePlayerViewModel, P : AbstractControlGlueFragment<ControlGlueViewModel>>
    : AbstractPlaybackFragment<VM, P>(), sh0.b_2 {
    /**
     * Wrapper context handed out by getContext; stays null until initComponentContext first runs
     * and is never replaced afterwards.
     */
    var componentContext: qh0.h_2? = null
    /**
     * Keeps the result of the check made in initComponentContext when the wrapper was built, which
     * lets getContext keep returning the wrapper after the base context is gone.
     */
    var contextAvailable: Boolean = false
    /**
     * Set to true before any field is assigned, so injectFragment does its work at most once, even
     * if an assignment throws partway through.
     */
    var injected: Boolean = false
    /**
     * Lock object used only by k() while it creates componentManager.
     */
    val componentLock: Any = Any()
    /**
     * Volatile so the unlocked null check in k() sees a manager that another thread has already
     * published.
     */
    @Volatile
    var componentManager: dagger.hilt.android.internal.managers.FragmentComponentManager? = null

    override fun getContext(): Context? {
        // Returns null only when there is neither a base context nor a remembered true
        // contextAvailable; for example, with no base context but contextAvailable true, the
        // cached wrapper is still returned.
        if (super.getContext() == null && !contextAvailable) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws IllegalStateException when a wrapper already exists and belongs to a different
        // activity than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponentContext()
        // Both calls check their own state, so running them again from the other onAttach overload
        // does no extra work.
        injectFragment()
    }

    override fun onAttach(context: Context) {
        // Injected before the base's onAttach, which logs through the injected lifecycle logger.
        initComponentContext()
        injectFragment()
        super.onAttach(context)
        // No-ops after the first pair, since initComponentContext checks componentContext and
        // injectFragment checks injected.
        initComponentContext()
        injectFragment()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val defaultInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through the returned inflater get a context built from the default
        // inflater and this fragment, not the plain host context.
        return defaultInflater.cloneInContext(qh0.h_2(defaultInflater, this))
    }

    override val defaultViewModelProviderFactory: Factory get() {
        // Hilt's fragment factory wraps the base factory, so ViewModels obtained through the
        // default factory can receive injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    // Lazily creates the component manager with double-checked locking.
    override fun k(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager(this)
                }
            }
        }
        // Every call asks the same manager for its component; the non-null assertion holds because
        // the block above has assigned the manager.
        return componentManager!!.generatedComponent()
    }

    fun initComponentContext() {
        if (componentContext == null) {
            // Uses the base context rather than this.getContext(), which would call back into this
            // method.
            this.componentContext = qh0.h_2(super.getContext(), this)
            // Computed once together with the wrapper; later calls leave it unchanged.
            this.contextAvailable = com.bumptech.glide.d_2.D(super.getContext())
        }
    }

    // Injects the fragment's dependencies once.
    fun injectFragment() {
        if (!injected) {
            injected = true
            // The component from k() must implement both LivePlaybackFragmentInjector and
            // ApplicationComponent, and this must be a LivePlaybackFragment, or these casts throw
            // ClassCastException.
            val injector = k() as LivePlaybackFragmentInjector
            val liveFragment = this as LivePlaybackFragment
            val app = injector as ApplicationComponent
            val appComponent = app.appComponent
            // Most fields come from providers or factory methods of appComponent; a few, such as
            // the debug collector, monitoring manager and EPG grid objects, are constructed here
            // directly.
            liveFragment.fragmentLifecycleLogger = appComponent.createAppInitializationUseCase()
            liveFragment.analyticsManager = appComponent.analyticsManagerProvider.get() as app.analytics2.AnalyticsManager
            liveFragment.firebaseCrashlyticsProvider = appComponent.messageLoggerProvider.get() as app.logging4.MessageLogger
            liveFragment.exoPlayerController = appComponent.createPlayerDelegateUseCase()
            liveFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get()
            liveFragment.playbackStatistics = appComponent.playbackStatisticsProvider.get()
            liveFragment.playerInfoMapper = appComponent.playerInfoMapper()
            liveFragment.subtitleSettings = com.selletix.presentation.tv.playback.ui.live.fragment.SubtitleSettings(appComponent.userPrefsDecoratorProvider.get() as com.brimetec.data.local.UserPrefsDecorator)
            liveFragment.featureProvider = appComponent.freeAccessRepository.get() as FeatureProvider
            liveFragment.connectivityChecker = appComponent.connectionMonitor.get()
            liveFragment.playerDebugCollector = tv.oneplusone.player.debug.panel.PlayerDebugCollector()
            liveFragment.controlGlueTimerManager = appComponent.controlGlueTimerManagerProvider.get() as ControlGlueTimerManager
            liveFragment.appFragmentsCreationDelegate = appComponent.appFragmentsCreationDelegateProvider.get()
            liveFragment.unauthorizedListener = appComponent.unauthorizedListenerProvider.get()
            liveFragment.profileProvider = appComponent.profileProviderProvider.get()
            // Built directly with fixed arguments instead of being taken from the component.
            liveFragment.subtitleViewDecorator = MediaComponentFactory(SecurityLevelResolver(type = 19),19)
            liveFragment.livePlaybackDelegate = appComponent.livePlaybackDelegateProvider.get()
            liveFragment.settingApplierPlugin = appComponent.settingApplierPluginProvider.get()
            liveFragment.pluginManager = appComponent.pluginManagerProvider.get() as PlayerPluginRegistry
            liveFragment.adBannerLoader = appComponent.adBannerLoaderProvider.get()
            liveFragment.playbackTimer = ScrollControllerFactory(ScrollConfig(6))
            liveFragment.homeMenuNavigator = appComponent.menuNavigationController.get()
            liveFragment.livePlaybackHelper = appComponent.livePlaybackHelperProvider.get()
            liveFragment.parentalControlManager = appComponent.parentalControlManagerProvider.get()
            liveFragment.navigator = appComponent.liveRouterProvider.get() as LiveRouterContract
            liveFragment.errorHandler = appComponent.errorToastPresenterProvider.get() as ErrorToastPresenter
            // Built around the fragment itself rather than taken from the component.
            liveFragment.hotKeyInterceptor = com.selletix.presentation.tv.playback.ui.live.control.LiveHotKeyInterceptor(liveFragment)
            // The values returned by these two calls are not stored anywhere.
            appComponent.crashHelper.get()
            appComponent.appSessionManager.get()
            liveFragment.defaultPlaybackSpeedProvider = appComponent.playbackSpeedProviderProvider.get()
            liveFragment.liveExtras = appComponent.liveExtrasProvider.get()
            liveFragment.playbackExtras = appComponent.playbackExtrasProvider.get()
            liveFragment.profileManager = appComponent.profileManagerProvider.get() as ProfileManager
            liveFragment.monitoringManager = MonitoringManager()
            liveFragment.liveSeekHelper = appComponent.seekBarManagerProvider.get() as app.playback.live.SeekInLiveController
            // The local values from here on serve only to build the virtual audio track plugin:
            // the asset repository is wrapped in GetVirtualInfoProviderTvImpl and the player
            // settings store in AudioTrackPreferences.
            val configModule = appComponent.createRemoteConfigFacade()
            val virtualAudioTrackHolder = appComponent.virtualAudioTrackHolderProvider.get()
            val repository = appComponent.assetRepositoryOldProvider.get()
            val audioTrackRepository = GetVirtualInfoProviderTvImpl(repository as AssetSourceRepository)
            val playbackSettingsSource = appComponent.playerSettingsStoreProvider.get() as PlayerSettingsStore
            val audioTrackPreferences = AudioTrackPreferences(playbackSettingsSource)
            liveFragment.tvVirtualAudioTrackPlugin = OverridesFactory(virtualAudioTrackHolder, audioTrackRepository, audioTrackPreferences, configModule)
            liveFragment.adFreeTierUpsellBannerControlsPlugin = TierUpsellPlugin()
            liveFragment.epgGridActionObserver = EpgGridActionObserver()
            liveFragment.promoThankYouPageDataManager = appComponent.promoThankYouPageDataManager()
            liveFragment.appFlowTracerHolder = appComponent.createDispatcher()
            liveFragment.lastPlayOriginHolder = appComponent.playbackEventHolder.get()
            liveFragment.promoPurchaseResultNavigationManager = appComponent.promoPurchaseResultNavigationManagerProvider.get()
            liveFragment.epgGridAnimation = EpgGridAnimation()
        }
    }
}
