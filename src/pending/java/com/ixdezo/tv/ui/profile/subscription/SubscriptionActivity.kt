/*
 * Hosts the subscription screens in a single container. On first creation it opens the details of
 * a given subscription or the subscription list, and later it swaps in more-content pages or a
 * fresh list. It shows playback tips in a separate container and opens live playback or the
 * replenishment QR dialog when its fragments ask. It also listens for fragment results that show
 * tips or close it. Launch options come from intent extras read in onCreate, and the restore flag
 * read there decides what finish reports to the caller.
 */
package com.ixdezo.tv.ui.profile.subscription

import base.BaseActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import base.TipsHost
import bigscreen.BigScreenObserver
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.setTo
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData
import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity
import com.ixdezo.android.domain.model.billing.AccountReplenishmentDialogData
import com.ixdezo.tv.databinding.ActivitySubscriptionBinding
import com.ixdezo.tv.ui.profile.subscription.assetgroup.SubscriptionMoreContentFragment
import com.ixdezo.tv.ui.profile.subscription.details.SubscriptionDetailsFragment
import com.ixdezo.tv.ui.profile.subscription.list.SubscriptionListFragment
import com.google.android.gms.internal.measurement.x4_2
import app.tvplatform.platformConfig
import delegates.ViewBindingDelegate as ValueDelegate
import events.ToastEvent as TipsEvent
import javax.inject.Inject
import app.locale.BaseLocaleStore as LanguageProvider
import navigation.FragmentNavigator
import network.NetworkStateHolder
import toast.ToastDialog as PlaybackTipsFragment
import media.util.MediaUtils as QRCodeDialogFactory
import app.replenishment.ReplenishmentDialog as AccountReplenishmentDialog
import screeninfo.ScreenInfoDelegate
import theme.ThemeProvider
import tips.TipsDataHolder
import tv.oneplusone.qr_code.models.QRCodeScreenType

