/*
 * Hosts VOD playback in a single VodPlaybackFragment tagged "root" and answers navigation
 * callbacks by showing dialogs, bottom sheets and toasts on that fragment or on the activity's own
 * fragment manager. On each way out it packs the fragment's playback state into a result Intent.
 * finish() writes it unless a back press already did, onBackPressed() writes it with a backPressed
 * flag, and finishWithEvent() writes it with the triggering event. onStart and onStop put the
 * activity into the navigator's pendingData and clear it again, so the navigator holds it only
 * between start and stop.
 */
package com.selletix.presentation.tv.playback.ui.vod

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import anonymouslogin.AnonymousLoginDialog as AnonymousAuthDialog
import host.DialogListener
import app.dialog.BaseLifecycleLoggingFragment
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.core.xml.transferred.navigation.NavigationActionType
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.subsribe
import com.selletix.presentation.tv.core.xml.transferred.ui.result.ActivityResultContractsType
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
import com.ixdezo.android.data.util.logger.LogSenderType
import com.ixdezo.tv.navigation.playback.VodPlaybackNavigator
import com.ixdezo.tv.ui.auth.login.dialog.retry.AuthRetryErrorRightSideDialog
import app.deeplink.handler.FinishActivityDeepLinkHandler
import dialogresult.DialogResultListener
import dispatch.NavigationCallbacks
import events.ToastEvent
import fragments.FragmentProvider
import app.locale.BaseLocaleStore
import app.locale.LocalePreferenceStore
import app.logging.Logger2 as Logger
import remotelog.ElasticLogger
import app.playback.BaseInjectingActivity
import subscription.AppServices
import tips.TipsDataHolder
import app.navigation2.BaseNavigator
import tv.oneplusone.tv.core.navigation.api.VodPlayerRouterContract
import app.tvplatform.platformConfig
import androidx.lifecycle.viewModelScope

class VodPlaybackActivity : BaseInjectingActivity(0), NavigationCallbacks, DialogResultListener {
    lateinit var vodPlaybackNavigator: VodPlayerRouterContract

    lateinit var languageProvider: BaseLocaleStore

    /**
     * Set in onCreate, either to the fragment restored under the "root" tag or to a new one.
     * Callbacks that use it skip their work while it is null.
     */
    var vodPlaybackFragment: VodPlaybackFragment? = null

    lateinit var tipsDataHolder: TipsDataHolder

    lateinit var appFragmentsCreationDelegate: FragmentProvider

    lateinit var subscriptionFlowPresenter: AppServices

    private val vodViewModel: VodViewModel by viewModels()

    private val bigScreenHelper: FinishActivityDeepLinkHandler = FinishActivityDeepLinkHandler(this)

    /**
     * True only while super.onBackPressed() runs, so a finish() triggered from inside it does not
     * overwrite the result already written with backPressed = true.
     */
    private var isHandlingBackPress = false

    override fun openCategory(dialog: BaseLifecycleLoggingFragment, tag: String) {
        dialog.show(supportFragmentManager, tag)
    }

    override fun showTierUpsell(assetId: String, criteria: TierUpsellCriteriaUi, sourceName: String?) {
        // The lambda restarts playback through the fragment's view model. It does nothing if there
        // is no fragment or view model at that point.
        subscriptionFlowPresenter.showSubscription(supportFragmentManager, this, assetId, criteria, sourceName) {
            vodPlaybackFragment?.viewModel?.restartPlayback()
        }
    }

    override fun startActivity(intent: Intent) {
        // Every startActivity call on this activity goes through startActivityForResult with
        // request code 3, so the launched activity's result comes back here.
        startActivityForResult(intent, 3)
    }

