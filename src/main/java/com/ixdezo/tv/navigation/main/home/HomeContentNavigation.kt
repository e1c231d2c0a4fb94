/*
 * Drives the home screen's navigation. It builds the fragment for a chosen menu area and swaps it
 * into the host fragment's container, and it opens detail, filter, cast, QR, PIN, login,
 * subscription and playback screens over the current area. An area switch goes through
 * navigateToMenuArea: it picks a screen type from the area's type and flags, replaces the
 * container's fragment under the area's uuid, records analytics, and starts a new list in
 * backStackMap that onFragmentAttached then appends to. Screens over an area go through callback,
 * cast to the child selection callbacks, and dialogs and playback launches go through pendingData,
 * cast to NavigationCallbacks. Some calls do nothing while their target is null, and others throw
 * ChildRouterListenerNull first. Order failures, thank-you pages and the QR contract calls are
 * passed to secondaryRouter, and the hosting screen must set menuAreaContentFragment and the
 * callbacks before navigation has any effect.
 */
package com.ixdezo.tv.navigation.main.home

import app.advertising.HomeFragment as AdvertisingHolder
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import anonymouslogin.AnonymousLoginDialog
import apps.AppsFragment
import app.navigation2.BaseNavigator
import androidx.core.os.bundleOf
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.AnalyticsNavigationEventListener
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.AnalyticsNavigationInfoModel
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.GlobalRouterContract.ChildRouterListenerNull
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent
import com.selletix.presentation.tv.core.xml.transferred.ui.crew.CastAndCrewNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.moreinfo.models.AssetMoreInfoModel
import com.selletix.presentation.tv.core.xml.transferred.ui.filters.SourcePoint
import com.selletix.presentation.tv.core.xml.transferred.ui.live.peltavio.PeltaVioNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.result.ActivityResultContractsType
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.billing.AccountReplenishmentDialogData
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.ixdezo.android.domain.model.billing.ThankYouPageData
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.tv.ui.child_profile.ChangeProfileFragment
import com.ixdezo.tv.ui.crew.CastAndCrewGridFragment
import com.ixdezo.tv.ui.details.assetDetails.more_info.AssetMoreInfoFragment
import com.ixdezo.tv.ui.filters.result.FilterDialogResultFragment
import com.ixdezo.tv.ui.main.browser.ContentAreaFragmentFactory
import com.ixdezo.tv.ui.main.browser.MenuAreaDetailScreenType
import com.ixdezo.tv.ui.main.browser.MenuAreaFragmentNavigationData
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment
import com.ixdezo.tv.ui.main.menu_area_content.MenuAreaContentFragment
import com.ixdezo.tv.ui.profile.ProfileSettingsFragment
import com.ixdezo.tv.ui.restricted_content.AskPinCodeFragment
import com.ixdezo.tv.ui.search.SearchFragment
import com.ixdezo.tv.ui.settings.SettingsFragment
import app.presentation.areaIdKey
import app.presentation.isLive
import app.presentation.isMyArea
import app.presentation.isPromoCode
import app.presentation.isSearch
import app.presentation.toSection
import createprofile.CreateProfileFragment
import dialog.BaseDialogFragment
import dialogresult.DialogResultListener
import app.fragments.FragmentFactory
import fragmentresult.FragmentResultMapper
import fragments.GuidedStepBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import live.playback.LivePlaybackData
import myvideo.MyVideoAuthFragment
import navigation.NavigationEventDataHolder
import app.vast.model.navigationTypeLocation as resolveNavigationTypeLocation
import navigationstate.IdleNavigationState
import app.state3.PlaybackAction as ListenerBase
import app.state3.OpenContentAreaAction
import app.payment.ui.GeneralErrorDialog
import app.payment.ui.ServerErrorDialog
import app.callback.PaymentFailureActionHandler
import app.hilt.home.HostActivity
import events.ToastEvent
import app.error.ErrorArguments as PlayerErrorData
import media.util.MediaUtils as QrCodeDialogs
import app.subscription.flow.QrCodeNavigator
import profile.dialog.WebSiteProfileDialog
import app.restore.RestoreIntentHolder
import restorestate.RestoreState
import dispatch.SelectionCallbacks as ChildNavigationCallbacks
import dispatch.NavigationCallbacks
import app.tv.support.AppHelpers
import screenresult.DialogScreen
import screenresult.FragmentScreen
import classtags.tagOf
import searchhistory.SearchHistoryStore
import app.subscription.flow.QrCodeNavigator as SecondaryRouter
import subscriptionfragment.SubscriptionFragmentFactory
import tv.oneplusone.qr_code.models.QRCodeScreenType
import tv.oneplusone.ui.menu.ui.model.OpenMenuItemEvent
import fragment.FragmentCallbacks
import app.unsubscribe.web.UnsubscribeWebFragment

