/*
 * Hosts one LivePlaybackFragment for live TV and routes navigation, dialog, toast, back and
 * activity-result events to it. onCreate registers a multi-contract result launcher, then builds
 * or reuses the fragment from the intent extras, and subscribes the deep-link helper to
 * LivePlaybackFlowViewModel. onStart and onStop attach this activity and the fragment to the live
 * navigator and then detach them, so navigation reaches them only while the activity is started.
 * onRestart resumes playback from the fragment view model's last playable content, as catch-up at
 * its saved position or as live. Results from startActivity and from the launcher's callers reach
 * the fragment through onActivityResult.
 */
package com.selletix.presentation.tv.playback.ui.live

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import app.playback.BaseInjectingActivity
import androidx.activity.addCallback
import dialogresult.DialogResultListener
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.core.xml.transferred.navigation.NavigationActionType
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.subsribe
import com.selletix.presentation.tv.core.xml.transferred.ui.result.ActivityResultContractsType
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi
import com.selletix.presentation.tv.playback.api.navigation.models.LivePlaybackBackPressedEvents
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel
import com.ixdezo.android.domain.model.live.epg.CatchupState
import com.ixdezo.tv.navigation.playback.LivePlaybackNavigator
import com.ixdezo.tv.ui.auth.login.dialog.retry.AuthRetryErrorRightSideDialog
import app.result2.MultiContract
import app.deeplink.handler.LiveChannelDeepLinkHandler
import androidx.fragment.app.Fragment
import app.dialog.BaseLifecycleLoggingFragment
import app.subscription.payment.PaymentFlowDialogFragment as DialogDismissable
import host.DialogListener
import javax.inject.Inject
import app.locale.BaseLocaleStore
import app.locale.LocalePreferenceStore
import app.tvplatform.platformConfig
import dispatch.NavigationCallbacks
import app.channel.ChannelCallback
import app.channel.LivePlaybackNavigator2 as LivePlaybackCallbacks
import subscription.AppServices
import tips.TipsDataHolder
import events.ToastEvent
import app.navigation2.BaseNavigator.Companion.showToastDialog
import tv.oneplusone.tv.core.navigation.api.LiveRouterContract

class LivePlaybackActivity : BaseInjectingActivity(1), NavigationCallbacks, DialogResultListener {

    @Inject
    lateinit var navigator: LiveRouterContract

    @Inject
    lateinit var languageProvider: BaseLocaleStore

    @Inject
    lateinit var authNavigationHolder: AuthNavigationHolder

    @Inject
    lateinit var tipsDataHolder: TipsDataHolder

    @Inject
    lateinit var subscriptionFlowPresenter: AppServices

    /**
     * Assigned in onCreate and null if onCreate returned early or failed first; every use goes
     * through a safe call, so those callbacks do nothing without a fragment.
     */
    var playbackFragment: LivePlaybackFragment? = null
    private val flowViewModel: LivePlaybackFlowViewModel by viewModels()

