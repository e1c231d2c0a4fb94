/*
 * Carries login-flow navigation, tip and right-side dialog requests over shared flows on a
 * main-thread scope, so callers fire them without suspending and the screen consumes them through
 * the listeners it starts. Navigation events go to the login view together with the navigator that
 * resolveNavigator picks from currentLoginType, falling back to the login view itself.
 * successLogin branches on the completed login type to close the flow through finishLogin, open a
 * promo code, or notify a playback navigator and restore its playback.
 */
package com.ixdezo.tv.navigation.auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import anonymous.AnonymousState
import authdialog.AuthRightSideDialogDataStore as AuthTypeHolder
import backnavigation.LoginNeedBackState
import dispatch.NavigationCallbacks
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.tv.navigation.playback.LivePlaybackNavigator
import com.ixdezo.tv.navigation.playback.VodPlaybackNavigator
import com.ixdezo.tv.ui.main.home.menu.MenuZapper
import app.tv.navigation.NavigationController
import dialog.RightSideDialogEventSource
import app.login2.LoginAction
import app.login2.ResultState
import app.login2.TransactionType
import holder.NavigationHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import loader.LoaderStateHolder
import app.owner.ActivityOwner as LoginNavigation
import login.LoginView
import loginstate.LoginStateHolder
import app.menu.state.MenuPreviewState
import app.login.LoginNavigator
import app.user.UserSessionStore

class AuthNavigationHolder(
    private val loginView: LoginView,
    private val userSessionStore: UserSessionStore,
    private val livePlaybackNavigator: LivePlaybackNavigator,
    internal val vodPlaybackNavigator: VodPlaybackNavigator,
    private val homeLoaderManager: LoaderStateHolder,
    internal val loginNeedBackNavigationHolder: LoginNeedBackState,
    private val anonymousState: AnonymousState,
    internal val menuZapper: MenuZapper,
    internal val authTypeHolder: AuthTypeHolder,
    private val loginStateHolder: LoginStateHolder,
    internal val menuNavigationController: MenuNavigationController,
    private val menuPreviewState: MenuPreviewState,
) : NavigationHolder {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope and the other
     * listeners; the Main dispatcher runs emits and collectors on the UI thread.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * No replay and no buffer: an event emitted while nobody collects is dropped, and with a
     * collector present emit suspends until that collector takes it.
     */
    internal val navigationEvents = MutableSharedFlow<LoginAction>()
    internal val tipsEvents = MutableSharedFlow<ResultState>()
    internal val rightSideDialogEvents = MutableSharedFlow<TransactionType>()
    /**
     * While this is Undefined, resolveNavigator returns null, so navigation events fall back to
     * loginView as their navigator.
     */
    var currentLoginType: LoginNavigatorType = LoginNavigatorType.Undefined

    override fun startNavigationEventsListen(lifecycleOwner: LifecycleOwner) {
        // Cancels an earlier collector first; otherwise a second call would deliver every
        // navigation event twice.
        navigationEventsJob?.takeIf { it.isActive }?.cancel()
        navigationEventsJob = scope.launch {
            // Collection stops when the owner drops below STARTED and restarts on return, so
            // navigation requested while stopped is lost.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The navigator is resolved per event, so a change to currentLoginType applies
                // from the next event on.
                navigationEvents.collect { destination -> loginView.navigateTo(destination, resolveNavigator(currentLoginType) ?: loginView) }
            }
        }
    }

    /**
     * Not tied to a lifecycle or kept in a job, so each call adds another collector that runs for
     * as long as the scope does.
     */
    override fun startRightSideDialogEventListener(eventSource: RightSideDialogEventSource) {
        scope.launch {
            rightSideDialogEvents.collect { event -> eventSource.onRightSideDialogEvent(event) }
        }
    }

    /**
     * No job tracks this collector: each call adds another lifecycle-bound one, and tips emitted
     * while stopped are dropped.
     */
    override fun startTipsEventListener(lifecycle: LifecycleOwner) {
        scope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                tipsEvents.collect { tips -> loginView.showTips(tips) }
            }
        }
    }

    /**
     * Launching lets non-suspending callers emit; the call returns before the event is delivered.
     */
    override fun navigateToDestination(destination: LoginAction) {
        scope.launch {
            navigationEvents.emit(destination)
        }
    }

    /** Opens the login flow at its first screen. */
    fun navigateToAuth() {
        navigateToDestination(app.login2.NavigateToLoginEvent)
    }

    override fun showRightSideDialog(event: TransactionType) {
        scope.launch {
            rightSideDialogEvents.emit(event)
        }
    }

    override fun showTips(tips: ResultState) {
        scope.launch {
            tipsEvents.emit(tips)
        }
    }

    /**
     * Branches on navigatorType but takes the navigator from currentLoginType, so for Live with
     * currentLoginType Undefined onLoginSuccess is skipped while playback is still restored.
     */
    fun successLogin(navigatorType: LoginNavigatorType) {
        when (navigatorType) {
            LoginNavigatorType.Home,
            LoginNavigatorType.AdultContent,
            -> finishLogin()

            LoginNavigatorType.PromoCode -> {
                finishLogin()
                // Runs after finishLogin, so the promo code screen opens while home is being
                // shown.
                resolveNavigator(currentLoginType)?.openPromoCode()
            }

            LoginNavigatorType.Live -> {
                val navigator = resolveNavigator(currentLoginType)
                navigator?.onLoginSuccess()
                // Playback restore runs on the IO dispatcher in the same scope, after the
                // navigator has been told of the success.
                scope.launch(Dispatchers.IO) {
                    livePlaybackNavigator.restorePlayback()
                }
            }

            LoginNavigatorType.VodPlayback -> {
                val navigator = resolveNavigator(currentLoginType)
                navigator?.onLoginSuccess()
                scope.launch(Dispatchers.IO) {
                    vodPlaybackNavigator.restorePlayback()
                }
            }

            LoginNavigatorType.Undefined -> Unit
        }
    }

    /**
     * Marks login in progress, reloads local menu items, turns off login back handling and
     * anonymous mode, ends any pending flow, then sets the home loader to Loading before showing
     * home. loginView.pendingData must be null or a NavigationCallbacks, or the cast throws
     * ClassCastException.
     */
    fun finishLogin() {
        loginStateHolder.isLoginInProgress = true
        menuZapper.loadLocalMenuItems()

        loginNeedBackNavigationHolder.enabled = false
        (loginView.pendingData as NavigationCallbacks?)?.finishFlow()
        anonymousState.enabled = false
        homeLoaderManager.setState(LoaderState.Loading)
        loginView.showHomeFragment()
    }

    /**
     * Live and VodPlayback map to their playback navigators, Home, AdultContent and PromoCode to
     * loginView, and Undefined to null.
     */
    internal fun resolveNavigator(loginType: LoginNavigatorType): LoginNavigator? {
        return when (loginType) {
            LoginNavigatorType.Live -> livePlaybackNavigator
            LoginNavigatorType.VodPlayback -> vodPlaybackNavigator
            LoginNavigatorType.Home,
            LoginNavigatorType.AdultContent,
            LoginNavigatorType.PromoCode,
            -> loginView

            LoginNavigatorType.Undefined -> null
        }
    }

    /**
     * Assigned only by startNavigationEventsListen, so that a later call can cancel the previous
     * collector.
     */
    private var navigationEventsJob: Job? = null
    var pendingNavigation: LoginNavigation? = null

}