/**
 * Serves the home router contract and the QR navigator contract, and observes a lifecycle so that
 * onDestroy can cancel its two coroutine scopes. crashHelper is only passed to BaseNavigator.
 */
class HomeContentNavigation(
    private val context: Context,
    private val fragmentFactory: FragmentFactory,
    private val contentAreaFragmentFactory: ContentAreaFragmentFactory,
    private val searchHistoryStore: SearchHistoryStore,
    private val loginRestoreStore: RestoreIntentHolder,
    private val restoreState: RestoreState,
    private val analyticsTracker: NavigationEventDataHolder,
    private val analyticsListener: AnalyticsNavigationEventListener,
    private val secondaryRouter: SecondaryRouter,
    private val fragmentResultMapper: FragmentResultMapper,
    private val subscriptionFragmentFactory: SubscriptionFragmentFactory,
    crashHelper: CrashHelper
) : BaseNavigator(crashHelper), HomeRouterContract, QrCodeNavigator, DefaultLifecycleObserver {

    /**
     * Only showSideMenu sets this, and only to true, once the menu dialog has actually been handed
     * to pendingData. While it stays true, showSideMenu opens the menu only on every sixth
     * request.
     */
    var sideMenuShown = false
    /**
     * Counts side-menu requests skipped since the menu was last shown or reset. showSideMenu
     * compares it against 5.
     */
    private var sideMenuRequestCount = 0
    /**
     * Holds for the navigator's lifetime, so showProfileSettingsOnboarding shows its dialog at
     * most once per instance.
     */
    private var profileSettingsOnboardingShown = false

    /**
     * Host whose child fragment manager receives the area transactions. navigateToMenuArea sets it
     * to null when that manager is destroyed, so a new host has to be assigned before areas open
     * again.
     */
    var menuAreaContentFragment: MenuAreaContentFragment? = null

    /** The child router screens put over the current area go through (null until the home attaches it). */
    val childRouterListener get() = callback

    /** The fragment that hosts the areas' screens. */
    val hostFragment get() = menuAreaContentFragment
    /**
     * The fragment placed last, either the root of a newly opened area or a fragment reported
     * through onFragmentAttached.
     */
    var currentFragment: Fragment? = null
    var homeGridFragment: AbstractHomeGridFragment<*>? = null
    /**
     * Maps each area's uuid to the fragments shown in that area: the area's root fragment at index
     * 0, then each attached fragment in order. Opening an area again replaces its list with a new
     * one holding only the new root.
     */
    val backStackMap = mutableMapOf<String, ArrayList<Fragment>>()
    /**
     * Uuid of the area opened last, used to pick the list in backStackMap that onFragmentAttached
     * appends to. It stays null until the first area opens, and until then attachments are not
     * recorded in any list.
     */
    var lastAttachedMenuTag: String? = null

    /**
     * The home fragment that last took this navigator (it sets pendingData to itself); on its
     * destruction it clears pendingData only while it is still the owner.
     */
    var owner: Fragment? = null

    /**
     * The previous navigation action, starting idle. navigateToMenuArea reads it to choose its
     * analytics calls and then replaces it with the new action.
     */
    private var currentNavigationState: ListenerBase = IdleNavigationState

    /**
     * Both scopes use a SupervisorJob, so a failed child does not cancel its siblings. onDestroy
     * cancels both scopes.
     */
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * If no list exists for lastAttachedMenuTag, the safe call skips the append, and the fragment
     * only becomes currentFragment.
     */
    override fun onFragmentAttached(attachedFragment: Fragment) {
        backStackMap[lastAttachedMenuTag]?.add(attachedFragment)
        currentFragment = attachedFragment
    }

    /**
     * The steps run in this order: stop if the host is destroyed, pick the screen type, build the
     * fragment, clear the back stack if asked, send analytics, commit the replace, then record the
     * bookkeeping. When no host is set, the analytics and bookkeeping still run but no transaction
     * is committed.
     */
    override fun navigateToMenuArea(action: OpenContentAreaAction) {
        val analyticsModel = action.navigationInfoModel
        val navigationData = action.areaTv
        // A local copy lets the null check smart-cast, because the property is a mutable var.
        val menuAreaContentFragment = menuAreaContentFragment
        // A destroyed child manager cannot take transactions, so the host is forgotten and the
        // method returns before it builds anything or sends analytics.
        if (menuAreaContentFragment != null && menuAreaContentFragment.childFragmentManager.isDestroyed) {
            this.menuAreaContentFragment = null
            return
        }
        // The area's uuid serves as the fragment tag, the back-stack entry name and the
        // backStackMap key.
        val newTag = navigationData.uuid
        val fragmentData =
            MenuAreaFragmentNavigationData(navigationData, action.needRequestContentAreaInfo)
        // The first true branch wins. For example, a REAL area that is both my-area and live opens
        // MyVideo, and a REAL area keyed "SETTINGS" reaches Setting only if none of the flags
        // checked before it match.
        val detailedScreen = when (navigationData.type) {
            ContentArea.Type.REAL -> {
                when {
                    navigationData.isMyArea -> MenuAreaDetailScreenType.MyVideo
                    navigationData.isLive -> MenuAreaDetailScreenType.Gallery
                    navigationData.isPromoCode -> MenuAreaDetailScreenType.PromoCode
                    // A REAL area that no earlier check matches falls through to the label and key
                    // checks below, and finally to Gallery.
                    navigationData.isPeltaVio -> MenuAreaDetailScreenType.PeltaVio
                    // The menu's profile entry: a guest's copy (titled PROFILE_ANONYMOUS) opens the
                    // login choice as the my-video area does, a user's opens the profile screen.
                    navigationData.label == "PROFILE_ANONYMOUS" -> MenuAreaDetailScreenType.MyVideo
                    navigationData.areaIdKey() == "PROFILE" -> MenuAreaDetailScreenType.Profile
                    // The settings area that the server lists opens the settings screen.
                    navigationData.areaIdKey() == "SETTINGS" -> MenuAreaDetailScreenType.Setting
                    // A search area sent by the server opens the search screen, as the synthetic one does.
                    navigationData.isSearch -> MenuAreaDetailScreenType.Search
                    else -> MenuAreaDetailScreenType.Gallery
                }
            }

            // Compilation areas always open the gallery.
            ContentArea.Type.COMPILATION -> MenuAreaDetailScreenType.Gallery
            ContentArea.Type.SYNTHETIC -> {
                // chosen by the position of the area's section
                when (navigationData.toSection().ordinal) {
                    // Ordinals 0 and 1 share one branch. The uuid then selects profile switching
                    // or profile creation, and any other uuid opens profile settings.
                    0, 1 -> when {
                        navigationData.uuid == "CHOOSE_PROFILE" -> MenuAreaDetailScreenType.ChangeProfile
                        navigationData.uuid == "CREATE_PROFILE" -> MenuAreaDetailScreenType.CreateProfile
                        else -> MenuAreaDetailScreenType.Profile
                    }

                    4 -> MenuAreaDetailScreenType.PromoCode
                    6 -> MenuAreaDetailScreenType.Setting
                    7 -> MenuAreaDetailScreenType.Search
                    // Any ordinal not listed here yields Unknown, which makes the fragment step
                    // below throw.
                    8 -> MenuAreaDetailScreenType.Apps
                    else -> MenuAreaDetailScreenType.Unknown
                }
            }
        }

        val fragment: Fragment = when (detailedScreen) {
            MenuAreaDetailScreenType.Apps -> {
                AppsFragment()
            }

            MenuAreaDetailScreenType.Gallery -> {
                // Gallery areas pass the action's needRequestContentAreaInfo flag through
                // fragmentData.
                ContentAreaFragmentFactory.createFragment(fragmentData)
            }

            MenuAreaDetailScreenType.MyVideo -> {
                // The check uses the active profile in the factory's profile manager. A signed-in
                // profile gets the gallery with the content-info request forced to true, and any
                // other profile gets the auth fragment bound to this area.
                val isLoggedIn = contentAreaFragmentFactory.profileManager.active.isLoggedIn
                if (isLoggedIn) {
                    ContentAreaFragmentFactory.createFragment(
                        MenuAreaFragmentNavigationData(
                            navigationData,
                            true
                        )
                    )
                } else {
                    MyVideoAuthFragment().apply {
                        menuAreaItem = navigationData
                    }
                }
            }

            MenuAreaDetailScreenType.Profile -> ProfileSettingsFragment()
            MenuAreaDetailScreenType.Search -> SearchFragment()
            MenuAreaDetailScreenType.ChangeProfile -> ChangeProfileFragment()
            MenuAreaDetailScreenType.CreateProfile -> CreateProfileFragment()
            MenuAreaDetailScreenType.Setting -> SettingsFragment()
            MenuAreaDetailScreenType.PromoCode -> {
                // The promo-code area opens the auth-type chooser with the PromoCode login type.
                FragmentFactory.createChooseAuthTypeFragment(LoginNavigatorType.PromoCode)
            }

            MenuAreaDetailScreenType.PeltaVio -> {
                // The navigation data carries the area id, the label and true. It is stored under
                // "NAVIGATION_KEY_DATA", and a new Bundle is created first when the fragment has
                // no arguments.
                val peltaVioData = PeltaVioNavigationData(
                    navigationData.areaId,
                    navigationData.label,
                    true
                )
                PeltaVioFragment().apply {
                    arguments = arguments ?: Bundle()
                    arguments?.putParcelable("NAVIGATION_KEY_DATA", peltaVioData)
                }
            }

            // error throws IllegalStateException, so an Unknown area aborts before any back-stack
            // clearing, analytics or transaction.
            MenuAreaDetailScreenType.Unknown -> error("this $navigationData doesn't supported")
        }
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry in the host's
        // child stack. It runs before the replace below, so the new area ends up as the only
        // entry.
        if (action.clearBackStack) {
            menuAreaContentFragment?.childFragmentManager?.let {
                it.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
        // If the previous action also opened an area, the tracker records that previous area's
        // info again only when the new area is not in the menu, and the listener receives the new
        // model. From any other state, the tracker records the new model. Example: from idle,
        // opening area A tracks A; opening hidden area B next tracks A again and sends B to the
        // listener.
        val currentNavigationState = currentNavigationState
        if (currentNavigationState is OpenContentAreaAction) {
            if (navigationData.notInMenu) {
                analyticsTracker.trackNavigation(currentNavigationState.navigationInfoModel)
            }
            analyticsListener.onNavigationInfo(analyticsModel)
        } else {
            analyticsTracker.trackNavigation(analyticsModel)
        }
        // This must run after the analytics step, which compares against the previous action.
        this.currentNavigationState = action
        menuAreaContentFragment?.let {
            val fragmentManager = it.childFragmentManager
            if (fragmentManager != null) {
                // The replace and the back-stack entry share the area's tag, so popping the entry
                // brings back the area shown before it.
                val fragmentTransaction = GuidedStepBuilder(fragmentManager)
                fragmentTransaction.reorderingAllowed = true
                fragmentTransaction.replace(R.id.menuAreaDetailFragmentContainer, fragment, newTag)
                fragmentTransaction.addToBackStack(newTag)
                fragmentTransaction.commit()
            }
        }
        // This runs even when no transaction was committed. Assigning a new list discards any
        // fragments recorded for an earlier visit to the same area, and the new root goes in at
        // index 0.
        lastAttachedMenuTag = newTag
        backStackMap[newTag] = ArrayList()
        backStackMap[lastAttachedMenuTag]?.add(0, fragment)
        currentFragment = fragment
        // Only grid fragments update the search history's area. requireArguments throws if the
        // fragment has no arguments.
        if (fragment is HomeGridFragment) {
            val bundle = fragment.requireArguments()
            // API 34 and above use the typed getParcelable. Older versions use the deprecated
            // untyped call with a safe cast, which gives null for a value that is not a
            // ContentArea.
            val contentArea: ContentArea? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                bundle.getParcelable("contentArea", ContentArea::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("contentArea") as? ContentArea
            }
            // An absent area or area id is passed on as an empty string.
            searchHistoryStore.updateAreaId(contentArea?.areaId ?: "")
        }
    }

    /**
     * Opens the AdvertisingDownloads QR dialog with no arguments, tagged by the advertising class,
     * and passes the grid fragment as the third argument. Nothing happens while pendingData is
     * null.
     */
    fun showAdvertisingDownloads(fragment: AbstractHomeGridFragment<*>) {
        (pendingData as NavigationCallbacks?)?.showDialog(
            QrCodeDialogs.createQrDialog(QRCodeScreenType.AdvertisingDownloads, null),
            tagOf(AdvertisingHolder::class),
            fragment
        )
    }

    /**
     * Stores the possibly null replenishment data under "arg_replenishment_dialog" and shows the
     * QR dialog tagged "dialog". The listener receives its result, and nothing happens while
     * pendingData is null.
     */
    override fun showAccountReplenishment(
        data: AccountReplenishmentDialogData?,
        dialogResultListener: DialogResultListener?
    ) {
        (pendingData as NavigationCallbacks?)?.let {
            val replenishment = QRCodeScreenType.AccountReplenishment
            val bundle = Bundle()
            bundle.putParcelable("arg_replenishment_dialog", data)
            it.showDialog(QrCodeDialogs.createQrDialog(replenishment, bundle), "dialog", dialogResultListener)
        }
    }

    /**
     * Puts the login type and the optional restore intent into the dialog's arguments. No result
     * listener is attached.
     */
    fun showAnonymousAuth(loginNavigatorType: LoginNavigatorType, intent: RestoreIntent?) {
        (pendingData as NavigationCallbacks?)?.let {
            val dialog = AnonymousLoginDialog()
            val bundle = Bundle()
            bundle.putParcelable("ket_navigation_type", loginNavigatorType)
            bundle.putParcelable("key_navigation_restore_intent", intent)
            dialog.arguments = bundle
            it.showDialog(dialog, "ANONYMOUS_AUTH_FRAGMENT", null)
        }
    }

    override fun showSubscriptionDialog(dialogResultListener: DialogResultListener) {
        val dialog = ServerErrorDialog()
        (pendingData as NavigationCallbacks?)?.let {
            it.showDialog(dialog, "dialog", dialogResultListener)
        }
    }

    /**
     * The dialog is built from directPay and id by createAccountReplenishmentDialog, and the
     * listener receives its result.
     */
    override fun showSubscriptionWithId(
        id: String?,
        dialogResultListener: DialogResultListener?,
        directPay: Boolean?
    ) {
        (pendingData as NavigationCallbacks?)?.let {
            val dialog = createAccountReplenishmentDialog(directPay, id)
            it.showDialog(dialog, "dialog", dialogResultListener)
        }
    }

    /**
     * Order failures from both the router contract and the QR contract end up in secondaryRouter.
     */
    override fun showSubscriptionError(
        error: SubscriptionEvent.OrderResult.Failure,
        actionHandler: PaymentFailureActionHandler?
    ) {
        secondaryRouter.showOrderFailure(error, actionHandler)
    }

    override fun showOrderFailure(error: SubscriptionEvent.OrderResult.Failure, onAction: PaymentFailureActionHandler?) =
        showSubscriptionError(error, onAction)

    /**
     * Alias that forwards to showSubscriptionCallback.
     */
    override fun handleSubscriptionCallback(subscriptionCallbackTypeEntity: SubscriptionCallbackType) =
        showSubscriptionCallback(subscriptionCallbackTypeEntity)

    /**
     * Alias that forwards to showAccountReplenishment with the same listener.
     */
    override fun showAccountReplenishmentDialog(accountReplenishment: AccountReplenishmentDialogData?, productSelectType: DialogResultListener?) =
        showAccountReplenishment(accountReplenishment, productSelectType)

    /**
     * fragmentResultMapper classifies the created fragment as a dialog screen or a fragment
     * screen, and each kind is shown through callback with its own helper. Nothing is shown while
     * callback is null.
     */
    override fun showSubscriptionCallback(
        subscriptionCallbackType: SubscriptionCallbackType,
    ) {
        with(subscriptionFragmentFactory.createFragment(subscriptionCallbackType)) {
            when (val markerResult = fragmentResultMapper.map(this)) {
                is DialogScreen -> {
                    callback?.let {
                        AppHelpers.showFragmentWithDefaults(
                            it as ChildNavigationCallbacks,
                            markerResult.dialog as BaseDialogFragment,
                            markerResult.dialog.javaClass.name,
                            4
                        )
                    }
                }

                is FragmentScreen -> {
                    callback?.let {
                        AppHelpers.showDialogWithDefaults(
                            it as ChildNavigationCallbacks,
                            markerResult.fragment,
                            tagOf(markerResult.fragment::class),
                            4
                        )
                    }
                }
            }
        }
    }

    /**
     * Fails fast with ChildRouterListenerNull before building anything. The asset id's value fills
     * both the name and the id of the analytics model, and the fragment's toString serves as its
     * tag.
     */
    fun showGridAssetDetail(gridAssetDetailNavigationData: GridAssetDetailNavigationData) {
        if (callback == null) throw ChildRouterListenerNull
        val fragment = fragmentFactory.createAssetDetailsFragment(gridAssetDetailNavigationData)
        val analyticsModel = AnalyticsNavigationInfoModel(
            gridAssetDetailNavigationData.navigationTypeLocation,
            gridAssetDetailNavigationData.id.value,
            gridAssetDetailNavigationData.id.value,
            gridAssetDetailNavigationData.contentGroupId
        )
        analyticsListener.onNavigationInfo(analyticsModel)
        callback?.let {
            AppHelpers.showDialogWithDefaults(
                it as ChildNavigationCallbacks,
                fragment,
                fragment.toString(),
                4
            )
        }
    }

    /**
     * The source point, the optional quick filter and the optional filter list go into the
     * fragment's arguments. Analytics are sent even when callback is null and nothing opens.
     */
    fun showFilterResults(
        sourcePoint: SourcePoint,
        filterList: ArrayList<out Parcelable>?,
        quickFilter: QuickFilter.Predefined?
    ) {
        val fragment = FilterDialogResultFragment()
        val bundle = Bundle()
        bundle.putParcelable("source_point", sourcePoint)
        bundle.putParcelable("predefined_quick_filter", quickFilter)
        bundle.putParcelableArrayList("filter_list", filterList)
        fragment.arguments = bundle

        // Content-area sources report NAVIGATOR, content-group sources report CONTENT_GROUP, and
        // search sources report NAVIGATOR with the uuid as both the name and the id. Every case
        // passes an empty content group id.
        val analyticsData = when (sourcePoint) {
            is SourcePoint.ContentArea ->
                AnalyticsNavigationInfoModel(
                    NavigationTypeLocation.NAVIGATOR,
                    sourcePoint.name,
                    sourcePoint.uuid,
                    ""
                )

            is SourcePoint.ContentGroup ->
                AnalyticsNavigationInfoModel(
                    NavigationTypeLocation.CONTENT_GROUP,
                    sourcePoint.name,
                    sourcePoint.uuid,
                    ""
                )

            is SourcePoint.Search -> {
                AnalyticsNavigationInfoModel(
                    NavigationTypeLocation.NAVIGATOR,
                    sourcePoint.uuid,
                    sourcePoint.uuid,
                    ""
                )
            }
        }
        analyticsListener.onNavigationInfo(analyticsData)

        callback?.let {
            (it as ChildNavigationCallbacks).showFilterResults(fragment)
        }
    }

    /**
     * The profile settings' introduction: the master profile, which manages the account's profiles,
     * is shown the screen telling where new profiles are added (the profile-creation QR screen), as a
     * dialog over the profile screen, so that closing it returns to the screen; as an introduction, once (the screen's
     * later entries and returns to it show none); other profiles have nothing to add and are shown nothing.
     */
    fun showProfileSettingsOnboarding(fragment: Fragment, isMasterProfile: Boolean) {
        if (isMasterProfile && !profileSettingsOnboardingShown) {
            profileSettingsOnboardingShown = true
            (pendingData as NavigationCallbacks?)?.showDialog(
                QrCodeDialogs.createQrDialog(QRCodeScreenType.CreateProfile, null), "dialog", null
            )
        }
    }

    /**
     * Only CreateProfile and RecoverPassword screens are supported here, and any other type throws
     * IllegalStateException before anything is shown. The screen type goes into the arguments
     * under "SCREEN_TYPE".
     */
    fun showQrCode(screenType: QRCodeScreenType) {
        val bundle = bundleOf("SCREEN_TYPE" to screenType)
        val fragment: Fragment = when (screenType) {
            is QRCodeScreenType.CreateProfile ->
                WebSiteProfileDialog().apply { arguments = bundle }

            is QRCodeScreenType.RecoverPassword ->
                UnsubscribeWebFragment().apply { arguments = bundle }

            else -> error("Typ is unsupported")
        }
        callback?.let {
            AppHelpers.showDialogWithDefaults(
                it as ChildNavigationCallbacks,
                fragment,
                tagOf(fragment::class),
                12
            )
        }
    }

    /**
     * The contract overload does not use the local cases above. It forwards everything to
     * secondaryRouter.
     */
    override fun showQrCode(
        screenType: QRCodeScreenType,
        args: Bundle?,
        resultListener: DialogResultListener?,
        requestKey: String?
    ) {
        secondaryRouter.showQrCode(screenType, args, resultListener, requestKey)
    }

    override fun closeQrCode(screenType: QRCodeScreenType) {
        secondaryRouter.closeQrCode(screenType)
    }

    /**
     * Trace after a showing: the count goes from 0 to 5 over five skipped requests, and the sixth
     * request opens the menu and resets the count. If pendingData is null, the count still resets
     * but sideMenuShown stays false, so the next request made with pendingData set opens the menu.
     */
    fun showSideMenu(resultListener: DialogResultListener?) {
        // if sideMenuShown we check sideMenuRequestCount
        // once sideMenuRequestCount reaches 5 we need show sideMenu
        if (!sideMenuShown || (sideMenuRequestCount >= 5 && sideMenuShown)) {
            sideMenuRequestCount = 0
            (pendingData as NavigationCallbacks?)?.let {
                val dialog = SideMenuDialog()
                dialog.arguments = bundleOf()
                it.showDialog(dialog, "SIDE_MENU_DIALOG", resultListener)
                sideMenuShown = true
            }
        } else {
            sideMenuRequestCount++
        }
    }

    /**
     * Clearing home content means the same throttled side-menu request.
     */
    override fun clearHomeContent(resultListener: DialogResultListener?) {
        showSideMenu(resultListener)
    }

    /**
     * Fails fast when callback is null. The details go under "asset_more_info", and the tag is the
     * class's toString.
     */
    fun showAssetMoreInfo(details: AssetMoreInfoModel) {
        if (callback == null) throw ChildRouterListenerNull
        val fragment = AssetMoreInfoFragment().apply {
            arguments = bundleOf("asset_more_info" to details)
        }
        callback?.let {
            AppHelpers.showDialogWithDefaults(
                it as ChildNavigationCallbacks,
                fragment,
                AssetMoreInfoFragment::class.java.toString(),
                12
            )
        }
    }

    /**
     * Fails fast when callback is null. A null crewId is reported as an empty string, and a blank
     * contentGroupId falls back to the group id of the last tracked navigation.
     */
    fun showCastAndCrew(data: CastAndCrewNavigationData) {
        if (callback == null) throw ChildRouterListenerNull
        val bundle = Bundle()
        bundle.putParcelable("crew_navigation_data", data)
        val fragment = CastAndCrewGridFragment()
        fragment.arguments = bundle
        val analyticsModel = AnalyticsNavigationInfoModel(
            NavigationTypeLocation.CONTENT_GROUP,
            data.crewId.orEmpty(),
            data.crewId.orEmpty(),
            if (data.contentGroupId.isBlank()) {
                analyticsTracker.lastNavigationData.contentGroupId
            } else {
                data.contentGroupId
            }
        )
        analyticsListener.onNavigationInfo(analyticsModel)
        callback?.let {
            AppHelpers.showDialogWithDefaults(
                it as ChildNavigationCallbacks,
                fragment,
                "CastAndCrew",
                12
            )
        }
    }

    /**
     * Throws when pendingData is null, and otherwise launches the Play contract with
     * PlaybackData.EMPTY wrapped in a ToastEvent.
     */
    override fun playVideo() {
        val navigator = pendingData ?: throw ChildRouterListenerNull
        (navigator as NavigationCallbacks).launchForResult(
            ToastEvent(PlaybackData.EMPTY),
            ActivityResultContractsType.Play
        )
    }

    /**
     * A given intent is stored for restoring after login, and the restore flag is set. A null
     * intent clears the stored intent but leaves hasRestoreIntent as it was.
     */
    override fun showChooseAuthType(
        loginType: LoginNavigatorType,
        intent: RestoreIntent?
    ) {
        if (callback == null) throw ChildRouterListenerNull
        if (intent != null) {
            restoreState.hasRestoreIntent = true
            loginRestoreStore.restoreIntent = intent
        } else {
            loginRestoreStore.restoreIntent = null
        }

        val fragment = FragmentFactory.createChooseAuthTypeFragment(loginType)
        callback?.let {
            AppHelpers.showDialogWithDefaults(
                it as ChildNavigationCallbacks,
                fragment,
                fragment.logTag,
                12
            )
        }
    }

    /**
     * The error dialog is built from the error data, and the playback fragment is passed as the
     * result listener. Nothing happens while pendingData is null.
     */
    override fun showPlayerDialog(dialogResultListener: AbstractPlaybackFragment<*, *>, resultListener: PlayerErrorData) {
        val dialog =
            GeneralErrorDialog(resultListener)
        (pendingData as NavigationCallbacks?)?.let {
            it.showDialog(dialog, "dialog", dialogResultListener)
        }
    }

    /**
     * Opens the info dialog for the asset type through openCategory rather than showDialog, tagged
     * "dialog".
     */
    override fun showAssetTypeDialog(assetType: Asset.AssetType) {
        (pendingData as NavigationCallbacks?)?.let {
            it.openCategory(createInfoDialog(assetType), "dialog")
        }
    }

    /**
     * Analytics depend on the context. With a content area, only areas keyed "SPORT" report, as
     * CONTENT_GROUP with the area's label. Without an area, a missing or empty group id reports
     * PROMOZONE with the group name as both the name and the group, and otherwise CONTENT_GROUP
     * with the group id as the name and an empty group.
     */
    override fun playLiveChannel(liveData: LivePlaybackData, origin: PlayEventOrigin?, contentArea: ContentArea?) {
        val contentGroupId = liveData.groupId?.value
        val contentId = liveData.id
        val contentGroupName = liveData.groupName

        // The check comes before the analytics step, so an unattached router sends no analytics
        // event.
        if (pendingData == null) throw ChildRouterListenerNull

        if (contentArea != null) {
            if (contentArea.areaIdKey() == "SPORT") {
                analyticsListener.onNavigationInfo(
                    AnalyticsNavigationInfoModel(
                        NavigationTypeLocation.CONTENT_GROUP,
                        contentArea.label,
                        contentId.value,
                        contentGroupName
                    )
                )
            }
        } else {
            val analyticsModel = if (contentGroupId.isNullOrEmpty()) {
                AnalyticsNavigationInfoModel(
                    NavigationTypeLocation.PROMOZONE,
                    contentGroupName,
                    contentId.value,
                    contentGroupName
                )
            } else {
                AnalyticsNavigationInfoModel(
                    NavigationTypeLocation.CONTENT_GROUP,
                    contentGroupId,
                    contentId.value,
                    ""
                )
            }
            analyticsListener.onNavigationInfo(analyticsModel)
        }

        (pendingData as NavigationCallbacks?)?.let {
            // The live channel's fields travel as key-value pairs, and null values such as a
            // missing group id or origin are included as they are.
            val data = ToastEvent(
                listOf(
                    "live_channel_id" to contentId.value,
                    "content_group_name" to contentGroupName,
                    "content_group_id" to contentGroupId,
                    "KEY_NEED_LOGIN_TIPS_DIALOG" to liveData.needLoginTipsDialog,
                    "key_start_page" to liveData.isStartPage,
                    "start_over_initial" to liveData.isStartOverInitial,
                    "player_origin_analytics" to origin
                )
            )
            it.launchForResult(data, ActivityResultContractsType.PlayLive)
        }
    }

    /**
     * data is ignored. The only effect is the throw when pendingData is null.
     */
    override fun checkRouterAttached(data: ToastEvent?) {
        pendingData?.run {} ?: throw ChildRouterListenerNull
    }

    /** Shows the side menu over a hosted screen's control; [callback] hears the menu's result. */
    fun registerCallback(callback: DialogResultListener) = showSideMenu(callback)

    /**
     * Shows the blocked-account message as a general error dialog; its result goes to
     * [resultListener] under "account_blocked".
     */
    fun showAccountBlocked(resultListener: DialogResultListener?) {
        // The dialog has an empty title, the generic unknown-error message and an OK button, all
        // read from the context's resources.
        val dialog = GeneralErrorDialog(
            PlayerErrorData(
                resultKey = "account_blocked",
                title = "",
                message = context.getString(R.string.error_unknown),
                okButton = context.getString(R.string.action_ok),
            )
        )
        (pendingData as NavigationCallbacks?)?.showDialog(dialog, "dialog", resultListener)
    }

    fun showPlaceholderDialog() {
        (pendingData as NavigationCallbacks?)?.run {
            showDialog(HostActivity(), "dialog", null)
        }
    }

    /**
     * Returns without showing anything when no fragment manager is given. The listener is assigned
     * before the dialog is shown.
     */
    override fun showFragmentDialog(
        fragmentManager: FragmentManager?,
        listener: AbstractPlaybackFragment<*, *>?
    ) {
        AskPinCodeFragment()
            .apply { resultListener = listener }
            .showDialog(fragmentManager ?: return)
    }

    /**
     * The PIN screen carries the event under "AskPinCodeDataTag": its confirmed result goes to the
     * home screen's child fragment results with that bundle, its cancel to the home screen's
     * result handler.
     */
    override fun showAskPinCode(event: OpenMenuItemEvent) {
        (pendingData as NavigationCallbacks?)?.let {
            val dialog = AskPinCodeFragment()
            dialog.arguments = bundleOf("AskPinCodeDataTag" to event)
            // A listener exists only when pendingData also implements FragmentCallbacks; otherwise
            // the dialog is shown without one.
            val listener = (it as? FragmentCallbacks)?.let { callbacks -> DialogResultListener(callbacks::onFragmentResultReceived) }
            it.showDialog(dialog, tagOf(AskPinCodeFragment::class), listener)
        }
    }

    /**
     * Thank-you pages are handled entirely by secondaryRouter.
     */
    override fun showThankYouPage(
        successPaymentData: ThankYouPageData,
        dialogResultListener: DialogResultListener?
    ) {
        secondaryRouter.showThankYouPage(successPaymentData, dialogResultListener)
    }

    /**
     * Fails fast when callback is null. The location type is resolved from the retain, group-type
     * and trailer flags and is shared by the fragment and the analytics. When retainSheetPosition
     * is true, the analytics id is "ALL" instead of the group id, while the group id still fills
     * the last field.
     */
    override fun showContentGroup(
        id: String,
        groupName: String?,
        areaId: Int,
        isAreaUid: Boolean,
        retainSheetPosition: Boolean,
        contentGroupType: ContentGroup.Type,
        trailer: Boolean
    ) {
        if (callback == null) throw ChildRouterListenerNull
        val navigationTypeLocation =
            resolveNavigationTypeLocation(retainSheetPosition, contentGroupType, trailer)
        val fragment = FragmentFactory.createShowMoreFragment(
            id,
            groupName,
            areaId,
            isAreaUid,
            contentGroupType.name,
            navigationTypeLocation
        )
        val analyticsModel = AnalyticsNavigationInfoModel(
            navigationTypeLocation,
            groupName.orEmpty(),
            if (retainSheetPosition) "ALL" else id,
            id
        )
        analyticsListener.onNavigationInfo(analyticsModel)
        callback?.let {
            AppHelpers.showDialogWithDefaults(
                it as ChildNavigationCallbacks,
                fragment,
                fragment.instanceTag,
                12
            )
        }
    }

    /**
     * A cancelled scope runs no new coroutines, so this navigator should not be reused after its
     * lifecycle owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        mainScope.cancel()
        ioScope.cancel()
    }
}