    /**
     * Registered in onCreate and launched only from the PromoCode branch of launchForResult; its
     * results go to the LivePlaybackCallbacks instance passed at registration.
     */
    var activityResultLauncher: ActivityResultLauncher<Any?>? = null
    private val deepLinkHelper = LiveChannelDeepLinkHandler(this, ChannelCallback(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate returns before super.onCreate, so no launcher, fragment
        // or deep-link subscription is set up.
        if (resolveIfAppNotCorrectStarted(savedInstanceState)) {
            return
        }
        super.onCreate(savedInstanceState)
        // Android requires result registration before the activity reaches STARTED, which is why
        // it happens here, ahead of the fragment setup.
        activityResultLauncher = registerForActivityResult(
            MultiContract(4),
            LivePlaybackCallbacks(this)
        )
        // The cast requires the injected store to be a LocalePreferenceStore; any other binding
        // throws here, outside the try block below.
        val localeCode = (languageProvider as LocalePreferenceStore).locale
        x4_2.G(
            applicationContext,
            localeCode,
            resources,
            this::createConfigurationContext,
            platformConfig()
        )
        try {
            // Without extras this throws IllegalStateException, which the catch below turns into
            // finish().
            check(intent.extras != null)
            // A fragment restored under the "root" tag is reused, and a new one is built only when
            // none exists. It is added below under the "root" tag, and only when not already added.
            val playbackFragment =
                supportFragmentManager.findFragmentByTag("root") as LivePlaybackFragment?
                    ?: run {
                        // The fragment's arguments are a new Bundle filled from the intent's
                        // extras, not the intent's own Bundle.
                        val args =
                            Bundle(intent.extras)
                        LivePlaybackFragment()
                            .apply {
                                arguments = args
                            }
                    }
            this.playbackFragment = playbackFragment

            // Back presses are routed through this callback, registered against this activity's
            // lifecycle, which removes it when the activity is destroyed.
            // The guide's Back (EpgDialog and its back button hand it here) closes the guide first.
            onBackPressedDispatcher.addCallback(this) {
                val fragment = playbackFragment
                // While the EPG grid is shown, Back only hides it; otherwise it goes through
                // handleBackPressed as a LivePlaybackBackPressedEvent.
                if (fragment != null && fragment.isEpgGridShown) fragment.hideEpgGrid()
                else handleBackPressed(LivePlaybackBackPressedEvents.LivePlaybackBackPressedEvent)
            }
            supportFragmentManager.beginTransaction()
                .apply {
                    // A fragment reused from the restored state is already added, so adding it
                    // again under "root" is skipped.
                    if (!playbackFragment.isAdded) add(android.R.id.content, playbackFragment, "root")
                }
                .commit()
        } catch (e: Throwable) {
            // Any failure while setting up the fragment ends the activity, but onCreate continues,
            // so the deep-link subscription below still runs.
            finish()
        }
        val playbackOrigin =
            flowViewModel.savedStateHandle.get<PlayEventOrigin>("player_origin_analytics")
        deepLinkHelper.subsribe(
            owner = this,
            delegate = flowViewModel
        )
    }

    override fun onDestroy() {
        // Runs on every destroy, including a configuration change where flowViewModel itself
        // survives.
        flowViewModel.seekBarManager.reset()
        super.onDestroy()
    }

    /**
     * onRestart runs only when returning from the stopped state, never on first creation.
     */
    override fun onRestart() {
        super.onRestart()
        playbackFragment?.let { fragment ->
            val channelListVisibility = fragment.viewModel.channelListVisibility
            val playableContentInfo =
                channelListVisibility.playableContent

            when {
                // No active playback
                playableContentInfo == null -> {
                    val model = fragment.viewModel
                    // With nothing playing, the retry state is cleared before a fresh
                    // restartPlayback, so a new attempt starts from a count of 0.
                    model.isRetryPending = false
                    model.retryCount = 0
                    model.restartPlayback()
                }

                else -> {
                    val program = playableContentInfo.program
                    // Marks the channel list state as restored before playback restarts.
                    channelListVisibility.isRestored = true
                    // Catch-up is chosen for start-over programs or when catch-up is AVAILABLE,
                    // and the stored position goes from seconds to milliseconds, for example 90 s
                    // becomes 90000 ms; any other case plays the channel live from 0L.
                    if (program != null &&
                        (program.isStartOver || program.catchupState == CatchupState.AVAILABLE)
                    ) {
                        playableContentInfo.toString()
                        (channelListVisibility.playbackController() as LivePlaybackViewModel)
                            .playCatchUp(program, playableContentInfo.positionSeconds * 1000L)
                    } else {
                        playableContentInfo.toString()
                        val channel = playableContentInfo.channel
                        (channelListVisibility.playbackController() as LivePlaybackViewModel)
                            .playLive(0L, channel.uuid, channel.isVirtual)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (navigator as LivePlaybackNavigator).apply {
            pendingData = this@LivePlaybackActivity
            callback = playbackFragment
        }
        // A new LivePlaybackCallbacks is set on every start; onStop does not clear it.
        authNavigationHolder.pendingNavigation =
            LivePlaybackCallbacks(this@LivePlaybackActivity)
    }

    override fun onStop() {
        super.onStop()
        // Runs before the navigator is detached, while the activity is still the navigator's
        // pendingData.
        flowViewModel.updateDeepLinkIfGrandmaMode()
        (navigator as LivePlaybackNavigator).apply {
            pendingData = null
            callback = null
        }
    }

    override fun registerCallback(event: ToastEvent) {
        // The cast throws if the event carries other data; the data is stored in tipsDataHolder
        // before the toast dialog is shown, and stays stored even when no fragment exists to show
        // it.
        val data = event.data as ToastNavigationData
        tipsDataHolder.toastNavigationData = data
        playbackFragment?.childFragmentManager?.let { showToastDialog(it, R.id.playbackTipsContainer) }
            ?: return
    }

    override fun openCategory(dialog: BaseLifecycleLoggingFragment, tag: String) {
        dialog.show(supportFragmentManager, tag)
    }

    override fun showTierUpsell(
        assetId: String,
        criteria: TierUpsellCriteriaUi,
        actionId: String?
    ) {
        subscriptionFlowPresenter.showSubscription(
            fragmentManager = supportFragmentManager,
            context = this,
            tierId = assetId,
            upsellCriteria = criteria,
            continueWatchingContentId = actionId,
            authNavigationCallback = ChannelCallback(this, 1)
        )
    }

    override fun startActivity(intent: Intent) {
        // Every startActivity becomes a request with code 3, so its result comes back through
        // onActivityResult to the fragment.
        startActivityForResult(intent, 3)
    }

    override fun showDialog(
        dialog: AbstractAnalyticsFullScreenDialog,
        tag: String,
        options: DialogResultListener?
    ) {
        // Any exception from show is swallowed; the dialog's result listener is the fragment, not
        // this activity.
        runCatching {
            playbackFragment?.apply {
                dialog.resultListener = this
                dialog.show(this.childFragmentManager, tag)
            }
        }
    }

    override fun onDialogResult(action: String, data: Bundle) {
    }

    override fun finishFlow() {
    }

    override fun showBottomSheet(
        destination: Fragment,
        tag: String,
        typeTransaction: x4_2
    ) {
        // The destination replaces the current child in rowsContainerView through the activity's
        // fragment manager.
        navigator
            ?.let { it as LivePlaybackNavigator }
            ?.replaceChildFragment(
                fragment = destination,
                fragmentTag = tag,
                fm = supportFragmentManager,
                containerIdRes = R.id.rowsContainerView
            )
    }

    override fun launchForResult(
        event: ToastEvent,
        contractType: ActivityResultContractsType
    ) {
        // Only PromoCode is handled: the open payment dialog is closed first, then the launcher
        // starts; if onCreate never registered the launcher, nothing launches.
        when (contractType) {
            is ActivityResultContractsType.PromoCode -> {
                val paymentFragment =
                    playbackFragment?.childFragmentManager?.findFragmentByTag(
                        /* tag = */
                        "PAYMENT_DIALOG"
                    ) as? DialogDismissable
                paymentFragment?.closeDialog(false)
                activityResultLauncher?.launch(Unit)
            }

            else -> {
                // Do nothing
            }
        }

    }

    override fun navigateTo(actionType: NavigationActionType) {
        when (actionType) {
            // After closing the anonymous auth fragment and the login dialog, the fragment
            // receives a RESULT_OK with request code 1 and an empty Intent, as if a login activity
            // had returned.
            NavigationActionType.SuccessLoginAction -> {
                (playbackFragment?.childFragmentManager?.findFragmentByTag("ANONYMOUS_AUTH_FRAGMENT") as? DialogListener)?.close()
                playbackFragment?.dismissLoginDialog()
                val intent = Intent()
                playbackFragment?.onActivityResult(
                    requestCode = 1,
                    data = intent,
                    resultCode = Activity.RESULT_OK,
                )
            }
        }
    }

    override fun showRetryDialog(dialog: AuthRetryErrorRightSideDialog) {
        runCatching {
            // Shown on the activity's own fragment manager under "dialog", with this activity as
            // result listener; exceptions from show are swallowed.
            dialog.apply { resultListener = this@LivePlaybackActivity }
                .show(supportFragmentManager, "dialog")
        }
    }

    @Suppress("Deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The fragment takes every result while it exists; the base class sees results only when
        // there is no fragment.
        playbackFragment?.let {
            it.onActivityResult(
                requestCode = requestCode,
                data = data,
                resultCode = resultCode
            )
        } ?: super.onActivityResult(requestCode, resultCode, data)
    }

    fun handleBackPressed(events: LivePlaybackBackPressedEvents) {
        // Both events end in the same fragment call.
        when (events) {
            LivePlaybackBackPressedEvents.CloseLoginDialogEvent -> {
                playbackFragment?.onLivePlaybackBackPressed()
            }

            LivePlaybackBackPressedEvents.LivePlaybackBackPressedEvent -> {
                playbackFragment?.onLivePlaybackBackPressed()
            }
        }
    }
}
