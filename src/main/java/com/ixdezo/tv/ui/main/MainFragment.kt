/*
 * Hosts the main screen and decides where the app goes after it opens. In onCreate it registers
 * the result launchers and the back handler and, unless a deep link is pending or active, starts
 * one banner request whose outcome is handed to BigScreenViewModel through BannerResultHandler.
 * After the view is created it observes the view model's banner and button-action streams: a
 * banner with an image is preloaded with Glide, and anything else shows the loader and opens home.
 * As the navigator's NavigationCallbacks target, it sends launch requests to the launcher that
 * matches the contract type and places toasts, dialogs and bottom sheets into its child
 * containers.
 */
package com.ixdezo.tv.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import app.callbacks.SwitchFunction as BackPressAction
import bannermapping.AuthorizedBannersMapper
import app.rx.RxFunctionAdapter
import app.bigscreen.BigScreenResultHandler as BannerResultHandler
import androidx.fragment.app.Fragment as BaseBottomSheetFragment
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
import tips.CloseTipsDataHolder
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x4_2
import com.google.gson.Gson
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.core.xml.transferred.navigation.NavigationActionType
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.subsribe as observeBigScreen
import com.selletix.presentation.tv.core.xml.transferred.ui.result.ActivityResultContractsType
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.android.domain.model.banner.TVBanner
import com.ixdezo.tv.databinding.FragmentMainBinding
import com.ixdezo.tv.navigation.main.main.UnsupportedTransaction
import com.ixdezo.tv.ui.auth.login.dialog.retry.AuthRetryErrorRightSideDialog
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction
import com.ixdezo.tv.ui.main.big_screen.BigScreenViewModel
import app.result2.MultiContract as ActionWatchContract
import delegates.ViewBindingDelegate as ValueDelegate
import dialogresult.DialogResultListener as DialogOptions
import app.dialog.BaseLifecycleLoggingFragment
import dispatch.AlternateUriSource
import dispatch.DefaultUriSource
import dispatch.NavigationCallbacks
import events.ToastEvent
import home.HomeLifecycleFragment
import home.lifecycle.MainBannerLoadListener
import home.lifecycle.MainFragmentResultListener
import app.tv.support.AppHelpers
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import extensions.observe
import live.playback.LivePlaybackData
import loader.LoaderStateHolder
import app.deeplink2.DeepLinkRouter
import app.tv.navigation.NavigationController
import app.navigation2.BaseNavigator.Companion.addChildFragment
import app.navigation2.BaseNavigator.Companion.showToastDialog
import listener.PlaybackResultContract as ActionPlayContract
import androidx.fragment.app.FragmentResultListener as ActionResultListener
import app.peltavio.navigation.ConsumerAdapter
import schedulers.applySchedulers
import splashbanner.BannerListToken
import app.banner.MultiCaseLambda as CachedBannersFallback
import startpage.StartPageDialog
import subscription.banner.SubscriptionBannerArgs
import subscriptionflow.SubscriptionResultAction
import toast.ToastDialog as TipsFragment
import tips.TipsDataHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy

internal class MainFragment : HomeLifecycleFragment(), NavigationCallbacks, ActionResultListener {
    /**
     * Assigned in onCreateView and read only there, to return the inflated root.
     */
    private var binding: FragmentMainBinding by ValueDelegate(4)

    @Inject
    lateinit var tipsDataHolder: TipsDataHolder

    @Inject
    lateinit var mainLoaderManager: LoaderStateHolder

    @Inject
    lateinit var closeTipsDataHolder: CloseTipsDataHolder

    @Inject
    lateinit var mainNavigator: NavigationController

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for it gets the
     * same view model instance.
     */
    internal val bigScreenViewModel: BigScreenViewModel by activityViewModels()