class SubscriptionActivity :
    BaseActivity(),
    TipsHost {

    companion object {
        /**
         * Runs from the CALLBACK_SENT_RESULT listener. When the bundle carries tips navigation
         * data, the data is stored and a new tips fragment replaces the tips container. In every
         * case the activity then handles a back press.
         */
        fun handleTipsResult(activity: SubscriptionActivity, requestKey: String, bundle: Bundle) {
            val tipsData: ToastNavigationData? =
                BundleCompat.getParcelable(
                    bundle,
                    "navigation_tips_type",
                    ToastNavigationData::class.java
                )
            tipsData?.let { navData ->
                activity.tipsDataHolder.setData(navData)
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.subsPlaybackTipsContainer, PlaybackTipsFragment())
                    .commit()
            }

            activity.onBackPressed()
        }
    }

    @Inject
    lateinit var languageProvider: LanguageProvider

    @Inject
    lateinit var fragmentNavigator: FragmentNavigator

    @Inject
    lateinit var tipsDataHolder: TipsDataHolder

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var networkStateHolder: NetworkStateHolder

    private val viewModel: SubscriptionActivityViewModel by viewModels()

    private val bigScreenObserver = BigScreenObserver(this)

    private var layout: ActivitySubscriptionBinding by ValueDelegate(5)

    /**
     * Set from the launch intent and read only by finish.
     */
    private var needRestoreFragment = false
    private var isPromo = false

    override fun finish() {
        // Only a launch with the restore flag makes the caller get RESULT_OK, with the extra set
        // to false; otherwise no result is set here.
        if (needRestoreFragment) {
            val resultIntent = Intent()
            resultIntent.putExtra(
                "need_restore_fragment",
                false
            )
            setResult(RESULT_OK, resultIntent)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        x4_2.G(applicationContext, languageProvider.locale, resources, ::createConfigurationContext, platformConfig())

        layout = ActivitySubscriptionBinding.inflate(layoutInflater)

        setContentView(layout.root)

        // A missing asset id becomes an empty string, while a missing subscription id stays null
        // and selects the list screen below.
        val assetId = intent.getStringExtra("subscription_asset_id") ?: ""
        val subscriptionId = intent.getStringExtra("subscription_id")
        needRestoreFragment = intent.getBooleanExtra("need_restore_fragment", false)
        isPromo = intent.getBooleanExtra("subscription_is_promo", false)

        // Skipped on recreation, because the fragment manager restores the fragments that were
        // already shown.
        if (savedInstanceState == null) {
            if (subscriptionId != null) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.subscriptionFragmentContainer,
                        SubscriptionDetailsFragment.create(
                            subscriptionId,
                            AssetData(assetId, "", null, null),
                            isPromo
                        )
                    ).commit()
            } else {
                showSubscriptionList(assetId)
            }
        }

        // Registered on every creation, recreation included, because the listener is bound to this
        // activity instance as its lifecycle owner.
        supportFragmentManager.setFragmentResultListener(
            "CALLBACK_SENT_RESULT",
            this
        ) { requestKey, bundle ->
            handleTipsResult(
                this,
                requestKey,
                bundle
            )
        }

        // A close result from a child fragment ends the activity through finish, so the
        // restore-flag result is still set.
        supportFragmentManager.setFragmentResultListener(
            "SUBSCRIPTION_FRAGMENT_CALLBACK_CLOSE_RESULT",
            this
        ) { _, _ ->
            finish()
        }
        bigScreenObserver.setTo(this, viewModel)
    }

    override fun showTips(event: TipsEvent) {
        // The data goes into the holder before the tips fragment is created, the same order
        // handleTipsResult uses.
        val data = event.data as ToastNavigationData

        tipsDataHolder.setData(data)
        supportFragmentManager.beginTransaction()
            .replace(R.id.subsPlaybackTipsContainer, PlaybackTipsFragment())
            .commit()
    }

    fun openLivePlayback(channelId: String) {
        val intent = Intent(baseContext, LivePlaybackActivity::class.java).apply {
            putExtra("live_channel_id", channelId)
            // FLAG_ACTIVITY_CLEAR_TOP brings the task back to an existing LivePlaybackActivity and
            // finishes the activities above it, rather than stacking a second copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
    }

    fun showAccountReplenishmentDialog(message: String, screenInfo: ScreenInfoDelegate) {
        // The message is wrapped in AccountReplenishmentDialogData and passed as a parcelable
        // argument of the QR dialog built for the replenishment screen type.
        val dialog = QRCodeDialogFactory.createQrDialog(
            QRCodeScreenType.AccountReplenishment,
            Bundle().apply {
                putParcelable("arg_replenishment_dialog", AccountReplenishmentDialogData(message))
            }
        )
        // Assigned after the dialog is built and before show, so the caller's screen info is in
        // place when the dialog is attached.
        dialog.screenInfoDelegate = screenInfo
        dialog.show(supportFragmentManager, AccountReplenishmentDialog::class.simpleName)
    }

    fun showMoreContent(
        assetGroupId: String,
        assetGroupName: String
    ) {
        // Added to the back stack, so back returns to the page this one replaced.
        supportFragmentManager.beginTransaction()
            .replace(R.id.subscriptionFragmentContainer, SubscriptionMoreContentFragment().apply {
                arguments = Bundle().apply {
                    putString("group_id", assetGroupId)
                    putString("group_name", assetGroupName)
                }
            })
            .addToBackStack(null)
            .commit()
    }

    fun showSubscriptionList(assetId: String) {
        // Pops the whole back stack first, which drops any more-content pages and leaves the list
        // as the only page, so back no longer returns to them.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.subscriptionFragmentContainer,
                SubscriptionListFragment().apply {
                    arguments = bundleOf("subscription_asset_id" to assetId)
                }
            )
            .commit()
    }
}
