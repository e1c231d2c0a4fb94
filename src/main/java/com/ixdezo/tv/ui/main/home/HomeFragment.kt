/*
 * Runs the home screen. It inflates a layout holding a promo-zone background image, a player view,
 * a pinned-menu container and an area container, then places a PinnedMenuFragment and a
 * MenuAreaContentFragment in them as child fragments. In onViewCreated it observes flows from the
 * injected holders (loader state, pinned menu, background helper, trailer and channel stream
 * managers, preferences) and turns each emission into view changes: Glide loads, guideline
 * percents, scale and translation animations, and calls on the shared player controller. The
 * fragment claims homeNavigator as owner in onViewCreated and onResume, and releases it in
 * onDestroy only if it still holds it. Back presses, fragment and dialog results and launch
 * requests come in through the callback interfaces it implements and are routed to homeNavigator,
 * menuNavigationController or the view model, while the player is attached in onStart, stopped in
 * onPause and torn down in onDestroyView.
 */
package com.ixdezo.tv.ui.main.home

import action.ActionCallbacks
import app.actions.Action
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Format
import app.row.ContentAreaHolder
import app.audio.AudioFocusController
import app.hilt.home.HomeFragmentBase
import androidx.fragment.app.Fragment as BottomSheetData
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog as BaseDialogFragment
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.navigation.NavigationActionType
import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent
import app.playback.state.PlayStreamState.PlayState as PlayActionState
import app.playback.state.PlayStreamState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerPlayState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import app.home.background.ImageTypeCropped as AssetImage
import app.home.background.BackgroundType
import app.home.background.EmptyCastAndCrewActor
import background.EmptyBackground as EmptyUiItem
import background.NoBackground
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeAnimationType
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.ImageTranslationPosition as ImageScalePosition
import app.home.background.ImageType as PromozoneImage
import app.home.background.VisibilityItem
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.result.ActivityResultContractsType
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.ixdezo.android.core.utils.Quality
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.android.domain.model.content.LandingPageStatus
import com.ixdezo.android.domain.model.play.PlayableFile
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.auth.login.dialog.retry.AuthRetryErrorRightSideDialog as RetryErrorDialog
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.util.QrCodeLogoutManager
import com.ixdezo.tv.ui.details.assetDetails.util.TrailerLastLocationActionManager
import com.ixdezo.tv.ui.main.browser.menu.pinned_menu.PinnedMenuFragment
import com.ixdezo.tv.ui.main.menu_area_content.MenuAreaContentFragment
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
import com.ixdezo.tv.util.extension.observeFlowCreatedOwner
import com.ixdezo.tv.util.extension.observeFlowCreatedScoped
import com.ixdezo.tv.util.extension.observeFlowStartedOwner
import app.row.ContentAreaHolder as AreaHolder
import app.result2.MultiContract
import dagger.hilt.android.AndroidEntryPoint
import databinding.HomeBinding
import dialogresult.DialogResultListener as RetryCallbacks
import navigation.NavigationEventDataHolder
import app.tvplatform.setVisible
import app.nordero.FeatureValueSource
import fragment.FragmentCallbacks
import gridmedia.GridChannelStreamManager as ChannelStreamManager
import ui.trailer.TrailerStateHolder
import app.tv.support.AppHelpers
import imageurl.UrlFormatter.formatUrl
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.PlayerListener
import live.LivePlaybackCallbacks
import live.playback.LivePlaybackData
import loader.LoaderStateHolder
import app.logging.Logger2
import app.dialog.BaseLifecycleLoggingFragment
import app.playback6.PlaybackBridge as PlayerInfoMapper
import dispatch.NavigationCallbacks
import player.controller.PlaybackController as ExoPlayerController
import listener.PlaybackResultContract as PlaybackContract
import playersettings.PlayerSettingsHolder
import app.restore.RestoreIntentHolder
import sidemenu.SideMenuHolder
import events.ToastEvent
import app.model.TrailerLastLocation
import trailerlocation.TrailerLastLocationHolder
import toggle.DisabledToggle as AutoPlayTrailerDisabled
import tv.oneplusone.ui.menu.data.MenuStackDataRepositoryImpl as MenuDataProvider
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview
import tv.oneplusone.ui.menu.ui.model.OpenMenuItemEvent
import app.ui.util3.emptyBundle
import playback.state.PlaybackDataHolder