    /**
     * Set in onCreate rather than here because its callback is a MainFragmentResultListener built
     * around this fragment.
     */
    private var playContract: ActivityResultLauncher<PlaybackData> by ValueDelegate(4)
    private var bannerLiveResult: ActivityResultLauncher<Any?> by ValueDelegate(4)
    /**
     * Registered at construction with empty callbacks, so whatever these screens return is
     * discarded.
     */
    private val moreDetailsLauncher = registerForActivityResult(ActionWatchContract(3)) { }
    private val promoCodeLauncher = registerForActivityResult(ActionWatchContract(4)) { }

    /**
     * Lazy because both constructor arguments are lateinit injected fields, which throw if they
     * are read before injection. The first access comes from onViewCreated, buttonAction or
     * navigateWithEmptyArgs.
     */
    private val loadingState by lazy { DeepLinkRouter(mainNavigator, mainLoaderManager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires registration before the fragment is started, which is
        // why both launchers are created in onCreate.
        bannerLiveResult =
            registerForActivityResult(
                ActionWatchContract(2),
                MainFragmentResultListener(
                    this,
                    0
                )
            )
        playContract =
            registerForActivityResult(
                ActionPlayContract(),
                MainFragmentResultListener(
                    this,
                    1
                ) as androidx.activity.result.ActivityResultCallback<com.ixdezo.tv.ui.result.PlayResult?>
            )
        // The callback uses this fragment as its lifecycle owner, so the dispatcher drops it when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressAction(this, 18) as androidx.activity.OnBackPressedCallback.() -> Unit)
        val deepLinkHandler = bigScreenViewModel.deepLinkDelegate.deepLinkUseCase
        // The banner request runs only when no deep-link action is pending and no deep link is
        // active. Otherwise onCreate fetches nothing and the deep link flow proceeds on its own.
        if (deepLinkHandler.deepLinkState.pendingAction.value == null && !deepLinkHandler.deepLinkState.isActive) {
            val model = bigScreenViewModel
            val useCase = model.getBannerUseCase
            val bannersRepository = useCase.bannersRepository
            val firebaseModule = useCase.featureConfig.remoteConfigsHolder
            // The remote config flag is read once and cached on the module
            val isRequestEnabled = firebaseModule.splashBannerRequestEnabled
                ?: (firebaseModule.remoteConfig.getValue("splash_banner_request_enable", Boolean::class) as Boolean)
                    .also { firebaseModule.splashBannerRequestEnabled = it }
            // Three sources are possible. With the flag off, EmptyTVBanner is emitted at once. A
            // logged-in profile gets the authorized banners mapped by AuthorizedBannersMapper(2).
            // Any other user gets the unauthorized banners combined with the list cached under
            // "BANNER_DATA".
            val bannerSource: Single<TVBanner> = if (!isRequestEnabled) {
                Single.just(TVBanner.EmptyTVBanner)
            } else if (useCase.profiles.active.isLoggedIn()) {
                val authorizedUserBanners = bannersRepository.getAuthorizedUserBanners()
                authorizedUserBanners.map(AuthorizedBannersMapper(2))
            } else {
                val json = useCase.preferences.getString("BANNER_DATA", null)
                // With no stored preference, null is passed to the fallback instead of a parsed
                // list.
                val cachedBanners = if (json != null) Gson().fromJson<List<*>>(json, BannerListToken().type) else null
                val unauthorizedUserBanners = bannersRepository.getUnauthorizedUserBanners()
                // The unauthorized result and the cached list both go to CachedBannersFallback,
                // and the Single it returns replaces the original emission.
                unauthorizedUserBanners.flatMap { CachedBannersFallback(0, cachedBanners, useCase).invoke(it) as Single<TVBanner> }
            }
            // The success and error consumers wrap the same view model in BannerResultHandler and
            // differ only in its second argument, 0 for success and 1 for error.
            val disposable = bannerSource.applySchedulers().subscribe(
                ConsumerAdapter(20, BannerResultHandler(model, 0)),
                ConsumerAdapter(21, BannerResultHandler(model, 1))
            )
            // The subscription is held in the view model's disposables rather than by this
            // fragment.
            model.disposables.add(disposable)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The navigator gets this fragment as its pending target before the view exists, so
        // navigation callbacks can arrive as early as onViewCreated.
        mainNavigator.pendingData = this
        // Reading the injected fields fails fast if injection has not happened
        mainNavigator
        mainLoaderManager
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // distinctUntilChanged keeps an equal banner emitted twice in a row from preloading or
        // navigating a second time.
        viewLifecycleOwner.observe(bigScreenViewModel.emptyBannerChannel.distinctUntilChanged(), ::observeBigScreenBanner)
        viewLifecycleOwner.observe(bigScreenViewModel.buttonActionChannel, ::buttonAction)
        loadingState.observeBigScreen(viewLifecycleOwner, bigScreenViewModel)
    }

    /**
     * Only a TVBannerItem with a non-blank image is preloaded. submit() downloads the image
     * without a view target, and MainBannerLoadListener receives the outcome. A null or blank
     * image, or any other banner type such as EmptyTVBanner, shows the loader and opens home.
     */
    private fun observeBigScreenBanner(banner: TVBanner) {
        if (banner is TVBanner.TVBannerItem && !banner.image.isNullOrBlank()) {
            val context = requireContext()
            Glide.with(context)
                .load(banner.image)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(MainBannerLoadListener(this, banner))
                .submit()
        } else {
            mainLoaderManager.setState(LoaderState.Loading)
            navigateWithEmptyArgs()
        }
    }

    private fun buttonAction(action: BigScreenBannerButtonAction) {
        // Removing every observer of this view on the channel means only the first action is
        // handled for each view. A view created later subscribes again in onViewCreated.
        bigScreenViewModel.buttonActionChannel.removeObservers(viewLifecycleOwner)
        if (action is BigScreenBannerButtonAction.LiveChanelAction) {
            // bannerEntityId is treated as the channel's asset id, and the play is attributed to
            // the big-screen banner.
            mainNavigator.openPlayer(
                LivePlaybackData(
                    AssetId(action.bannerEntityId),
                    null,
                    ""
                ),
                PlayEventOrigin.Outside.BigScreenBanner, null
            )
        } else if (action is BigScreenBannerButtonAction.ProductAction) {
            mainNavigator.openSubscription(action.bannerEntityId, false)
        } else if (action is BigScreenBannerButtonAction.StartPageSelectionAction) {
            // Home is opened first, and the start page dialog is then shown over it with
            // arg_navigate set to true.
            navigateWithEmptyArgs()
            StartPageDialog().apply {
                arguments = Bundle().apply { putBoolean("arg_navigate", true) }
            }.showDialog(childFragmentManager)
        } else {
            // Any other action is forwarded to home under "BUTTONS_TAG", and the loader is
            // switched to Loading after that navigation has been requested.
            val list = listOf(Pair("BUTTONS_TAG", action))
            loadingState.errorShown = true
            AppHelpers.showHomeWithDefaults(mainNavigator, list, 2)
            mainLoaderManager.setState(LoaderState.Loading)
        }
    }

    override fun onResume() {
        // The check runs in the view's lifecycle scope. Each TipsFragment found among the child
        // fragments triggers its own main-thread openDetails with an empty toast, so two tips
        // fragments produce two calls.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            if (closeTipsDataHolder.shouldClose) {
                childFragmentManager.fragments.forEach { fragment ->
                    if (fragment is TipsFragment) {
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            mainNavigator.openDetails(ToastEvent(ToastNavigationData(toastType = ToastType.EmptyType)))
                        }
                    }
                }
            }
        }
        super.onResume()
    }

    override fun navigateTo(actionType: NavigationActionType) {
    }

    override fun registerCallback(event: ToastEvent) {
        // The cast throws ClassCastException if the event holds anything else. The data is stored
        // in the holder before the toast dialog is placed in mainTipsContainer.
        tipsDataHolder.toastNavigationData = event.data as ToastNavigationData
        showToastDialog(childFragmentManager, R.id.mainTipsContainer)
    }

    /**
     * For Play, BannerLive and MoreDetails, a payload of the wrong type is ignored without error.
     * PromoCode ignores the payload entirely, and any unlisted type does nothing.
     */
    override fun launchForResult(event: ToastEvent, type: ActivityResultContractsType) {
        val value = event.data
        when (type) {
            is ActivityResultContractsType.Play -> {
                if (value is PlaybackData) {
                    playContract.launch(value)
                }
            }

            is ActivityResultContractsType.BannerLive -> {
                if (value is List<*>) {
                    bannerLiveResult.launch(value)
                }
            }

            is ActivityResultContractsType.BannerSubscription -> {
                // Non-pair elements are dropped, and a non-list payload yields an empty map. With
                // duplicate keys the last pair wins. For example, [("subscription_id","42"),
                // ("subscription_is_promo",true)] gives id "42", product "", promo true and
                // restore false.
                val arguments = (value as? List<*>)
                    ?.filterIsInstance<Pair<*, *>>()
                    ?.toMap()
                    .orEmpty()
                val subscriptionId = arguments["subscription_id"] as? String
                val productId = arguments["subscription_asset_id"] as? String ?: ""
                val isPromo = arguments["subscription_is_promo"] as? Boolean ?: false
                val needRestoreFragment = arguments["need_restore_fragment"] as? Boolean ?: false
                val subscriptionArgs = SubscriptionBannerArgs(
                    subscriptionId,
                    productId,
                    isPromo,
                    needRestoreFragment
                )
                // The extracted values and a SubscriptionResultAction holding the assembled args
                // and this fragment are passed to w3_2.D.
                w3_2.D(
                    this,
                    subscriptionId,
                    productId,
                    isPromo,
                    SubscriptionResultAction(16, subscriptionArgs, this)
                )
            }

            is ActivityResultContractsType.MoreDetails -> {
                if (value is List<*>) {
                    moreDetailsLauncher.launch(value)
                }
            }

            is ActivityResultContractsType.PromoCode -> {
                promoCodeLauncher.launch(Unit)
            }

            else -> Unit
        }
    }

    override fun showRetryDialog(retryErrorRightSideDialog: AuthRetryErrorRightSideDialog) {
        // An exception thrown while attaching the listener or showing the dialog is caught and
        // discarded, so the caller sees no failure.
        runCatching {
            retryErrorRightSideDialog.resultListener = DialogOptions(this::onFragmentResult)
            retryErrorRightSideDialog.show(childFragmentManager, "dialog")
        }
    }

    override fun showBottomSheet(
        dialog: BaseBottomSheetFragment,
        tag: String,
        typeTransaction: x4_2
    ) {
        // DefaultUriSource adds the sheet on top of the container's contents, AlternateUriSource
        // replaces them, and any other type throws UnsupportedTransaction.
        when (typeTransaction) {
            is DefaultUriSource -> {
                addChildFragment(mainNavigator,
                    dialog, tag, childFragmentManager,
                    R.id.mainFragmentContainer
                )
            }

            is AlternateUriSource -> {
                mainNavigator.replaceChildFragment(dialog, tag, childFragmentManager, R.id.mainFragmentContainer)
            }

            else -> throw UnsupportedTransaction()
        }
    }

    override fun showDialog(
        dialog: AbstractAnalyticsFullScreenDialog,
        tag: String,
        options: DialogOptions
    ) {
    }

    override fun openCategory(fragment: BaseLifecycleLoggingFragment, tag: String) {
        fragment.show(childFragmentManager, tag)
    }

    override fun finishFlow() {
        // Reading the injected navigator fails fast if injection has not happened
        mainNavigator
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the "PROFILE" entry and
        // everything above it are popped. If no such entry exists, nothing is popped.
        childFragmentManager.popBackStack("PROFILE", 1)
    }

    override fun onFragmentResult(action: String, data: Bundle) {
    }

    /**
     * The argument list defaults to empty. errorShown is set before home is opened, with the same
     * navigation call that buttonAction uses.
     */
    fun navigateWithEmptyArgs(argumentsList: List<Pair<String, Any>> = emptyList()) {
        loadingState.errorShown = true
        AppHelpers.showHomeWithDefaults(mainNavigator, argumentsList, 2)
    }
}