    override fun showDialog(
        dialog: AbstractAnalyticsFullScreenDialog,
        tag: String,
        listener: DialogResultListener,
    ) {
        // runCatching discards any exception thrown while showing the dialog, so a failed show
        // never reaches the caller.
        runCatching {
            val vodPlaybackFragment: VodPlaybackFragment? = vodPlaybackFragment
            if (vodPlaybackFragment != null) {
                // Results go to the playback fragment, which also owns the dialog through its
                // child fragment manager. Nothing is shown while there is no fragment.
                dialog.resultListener = vodPlaybackFragment
                dialog.show(vodPlaybackFragment.childFragmentManager, tag)
            }
        }
    }

    override fun onDialogResult(action: String, data: Bundle) {
    }

    override fun finish() {
        // A plain finish writes a result with no back-press flag and no event, unless
        // onBackPressed is running and has already written one.
        if (!isHandlingBackPress) {
            setPlaybackResult(false, null)
        }
        super.finish()
    }

    override fun finishFlow() {
    }

    override fun showBottomSheet(target: Fragment, tag: String, typeTransaction: x4_2) {
        (vodPlaybackNavigator as VodPlaybackNavigator).replaceChildFragment(target, tag, supportFragmentManager, R.id.rowsContainerView)
    }

    override fun launchForResult(event: ToastEvent, contractType: ActivityResultContractsType) {
    }

    override fun navigateTo(actionType: NavigationActionType) {
        when (actionType) {
            // After a successful login, any auth dialog found under that tag is closed and the
            // login dialog is dismissed. The fragment then gets onActivityResult with request 1,
            // result -1 (RESULT_OK) and an empty Intent.
            NavigationActionType.SuccessLoginAction -> {
                val fragment = vodPlaybackFragment
                if (fragment != null) {
                    val authFragment = fragment.childFragmentManager.findFragmentByTag("ANONYMOUS_AUTH_FRAGMENT")
                    // as? yields null for any other fragment type or a missing tag, so close()
                    // runs only on an AnonymousAuthDialog.
                    val listener: DialogListener? = authFragment as? AnonymousAuthDialog
                    listener?.close()
                }
                vodPlaybackFragment?.dismissLoginDialog()
                vodPlaybackFragment?.onActivityResult(1, -1, Intent())
            }
        }
    }

    override fun showRetryDialog(dialog: AuthRetryErrorRightSideDialog) {
        runCatching {
            dialog.resultListener = this
            dialog.show(supportFragmentManager, "dialog")
        }
    }

    override fun onBackPressed() {
        // The result is written first, with backPressed = true, before super can finish the
        // activity.
        setPlaybackResult(true, null)
        isHandlingBackPress = true
        try {
            super.onBackPressed()
        } finally {
            isHandlingBackPress = false
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        // When this returns true, onCreate stops before super.onCreate and none of the setup below
        // runs.
        if (resolveIfAppNotCorrectStarted(savedInstance)) return
        super.onCreate(savedInstance)
        val context = applicationContext
        val locale = (languageProvider as LocalePreferenceStore).locale
        x4_2.G(context, locale, resources, ::createConfigurationContext, platformConfig())
        bigScreenHelper.subsribe(this, vodViewModel)
        try {
            // check throws IllegalStateException when the intent carries no extras. The catch
            // shows an unknown-error toast and calls finish().
            check(intent.extras != null)
        } catch (e: Throwable) {
            Toast.makeText(this, getString(R.string.error_unknown), 0).show()
            finish()
        }

        // After recreation the fragment manager restores the fragment under "root". A new one,
        // with the intent extras as its arguments, is built only when none is found.
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag("root")
        if (fragment == null) {
            val extras = intent.extras
            fragment = VodPlaybackFragment()
            fragment.arguments = extras
        }

        // The cast expects whatever holds the "root" tag to be a VodPlaybackFragment. Replacing
        // into android.R.id.content makes it fill the screen.
        vodPlaybackFragment = fragment as VodPlaybackFragment
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, "root")
            .commit()
        vodViewModel.viewModelScope
    }