/**
 * Hilt fills the injected fields when the fragment is attached, so every lateinit holder below can
 * be read from onCreate on.
 */
@Suppress("TooManyProperties")
@AndroidEntryPoint
class HomeFragment :
    HomeFragmentBase(),
    NavigationCallbacks,
    FragmentCallbacks,
    LivePlaybackCallbacks,
    RetryCallbacks,
    ActionCallbacks {
    /**
     * Scoped to this fragment; it is used only to pop areas when back reaches the area's own
     * screen and when a PIN prompt is cancelled.
     */
    internal val viewModel by viewModels<HomeViewModel>()

    /**
     * Gives the fragment a name that stays unambiguous inside scoped lambdas; it is handed to
     * homeNavigator as owner, to dialogs as the default result listener and to PlayerListener.
     */
    private val self: HomeFragment = this

    @Inject
    lateinit var homeNavigator: HomeContentNavigation

    @Inject
    lateinit var sideMenuHolder: SideMenuHolder

    @Inject
    lateinit var menuNavigationController: MenuNavigationController

    @Inject
    lateinit var homeBackgroundHelper: HomeBackgroundHelper

    @Inject
    lateinit var animationSettingPreferences: AnimationSettingPreferencesImpl

    @Inject
    lateinit var autoPlayTrailerPreferences: AutoPlayTrailerPreferences

    /**
     * Same type as contentAreaHolder under an import alias; this one is read in the exit-dialog
     * result to decide whether the placeholder dialog opens.
     */
    @Inject
    lateinit var gridLastZappedAreaIdHelper: ContentAreaHolder

    @Inject
    lateinit var contentAreaHolder: AreaHolder

    /**
     * Same type as homeLoaderManager; this fragment only ever sets it to FinishLoading, once per
     * created view.
     */
    @Inject
    lateinit var mainLoaderManager: LoaderStateHolder

    /**
     * Its state drives the visibility of the area container and the promo zone; onViewCreated sets
     * it to Loading as its last step, so both stay hidden until a FinishLoading state arrives.
     */
    @Inject
    lateinit var homeLoaderManager: LoaderStateHolder

    @Inject
    lateinit var pinnedMenuListener: PinnedMenuListener

    /**
     * Both launchers are assigned in onCreate; reading either one before that throws
     * IllegalStateException, as Delegates.notNull does for any unset value.
     */
    private var livePlaybackResult: ActivityResultLauncher<Any?> by Delegates.notNull()
    private var playbackResult: ActivityResultLauncher<PlaybackData> by Delegates.notNull()

    @Inject
    lateinit var restoreIntentHolder: RestoreIntentHolder

    @Inject
    lateinit var playerSettingsHolder: PlayerSettingsHolder

    @Inject
    lateinit var qrCodeLoginUtil: QrCodeLogoutManager

    @Inject
    lateinit var gridAssetTrailerManager: TrailerStateHolder

    @Inject
    lateinit var gridChannelStreamManager: ChannelStreamManager

    @Inject
    lateinit var playTrailerQualityManager: FeatureValueSource

    @Inject
    lateinit var playerInfoMapper: PlayerInfoMapper

    @Inject
    lateinit var trailerLastLocationHolder: TrailerLastLocationHolder

    @Inject
    lateinit var menuDataHolder: NavigationEventDataHolder

    @Inject
    lateinit var trailerLastLocationActionManager: TrailerLastLocationActionManager

    @Inject
    lateinit var audioFocus: AudioFocusController

    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! read below depends on
     * running inside that window.
     */
    private var binding: HomeBinding? = null

    @Inject
    lateinit var authNavigationHolder: AuthNavigationHolder

    /**
     * Registration needs no work here, because the launchers are already registered in onCreate.
     */
    override fun registerCallback(event: ToastEvent) {}

    /**
     * The event's data is checked at run time against the contract: PlayLive launches only when
     * the data is a List, and Play only when it is PlaybackData. For example, a Play request that
     * carries a List is dropped silently, and any other contract type does nothing.
     */
    override fun launchForResult(event: ToastEvent, contractType: ActivityResultContractsType) {
        val value = event.data
        when (contractType) {
            is ActivityResultContractsType.PlayLive -> {
                if (value is List<*>) {
                    livePlaybackResult.launch(value)
                }
            }
            is ActivityResultContractsType.Play -> {
                if (value is PlaybackData) {
                    playbackResult.launch(value)
                }
            }
            else -> Unit
        }
    }

    @Inject
    lateinit var exoPlayerController: ExoPlayerController

    @Inject
    lateinit var menuDataProvider: MenuDataProvider

    @Inject
    lateinit var playbackDataHolder: PlaybackDataHolder

    /**
     * Navigation requests through this interface are ignored by this fragment.
     */
    override fun navigateTo(actionType: NavigationActionType) {}

    /**
     * Registers the PIN result listener and both launchers, then replays any restore intent that
     * the holder still keeps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The PIN screen, shown on the child fragment manager, confirms through a fragment result.
        childFragmentManager.setFragmentResultListener("pin_code_confirmed", this, this)
        // The result callbacks are empty, so whatever the live and VOD players return is ignored
        // here.
        livePlaybackResult = registerForActivityResult(MultiContract(2)) { }
        playbackResult = registerForActivityResult(PlaybackContract()) { }
        // Read once into a local, so the when below can smart-cast the sealed intent.
        val restoreIntent = restoreIntentHolder.restoreIntent
        if (restoreIntent != null) {
            lifecycleScope.launch {
                // The wait runs on the fragment's lifecycleScope; if the fragment is destroyed
                // during it, the coroutine is cancelled before the try, and the intent stays in
                // the holder.
                delay(500)
                try {
                    when (restoreIntent) {
                        is RestoreIntent.LiveRestoreIntent -> {
                            // Live restore rebuilds playback data from the channel and group
                            // stored in the intent, with both trailing flags set to false.
                            val data = LivePlaybackData(
                                restoreIntent.channelId,
                                restoreIntent.groupId,
                                restoreIntent.groupName,
                                false,
                                false
                            )
                            homeNavigator.playLiveChannel(data, null, null)
                        }
                        is RestoreIntent.VodRestoreIntent ->
                            homeNavigator.showGridAssetDetail(
                                GridAssetDetailNavigationData(
                                    id = AssetId(restoreIntent.assetDetailsMetaInfo.assetId),
                                    restoreIntent.assetDetailsMetaInfo.assetType,
                                    contentGroupId = restoreIntent.assetDetailsMetaInfo.contentGroupId,
                                    navigationTypeLocation = NavigationTypeLocation.CONTENT_GROUP
                                )
                            )
                        is RestoreIntent.ContentAreaRestoreIntent -> {
                            // A content-area restore opens the area the way the side menu would,
                            // through menuNavigationController.
                            menuNavigationController.openMenuItem(
                                OpenMenuItemEvent.OpenSideMenuItem(
                                    MenuItemPreview.MenuPreview.ContentAreaMenuPreview(
                                        restoreIntent.contentArea,
                                        false,
                                        ""
                                    ),
                                    false
                                )
                            )
                        }
                    }
                    // Cleared only after the navigation call returns; if it throws, the catch logs
                    // the message and the intent stays set, so a later onCreate tries it again.
                    restoreIntentHolder.restoreIntent = null
                } catch (e: Throwable) {
                    Logger2.error("restoreContentAfterLogin(): ${e.message}")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The preferences load off the main thread and are not awaited, so observers set up in
        // onViewCreated can run before the saved values are in place.
        lifecycleScope.launch(Dispatchers.IO) {
            animationSettingPreferences.initLastSavedValue()
            autoPlayTrailerPreferences.initLastSavedValue()
        }
        // Runs on every new view, so a recreated home starts from cleared content.
        homeNavigator.clearHomeContent()
        // Registered on the activity dispatcher with the view lifecycle, so it is active only
        // while this view is started and is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With no binding there is nothing to go back from, so the press is consumed and
                // nothing happens.
                binding ?: return
                // The area's own child manager, or null when the navigator holds no area fragment;
                // its back stack decides between the two back paths below.
                val area = homeNavigator.menuAreaContentFragment?.childFragmentManager
                // A login step over the home (on the home's host) goes back to the step under it; the
                // screen it uncovers (the step under it, or the choice in the area) takes focus again.
                val steps = parentFragmentManager.fragments
                if (authNavigationHolder.loginNeedBackNavigationHolder.enabled && steps.size > 1) {
                    ((if (steps.size > 2) steps[steps.size - 2] else area?.fragments?.lastOrNull()) as? Action)?.run()
                    parentFragmentManager.popBackStackImmediate()
                    return
                }
                // A screen over the area (details, show more) goes back to the area's screen under it.
                if (area != null && area.backStackEntryCount > 1) area.popBackStack()
                else lifecycleScope.launch { viewModel.popLastIfMoreThanOneAreas() }
            }
        })

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val homeBinding = HomeBinding.inflate(inflater, container, false)
        binding = homeBinding
        return homeBinding.root
    }

    override fun finishFlow() {
    }

    override fun onStart() {
        super.onStart()
        // Attaches the player on each start; onPause stops it and onDestroyView tears it down, so
        // these three steps keep the player in step with the view.
        setupPlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Claims the navigator for this instance, so navigation requests and pending data reach
        // this home; onResume claims it again for a home that comes back to the front.
        homeNavigator.pendingData = this
        homeNavigator.owner = self
        // A new view has no side menu over it (a request before this claim went to the home that held the navigator).
        homeNavigator.sideMenuShown = false

        homeLoaderManager.state.observeFlowCreatedOwner(viewLifecycleOwner) { loaderState ->
            when (loaderState) {
                is LoaderState.FinishLoading -> {
                    // FinishLoading shows both views, and Loading hides them with INVISIBLE so the
                    // layout keeps their space. Default shows only the area container and leaves
                    // the promo zone as it was.
                    binding!!.areaDetailFragmentContainer.visibility = View.VISIBLE
                    binding!!.promozoneRoot.visibility = View.VISIBLE
                }

                is LoaderState.Loading -> {
                    binding!!.areaDetailFragmentContainer.visibility = View.INVISIBLE
                    binding!!.promozoneRoot.visibility = View.INVISIBLE
                }

                is LoaderState.Default -> binding!!.areaDetailFragmentContainer.visibility = View.VISIBLE
            }
        }
        pinnedMenuListener.liveData.observeFlowStartedOwner(viewLifecycleOwner) { state ->
            when (state) {
                is PinnedMenuState.UpdatePinnedMenu -> {
                    // Refreshes every PinnedMenuFragment among the direct children, which is the
                    // one placed into menuFragmentContainer further down.
                    for (fragment in childFragmentManager.fragments) {
                        if (fragment is PinnedMenuFragment) {
                            fragment.viewModel.refreshPinnedItems()
                        }
                    }
                }
                is PinnedMenuState.HidePinnedMenu -> binding!!.menuFragmentContainer.visibility = View.GONE
                is PinnedMenuState.ShowPinnedMenu -> binding!!.menuFragmentContainer.visibility = View.VISIBLE
                PinnedMenuState.Default -> Unit // NO OP
            }
        }
        homeBackgroundHelper.homeBackgroundLiveData.observeFlowStartedOwner(viewLifecycleOwner) { backgroundUiItem ->
            if (backgroundUiItem !is EmptyUiItem && backgroundUiItem != NoBackground) {
                with(Glide.with(this)) {
                    val homeRequestBuilder = when (backgroundUiItem) {
                        is VisibilityItem -> {
                            // The "EmptyImage" label is passed through as it is, a selectable item
                            // gets its URL formatted at ORIGINAL quality, and any other item uses
                            // its label raw. The placeholder depends on the item's visible flag.
                            val image = when {
                                backgroundUiItem.label == "EmptyImage" -> backgroundUiItem.label
                                backgroundUiItem.isSelectable() -> backgroundUiItem.label.formatUrl(
                                    Quality.ORIGINAL
                                )

                                else -> backgroundUiItem.label
                            }.let { url ->
                                load(url).placeholder(if (backgroundUiItem.visible) R.drawable.background_crew_placeholder else R.drawable.ic_promozone_placeholder)
                            }
                            // Image backgrounds cross-fade over 1200 ms and skip the disk cache.
                            val requestBuilder = image.transition(withCrossFade(1200))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                            // Only AssetImage asks for centerCrop; PromozoneImage keeps the
                            // request as it was built.
                            when (backgroundUiItem) {
                                is PromozoneImage -> Unit
                                is AssetImage -> requestBuilder.centerCrop()
                            }
                            requestBuilder
                        }

                        is BackgroundType -> {
                            // Color backgrounds load a ColorDrawable built from the item's color
                            // resource, with a shorter 300 ms cross-fade.
                            val backgroundDrawable = ColorDrawable(
                                requireActivity().getColor(backgroundUiItem.color)
                            )
                            load(backgroundDrawable).transition(withCrossFade(300))
                        }

                        is EmptyCastAndCrewActor -> {
                            val image = load(R.drawable.background_crew_placeholder)
                                .placeholder(R.drawable.background_crew_placeholder)
                            image.transition(withCrossFade(1200)).diskCacheStrategy(DiskCacheStrategy.NONE)
                        }

                        else -> load(R.drawable.bg_security_mod).transition(withCrossFade(1200))
                    }
                    // Glide.with(this) ties the request to the fragment's lifecycle, so an
                    // unfinished load is dropped when the fragment stops.
                    homeRequestBuilder.into(binding!!.promozoneImage)
                }
            }
        }
        homeBackgroundHelper.backgroundAnimation.observeFlowStartedOwner(viewLifecycleOwner) { animView ->
            when (animView) {
                is HomeAnimationType.Show -> c_2.a(binding!!.homeBlackoutLayer, 1.0f, 500L)
                is HomeAnimationType.Hide -> c_2.a(binding!!.homeBlackoutLayer, 0.0f, 500L)
                is HomeAnimationType.None -> Unit
            }
        }

        homeBackgroundHelper.fadingLiveData.observeFlowStartedOwner(viewLifecycleOwner) { show ->
            c_2.a(binding!!.promozoneBackgroundFade, if (show) 1f else 0f, 250L)
        }
        homeBackgroundHelper.backgroundGradientHeight.observeFlowStartedOwner(viewLifecycleOwner) { small ->
            val lp = binding!!.guidelineDown.layoutParams as ConstraintLayout.LayoutParams
            // Small puts the lower guideline at 20% of the parent, otherwise at 60%.
            // viewStateLiveData sets the same guideline too, so whichever emits last decides.
            lp.guidePercent = if (small) 0.2f else 0.6f
            binding!!.guidelineDown.layoutParams = lp
        }
        homeBackgroundHelper.viewStateLiveData.observeFlowStartedOwner(viewLifecycleOwner) { viewState ->
            setGuidelinePercent(binding!!.guidelineDown, viewState.downGuidelineLevel)
            setGuidelinePercent(binding!!.guidelineForTopRightBackground, viewState.rightGuidelineLevel)
            viewState.imageScaleState.also { imageScaleState ->
                when (imageScaleState.position) {
                    // The left gradient shows for TOP_RIGHT and hides for CENTER; for the other
                    // corners it keeps its current visibility.
                    ImageScalePosition.TOP_RIGHT -> binding!!.homeGradientLeft.setVisible(true)
                    ImageScalePosition.CENTER -> binding!!.homeGradientLeft.setVisible(false)
                    else -> Unit
                }
                binding!!.promozoneImage.apply {
                    // These are the view's laid-out size, which is 0 before the first layout pass,
                    // so then the translations come out as 0.
                    val width = width
                    val height = height
                    // The offsets keep one corner of the scaled image in place. With a height of
                    // 1080 and a scale of 1.2, (1080 - 1296) / 2 = -108, so TOP_LEFT moves the
                    // image down by 108. With a width of 1920, the same scale moves it right by
                    // 192, which pins the top-left corner.
                    val scaledHeightDiff = (height - imageScaleState.scaleValue * height).div(2)
                    val scaledWidthDiff = (width - imageScaleState.scaleValue * width).div(2)

                    val (yPosition, xPosition) = when (imageScaleState.position) {
                        ImageScalePosition.TOP_LEFT -> Pair(-scaledHeightDiff, -scaledWidthDiff)
                        ImageScalePosition.TOP_RIGHT -> Pair(-scaledHeightDiff, scaledWidthDiff)
                        ImageScalePosition.BOTTOM_LEFT -> Pair(scaledHeightDiff, -scaledWidthDiff)
                        ImageScalePosition.BOTTOM_RIGHT -> Pair(scaledHeightDiff, scaledWidthDiff)
                        ImageScalePosition.CENTER -> Pair(0f, 0f)
                    }

                    // Scale and translation animate together from the current values, with the
                    // default duration of the view animator.
                    animate()
                        .scaleX(imageScaleState.scaleValue)
                        .scaleY(imageScaleState.scaleValue)
                        .translationY(yPosition)
                        .translationX(xPosition)
                }
            }
        }

        gridAssetTrailerManager.playStateFlow.observeFlowCreatedOwner(viewLifecycleOwner) { playState ->
            if (!playState.isForcePlay && autoPlayTrailerPreferences.currentValue is AutoPlayTrailerDisabled) {
                return@observeFlowCreatedOwner
            }
            when (playState.playState) {
                TrailerPlayState.PLAY -> {
                    // Audio focus is taken before the stream is chosen; STOP and PAUSE give it
                    // back.
                    audioFocus.requestFocus()
                    val url = playState.trailerUrl
                    if (!url.isBlank()) {
                        // The returned object is used as a track selector: its parameters cap the
                        // video size before the stream is selected.
                        val trackSelector = exoPlayerController.getPlaybackComponents()
                        if (playState.isGoodQuality) {
                            // Good quality removes any cap that an earlier low-quality trailer
                            // left behind.
                            trackSelector.setParameters(
                                trackSelector.buildUponParameters()
                                    .setMaxVideoSize(Int.MAX_VALUE, Int.MAX_VALUE)
                                    .build()
                            )
                        } else {
                            // Limit the trailer to the smallest video format of the first renderer
                            val trackGroups = trackSelector.currentMappedTrackInfo?.getTrackGroups(0)
                            // The mapped info is read before playStream picks the new stream, so
                            // it describes the media that was mapped last; when it is null, no cap
                            // is set.
                            if (trackGroups != null) {
                                val trackGroup = trackGroups.get(0)
                                var lowestFormat: Format? = null
                                for (i in 0 until trackGroup.length) {
                                    val format = trackGroup.getFormat(i)
                                    // A format replaces the current lowest only when both its
                                    // width and its height are smaller. For example, 1280x720,
                                    // then 1920x1080, then 640x360 ends at 640x360, while 1280x360
                                    // after 1280x720 would not replace it.
                                    if (lowestFormat == null ||
                                        format.width < lowestFormat.width && format.height < lowestFormat.height
                                    ) {
                                        lowestFormat = format
                                    }
                                }
                                if (lowestFormat != null) {
                                    trackSelector.setParameters(
                                        trackSelector.buildUponParameters()
                                            .setMaxVideoSize(lowestFormat.width, lowestFormat.height)
                                            .build()
                                    )
                                }
                            }
                        }
                        playStream(
                            PlayableInfo(
                                listOf(PlayableFile(url)),
                                lastPositionSec = TimeUnit.MILLISECONDS.toSeconds(playState.position).toInt()
                            )
                        )
                    }
                }

                TrailerPlayState.STOP -> {
                    audioFocus.abandonFocus()
                    resetPlayerView()
                }

                TrailerPlayState.PAUSE -> {
                    audioFocus.abandonFocus()
                    resetPlayerView()
                    // The player's position is stored back in milliseconds at whole-second
                    // precision, so 42 s becomes 42000 ms. Setting DO_NOTHING keeps this PAUSE
                    // from being handled again, and a later PLAY resumes from the stored position.
                    gridAssetTrailerManager.setPlayState(
                        gridAssetTrailerManager.playStateFlow.value.copy(
                            playState = TrailerPlayState.DO_NOTHING,
                            position = TimeUnit.SECONDS.toMillis(exoPlayerController.getCurrentPositionSeconds().toLong())
                        )
                    )
                }

                else -> Unit
            }
        }
        gridAssetTrailerManager.readOnlyWindowState.observeFlowCreatedOwner(viewLifecycleOwner) { windowState ->
            if (windowState.available) {
                resizePlayerView(windowState.trailerViewSize)
            }
        }
        gridChannelStreamManager.windowStateFlowReadOnly.observeFlowCreatedOwner(viewLifecycleOwner) { windowState ->
            resizePlayerView(windowState.streamViewSize)
        }
        gridChannelStreamManager.playStateFlowReadOnly.observeFlowCreatedOwner(viewLifecycleOwner) { playState ->
            when (playState.playState) {
                // Only streams meant for the home item type play here, and a state with no
                // playable info is ignored.
                PlayActionState.PLAY -> if (playState.playItemType == PlayStreamState.PlayItemType.HOME) {
                    playState.playableInfo?.let {
                        playStream(it)
                    }
                }

                PlayActionState.STOP -> {
                    audioFocus.abandonFocus()
                    resetPlayerView()
                }

                else -> {}
            }
        }
        // A changed setting re-sends the current trailer play and window states, so the observers
        // above check them again with the new value.
        autoPlayTrailerPreferences.collectValueSettings(viewLifecycleOwner) {
            resetTrailers()
        }
        animationSettingPreferences.collectValueSettings(viewLifecycleOwner) {
            resetTrailers()
        }
        // Records the player's current position, in milliseconds, under the trailer id; the
        // TrailerLastLocation is built only so its position can be read.
        trailerLastLocationActionManager.trailerIdFlow.observeFlowCreatedScoped(viewLifecycleOwner) { id ->
            trailerLastLocationHolder.map[id] = TrailerLastLocation(
                id,
                TimeUnit.SECONDS.toMillis(exoPlayerController.getCurrentPositionSeconds().toLong())
            ).position
        }

        mainLoaderManager.setState(LoaderState.FinishLoading)
        // The home's own arguments go on to the area fragment, or an empty bundle when there are
        // none.
        val homeArguments = arguments ?: emptyBundle()
        // replace swaps out any fragment already in the container, such as one that the child
        // manager restored, so a recreated view does not stack duplicates.
        childFragmentManager.beginTransaction().apply {
            replace(
                R.id.menuFragmentContainer,
                PinnedMenuFragment().apply { arguments = emptyBundle() },
                "PINNED_MENU_FRAGMENT_TAG"
            )
            commit()
        }
        childFragmentManager.beginTransaction().apply {
            replace(
                R.id.areaDetailFragmentContainer,
                MenuAreaContentFragment().apply { arguments = homeArguments },
                "HOME_FRAGMENT_CONTAINER"
            )
            // Only the area transaction enters this fragment's child back stack; the pinned menu
            // is swapped in without a back-stack entry.
            addToBackStack("HOME_FRAGMENT_CONTAINER")
            commit()
        }
        // Set after both commits, so the area and the promo zone stay hidden until FinishLoading
        // comes back.
        homeLoaderManager.setState(LoaderState.Loading)
    }

    fun setupPlayer() {
        // Needs the binding, so it may only run while the view exists; it is called from onStart
        // and again on demand from playStream.
        exoPlayerController.attachPlayer(binding!!.playerView)
        exoPlayerController.player?.addListener(playerListener)
    }

    fun playStream(info: PlayableInfo) {
        // Attaches the player again when the controller has lost its view or its player, for
        // example after resetPlayer ran.
        if (exoPlayerController.playerView == null || exoPlayerController.player == null) {
            setupPlayer()
        }
        exoPlayerController.selectStream(playerInfoMapper.toPlaybackSource(info))
    }

    private fun setGuidelinePercent(guideline: Guideline, percent: Float) {
        val layoutParams = guideline.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.guidePercent = percent
        guideline.layoutParams = layoutParams
    }

    /**
     * Size is a fraction of the screen on both axes. On a 1920x1080 display, 0.5 gives a player of
     * 960x540, with the products truncated to whole pixels.
     */
    fun resizePlayerView(size: Float) {
        val windowManager: WindowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = Point()
        windowManager.defaultDisplay.getSize(displayMetrics)
        val screenWidth = displayMetrics.x
        val screenHeight = displayMetrics.y

        val params = binding!!.playerView.layoutParams
        params.height = (screenHeight * size).toInt()
        params.width = (screenWidth * size).toInt()
        binding!!.playerView.layoutParams = params
    }

    override fun onResume() {
        super.onResume()
        homeNavigator.pendingData = this
        homeNavigator.owner = self
        // A screen over the area (details, show more) keeps the focus it had when the home comes back (from a player);
        // over the area's own screen the side menu shows.
        if ((homeNavigator.menuAreaContentFragment?.childFragmentManager?.backStackEntryCount ?: 0) <= 1) homeNavigator.clearHomeContent()
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment leaves the resumed state, for example when a player
        // activity is launched over it.
        resetPlayerView()
    }

    /**
     * Private extension, called as exoPlayerController.resetPlayer() in onDestroyView; the player
     * is destroyed first, and then playerListener is removed from whatever player the controller
     * still holds.
     */
    private fun ExoPlayerController.resetPlayer() {
        onDestroyPlayer()
        player?.removeListener(playerListener)
    }

    fun resetPlayerView() {
        // Hides the view before stop2, so no stale frame stays visible; it needs the binding, so
        // it runs only while the view exists.
        binding!!.playerView.setVisible(false)
        exoPlayerController.stop2()
    }

    private fun resetTrailers() {
        // Re-sending the current values lets the observers of both flows run again without any
        // change of state.
        gridAssetTrailerManager.setPlayState(gridAssetTrailerManager.playStateFlow.value)
        gridAssetTrailerManager.setWindowState(gridAssetTrailerManager.readOnlyWindowState.value)
    }

    /**
     * Results come in from the child manager's "pin_code_confirmed" listener and from
     * onDialogResult; action strings that no case matches are ignored.
     */
    override fun onFragmentResultReceived(action: String, data: Bundle) {
        when (action) {
            "OPEN_MENU_DIALOG" -> {
                // Opening the menu dialog clears the side-menu flag and the home content, with a
                // null argument.
                homeNavigator.sideMenuShown = false
                homeNavigator.clearHomeContent(null)
            }
            "SIDE_MENU_DIALOG_CLOSED" -> {
                homeNavigator.sideMenuShown = false
            }
            "OPEN_EXIT_DIALOG" -> {
                // The placeholder dialog opens only when the last area is a landing page, but the
                // side-menu flag is cleared in every case.
                if (gridLastZappedAreaIdHelper.contentArea?.landingPage == LandingPageStatus.LANDING) {
                    homeNavigator.showPlaceholderDialog()
                }
                homeNavigator.sideMenuShown = false
            }
            "pin_code_confirmed" -> {
                // The bundle is read on the IO dispatcher, and loadMenuAreaFragment is called from
                // that same coroutine.
                lifecycleScope.launch(Dispatchers.IO) {
                    // On UPSIDE_DOWN_CAKE and later the typed getParcelable checks the class;
                    // earlier versions cast, so a missing or other-typed value becomes null and
                    // nothing loads.
                    val event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        data.getParcelable("AskPinCodeDataTag", OpenMenuItemEvent::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelable<Parcelable>("AskPinCodeDataTag") as? OpenMenuItemEvent
                    }

                    event?.let {
                        menuNavigationController.loadMenuAreaFragment(it, null)
                    }
                }
            }
            "pin_code_cancelled" -> {
                // Cancelling the PIN prompt goes back the way a back press on the area's own
                // screen does.
                lifecycleScope.launch { viewModel.popLastIfMoreThanOneAreas() }
            }
        }
    }

    /**
     * Dialog results share the fragment-result handling, so both routes accept the same action
     * strings.
     */
    override fun onDialogResult(action: String, data: Bundle) = onFragmentResultReceived(action, data)

    override fun openCategory(categoryFragment: BaseLifecycleLoggingFragment, tag: String) {
        categoryFragment.show(childFragmentManager, tag)
    }

    /**
     * Created once per fragment instance, so the listener that setupPlayer adds is the same object
     * that resetPlayer removes.
     */
    private val playerListener: PlayerListener = PlayerListener(self)

    override fun onDestroy() {
        // Releases the navigator only if this instance still owns it; a newer home that has
        // claimed it keeps its claim.
        resetHomeNavigator()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The player is torn down while the binding is still set, and the binding is cleared only
        // after that.
        exoPlayerController.resetPlayer()
        binding = null
        // The side menu shown over this view goes with it, without a result that would clear the flag.
        homeNavigator.sideMenuShown = false
        super.onDestroyView()
    }

    override fun showDialog(dialog: BaseDialogFragment, tag: String, callback: RetryCallbacks?) {
        // Results go to the given callback, or to this fragment when none is given, where they
        // arrive in onDialogResult.
        callback?.let {
            dialog.resultListener = it
        } ?: run { dialog.resultListener = self }

        // Any exception from show is swallowed, such as the IllegalStateException that a commit
        // throws after the state is saved, so the dialog is simply not shown.
        runCatching {
            dialog.show(childFragmentManager, tag)
        }
    }

    /**
     * Retry dialogs always report to this fragment and share the fixed tag "dialog" on the child
     * manager.
     */
    override fun showRetryDialog(dialog: RetryErrorDialog) {
        runCatching {
            dialog.resultListener = self
            dialog.show(childFragmentManager, "dialog")
        }
    }

    /**
     * Bottom-sheet requests are ignored by this fragment.
     */
    override fun showBottomSheet(dialog: BottomSheetData, tag: String, typeTransaction: x4_2) {}

    companion object {
        /**
         * Fragment equality is identity, so the owner and pending data are cleared only when this
         * exact instance still holds them.
         */
        private fun HomeFragment.resetHomeNavigator() {
            with(homeNavigator) {
                if (owner == this@resetHomeNavigator) {
                    pendingData = null
                    owner = null
                }
            }
        }
    }
}
