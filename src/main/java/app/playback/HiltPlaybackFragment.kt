/*
 * Gives the VOD playback screen its injection wiring: the fragment's context is replaced by a
 * wrapper, and on attach the fragment's fields are filled from a lazily built component. Attach
 * first makes sure the wrapper exists, then runs injection once, reading generatedComponent and
 * the application component behind it. getContext and onGetLayoutInflater both hand out contexts
 * built on the wrapper. The component manager is created at most once under a lock, and the
 * injected flag limits field assignment to a single pass per instance.
 */
package app.playback

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.media.factory.SecurityLevelResolver as IndexedCallbacks
import dagger.hilt.internal.Preconditions
import app.di.ApplicationComponent as FragmentComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelProviderStores
import managers.ComponentContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.media.MediaComponentFactory as SubtitleViewDecorator
import app.access.FreeAccessRepository as FeatureProvider
import errors.ErrorHandler
import app.timer.CountdownCallbacks
import app.timer.SleepTimer
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.ControlGlueViewModel
import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import com.selletix.presentation.tv.playback.ui.base.player.BasePlayerViewModel
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackFragment
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager
import app.player.plugin.PlayerPluginRegistry
import tv.oneplusone.tv.core.navigation.api.VodPlayerRouterContract
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor

/**
 * Playback fragment base that owns the injection component and wraps its context.
 */
abstract class HiltPlaybackFragment<VM : BasePlayerViewModel,
        P : AbstractControlGlueFragment<ControlGlueViewModel>> : AbstractPlaybackFragment<VM, P>(),
    GeneratedComponentManager<Any> {
    /**
     * Stays null until the first ensureComponentManager call and is kept from then on; getContext
     * returns it instead of the base context.
     */
    var componentManager: ComponentContextWrapper? = null

    /**
     * Volatile because generatedComponent reads it outside the lock first; a thread that sees it
     * non-null must also see the fully constructed manager.
     */
    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null

    /**
     * Set only together with componentManager, so true implies the wrapper exists. When true,
     * getContext keeps returning the wrapper even after the base context has become null.
     */
    var contextFixEnabled = false

    val componentLock: Any = Any()
    /**
     * Set before any field is assigned, so every later injectFragment call, including the repeated
     * ones in onAttach, returns at once.
     */
    var injected = false

    /**
     * Reads super.getContext() rather than getContext(), because the override calls back into this
     * method and would recurse while the wrapper is still null.
     */
    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = ComponentContextWrapper(super.getContext(), this)
            contextFixEnabled = com.bumptech.glide.d_2.D(super.getContext())
        }
    }

    /**
     * Casts itself to VodPlaybackFragment, so only that subclass can be injected; any other
     * subclass gets a ClassCastException here.
     */
    fun injectFragment() {
        if (!injected) {
            injected = true

            val injector = generatedComponent() as VodPlaybackFragmentInjector
            val vodPlaybackFragment = this as VodPlaybackFragment
            val fragmentComponent = injector as FragmentComponentImpl
            // Most fields come from providers on the application-level component;
            // hotKeyInterceptor at the end is the one field taken from the fragment component
            // itself.
            val singletonComponent = fragmentComponent.appComponent
            vodPlaybackFragment.fragmentLifecycleLogger = singletonComponent.createAppInitializationUseCase()
            vodPlaybackFragment.analyticsManager = singletonComponent.analyticsManagerProvider.get() as app.analytics2.AnalyticsManager
            vodPlaybackFragment.firebaseCrashlyticsProvider = singletonComponent.messageLoggerProvider.get() as app.logging4.MessageLogger

            vodPlaybackFragment.exoPlayerController =
                singletonComponent.createPlayerDelegateUseCase()
            vodPlaybackFragment.analyticsTracker =
                singletonComponent.analyticsTrackerProvider.get()
            vodPlaybackFragment.playbackStatistics =
                singletonComponent.playbackStatisticsProvider.get()
            vodPlaybackFragment.playerInfoMapper =
                singletonComponent.playerInfoMapper()
            singletonComponent.userPrefsDecoratorProvider.get()
            vodPlaybackFragment.featureProvider =
                singletonComponent.freeAccessRepository.get() as FeatureProvider
            vodPlaybackFragment.connectivityChecker =
                singletonComponent.connectionMonitor.get()
            // Created here with new instances rather than from a provider, as are the subtitle
            // decorator and the sleep timer below.
            vodPlaybackFragment.playerDebugCollector =
                tv.oneplusone.player.debug.panel.PlayerDebugCollector()
            vodPlaybackFragment.controlGlueTimerManager =
                singletonComponent.controlGlueTimerManagerProvider.get() as ControlGlueTimerManager
            vodPlaybackFragment.appFragmentsCreationDelegate =
                singletonComponent.appFragmentsCreationDelegateProvider.get()
            vodPlaybackFragment.unauthorizedListener =
                singletonComponent.unauthorizedListenerProvider.get()
            vodPlaybackFragment.profileProvider =
                singletonComponent.profileProviderProvider.get()
            val callbacks = IndexedCallbacks(type = 19)
            vodPlaybackFragment.subtitleViewDecorator = SubtitleViewDecorator(callbacks, 19)
            vodPlaybackFragment.livePlaybackDelegate =
                singletonComponent.livePlaybackDelegateProvider.get()
            vodPlaybackFragment.settingApplierPlugin =
                singletonComponent.settingApplierPluginProvider.get()
            vodPlaybackFragment.pluginManager =
                singletonComponent.pluginManagerProvider.get() as PlayerPluginRegistry
            vodPlaybackFragment.adBannerLoader =
                singletonComponent.adBannerLoaderProvider.get()
            val countdownCallbacks = CountdownCallbacks(6)
            vodPlaybackFragment.playbackTimer = SleepTimer(countdownCallbacks)
            vodPlaybackFragment.homeMenuNavigator =
                singletonComponent.menuNavigationController.get()
            vodPlaybackFragment.livePlaybackHelper =
                singletonComponent.livePlaybackHelperProvider.get()
            vodPlaybackFragment.parentalControlManager =
                singletonComponent.parentalControlManagerProvider.get()
            vodPlaybackFragment.navigator =
                singletonComponent.vodPlayerRouterProvider.get() as VodPlayerRouterContract
            vodPlaybackFragment.errorHandler = singletonComponent.errorHandlerProvider.get() as ErrorHandler
            vodPlaybackFragment.hotKeyInterceptor =
                fragmentComponent.providerThree.get() as HotKeyInterceptor
        }
    }

    /**
     * Example: with no base context and the flag false it returns null; with the flag true it
     * returns the wrapper made earlier. When a base context exists, the wrapper is created if
     * needed and then returned.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixEnabled) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentManager
        // Fails when the existing wrapper belongs to a different activity, so one fragment
        // instance stays bound to one activity.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        injectFragment()
    }

    override fun onAttach(context: Context) {
        // Injected before the base's onAttach, which logs through the injected lifecycle logger.
        ensureComponentManager()
        injectFragment()
        super.onAttach(context)
        // Repeated after the base call; both calls do nothing here because the wrapper and the
        // injected flag are already set.
        ensureComponentManager()
        injectFragment()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater around a wrapper, so views inflated for this fragment get that
        // wrapped context instead of the inflater's own.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    /**
     * Double-checked creation: the unlocked check skips the lock once the manager exists, and the
     * locked check stops two threads from each building one.
     */
    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    /**
     * The inherited factory is passed as the delegate that the returned factory falls back on.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelProviderStores.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