    override fun onRestart() {
        super.onRestart()
        val fragment: VodPlaybackFragment? = vodPlaybackFragment
        if (fragment != null) {
            // isPlayerReady works as a one-shot flag: when set, this restart only clears it.
            // Otherwise the retry state is reset to zero and playback restarts.
            if (fragment.isPlayerReady) {
                fragment.isPlayerReady = false
                return
            }
            val model = fragment.viewModel
            model.isRetryPending = false
            model.retryCount = 0
            model.restartPlayback()
        }
    }

    override fun onStart() {
        super.onStart()
        val navigator = vodPlaybackNavigator as VodPlaybackNavigator
        navigator.pendingData = this
    }

    override fun onStop() {
        super.onStop()
        val navigator = vodPlaybackNavigator as VodPlaybackNavigator
        navigator.pendingData = null
    }

    override fun registerCallback(event: ToastEvent) {
        // The cast throws ClassCastException for any other data type. The data is stored in
        // tipsDataHolder before the toast dialog is shown in the fragment's playbackTipsContainer.
        tipsDataHolder.toastNavigationData = event.data as ToastNavigationData
        val vodPlaybackFragment: VodPlaybackFragment? = vodPlaybackFragment
        if (vodPlaybackFragment != null) {
            val activity = vodPlaybackFragment.childFragmentManager
            BaseNavigator.showToastDialog(activity, R.id.playbackTipsContainer)
        }
    }

    fun finishWithEvent(event: PlayActionEvent) {
        // Only account-error and restart-asset-details events finish here. Any other event returns
        // without writing a result or finishing.
        if (event !is AccountErrorPlayActionEvent && event !is PlayActionEvent.RestartAssetDetails) {
            return
        }
        setPlaybackResult(false, event)
        // super.finish() bypasses this class's finish(), which would otherwise replace the result
        // just written with one that has no event.
        super.finish()
    }

    fun setPlaybackResult(backPressed: Boolean, event: PlayActionEvent?) {
        // runCatching keeps any failure while building the Intent from escaping. Such a failure is
        // logged below, and no result is set by this call.
        val result = runCatching {
            val intent = Intent()
            // buildVodAdditional receives true when an event is present. The same VodAdditional
            // goes both into the copied PlaybackData and into the "lastPosition" extra. Without a
            // fragment, every extra drawn from it is null.
            var vodAdditional: VodAdditional? = vodPlaybackFragment?.buildVodAdditional(event != null)
            var updatedData: PlaybackData? = vodPlaybackFragment?.getPlaybackData()?.copy(vodAdditional = vodAdditional)
            intent.putExtra("key_pb_data", updatedData)
            intent.putExtra("lastPosition", vodAdditional)
            intent.putExtra("playActionEvent", event)
            intent.putExtra("firstPlaybackData", vodPlaybackFragment?.viewModel?.firstPlaybackData)
            // The extra is only put when true, so readers see it missing rather than false after a
            // plain finish.
            if (backPressed) {
                intent.putExtra("backPressed", backPressed)
            }
            // null without a fragment, false while it has no playback data yet
            val isFavorite: Boolean? = vodPlaybackFragment?.let { fragment ->
                (fragment.getPlaybackData())?.isInWatchList ?: false
            }
            intent.putExtra("KEY_VOD_IS_FAVORITE", isFavorite)
            // -1 is Activity.RESULT_OK.
            setResult(-1, intent)
        }

        val failure = result.exceptionOrNull()
        if (failure != null) {
            // On failure the message is logged at level 6 (Android's Log.ERROR) to each listener
            // of the console and Firebase senders. The listener list is then cleared and the
            // logger tag is reset.
            val senders = Logger.withSenders(LogSenderType.CONSOLE, LogSenderType.FIREBASE).listeners
            val message = "setPlaybackResult(),  $failure"
            for (sender in senders) {
                (sender as ElasticLogger).logMessage(6, Logger.tag, message)
            }
            senders.clear()
            Logger.tag = ""
        }
    }

    companion object {

        @JvmField
        val DEFAULT_FLAGS: Int = 0
    }
}
