/*
 * Maps one integer index to a newly built view model or holder, acting as a javax.inject Provider
 * whose only work happens in get(). Each branch gathers its dependencies from two sources: the
 * AppComponent, through its Provider fields (cast to the needed type) and its create methods, and
 * the TvPlaybackDependencies module, for the saved state handle, playback source, audio resources
 * and download store. A few small helpers are also built inline. The index chosen at construction
 * picks one branch, which collects its values top to bottom and hands them to one constructor.
 * Indexes 80 to 85 pass the factory itself to holder classes, and any other index throws
 * AssertionError.
 */
package app.di

import parental.ParentalControlVisibility
import builders.AssetMapperBuilder
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.GetCatchUpUpsellPackagesUseCase
import app.catchup.CatchupProgramMatcher
import channel.ChannelEventsHolder
import dagger.internal.Preconditions
import com.google.android.gms.internal.measurement.k4_2
import com.selletix.presentation.tv.core.fragment.RowsFragmentViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.InfoViewModel
import com.selletix.presentation.tv.core.xml.transferred.usecase.playback.GetEpisodesUseCase as ContentGroupUseCase
import com.selletix.presentation.tv.error.core.DrmErrorViewModel
import com.ixdezo.android.domain.exception.DrmErrorUtils
import com.selletix.presentation.tv.packages.core.subscription.assetgroup.SubscriptionMoreContentViewModel
import com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsViewModel
import com.selletix.presentation.tv.packages.core.subscription.list.PackageListViewModel
import com.selletix.presentation.tv.packages.core.subscription.list.deprecated.SubscriptionListViewModel
import com.selletix.presentation.tv.packages.core.subscription.noavailable.NoAvailableViewModel
import com.ixdezo.tv.ui.profile.subscription.payment.PaymentDialogViewModel
import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListViewModel
import com.selletix.presentation.tv.packages.core.subscription.payment.result.PaymentSuccessfulViewModel
import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitPaymentViewModel
import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffSelectionViewModel
import com.selletix.presentation.tv.packages.core.subscription.promo.unsubscribe.UnsubscribePromoViewModel
import com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordViewModel
import com.selletix.presentation.tv.packages.core.subscription.qr_code.QRCodeViewModel
import com.selletix.presentation.tv.parental.control.core.ParentalControlViewModel
import com.selletix.presentation.tv.payment.core.methods.PaymentMethodsViewModel
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.PlayerContentViewModel
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live.LivePlayerContentViewModel
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodPlayerContentViewModel
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.ControlGlueViewModel
import com.selletix.presentation.tv.playback.controls.vod.VideoPlaybackControlGlueViewModel
import com.selletix.presentation.tv.playback.ui.live.LivePlaybackFlowViewModel
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsViewModel
import com.selletix.presentation.tv.playback.ui.live.epg.grid.days.EPGDaysProgramViewModel
import com.selletix.presentation.tv.playback.ui.live.epg.grid.group.EPGContentGroupsViewModel
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsChannelViewModel
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackVideoViewModel
import com.selletix.presentation.tv.playback.ui.vod.VodViewModel
import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieViewModel
import com.selletix.presentation.tv.promo.ui.popup.common.PromoOrderViewModel
import com.selletix.presentation.tv.updater.ui.AppUpdaterViewModel
import com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackViewModel
import com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordViewModel
import com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeViewModel
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberViewModel
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedViewModel
import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpViewModel
import com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsViewModel
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountViewModel
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordViewModel
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginViewModel
import com.ixdezo.tv.ui.auth.logout.LogoutViewModel
import com.ixdezo.tv.ui.child_profile.ChangeProfileViewModel
import com.ixdezo.tv.ui.child_profile.ProfilePasswordViewModel
import com.ixdezo.tv.ui.crew.CastAndCrewViewModel
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsViewModel
import com.ixdezo.tv.ui.details.assetDetails.AssetDbObserver
import com.ixdezo.android.data.storage.db.asset.AssetsDb
import com.ixdezo.tv.ui.details.assetDetails.more_info.AssetMoreInfoViewModel
import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsViewModel
import com.ixdezo.tv.ui.filters.FilterViewModel
import com.ixdezo.tv.ui.filters.result.FilterResultViewModel
import com.ixdezo.tv.ui.filters.sorting.SortingViewModel
import com.ixdezo.tv.ui.main.MainActivityViewModel
import com.ixdezo.tv.ui.main.big_screen.BigScreenViewModel
import com.ixdezo.tv.ui.main.browser.menu.pinned_menu.MenuPinnedViewModel
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuViewModel
import com.ixdezo.tv.ui.main.gallery.OnlineTvViewModel
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel
import com.ixdezo.tv.ui.main.home.HomeViewModel
import com.ixdezo.tv.ui.main.menu_area_content.MenuAreaContentViewModel
import com.ixdezo.tv.ui.main.showmore.ShowMoreAssetsViewModel
import com.ixdezo.tv.ui.profile.ProfileSettingsViewModel
import com.ixdezo.tv.ui.promocode.PromocodeViewModel
import com.ixdezo.tv.ui.restricted_content.AskPinCodeViewModel
import com.ixdezo.tv.ui.search.SearchViewModel
import com.ixdezo.tv.ui.search.history.HistoryViewModel
import com.ixdezo.tv.ui.settings.devsettings.DevSettingsViewModel
import com.ixdezo.tv.ui.settings.language.LanguageViewModel
import com.ixdezo.tv.ui.settings.preferences.age_verification.Age21SettingsViewModel
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingViewModel
import com.ixdezo.tv.ui.settings.preferences.startpage.StartPageViewModel
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerViewModel
import com.ixdezo.tv.ui.settings.speed_test.ConnectionViewModel
import com.ixdezo.tv.ui.settings.speed_test.SpeedTestCheckConnectionViewModel
import com.ixdezo.tv.ui.splashscreen.SplashActivityViewModel
import com.ixdezo.tv.ui.splashscreen.SplashViewModel
import com.brimetec.data.asset.use_case.recommendation.AssetDetailsRecommendUseCase
import banner.BannerMapper
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.GridLoaderManager
import app.row.IntCache
import image.listener.PreviewItemMapper
import date.DateProvider
import kotlinx.coroutines.Dispatchers
import app.device3.DeviceEnvironment
import formatter.AssetFormatter
import tracing.MultiHandler
import javax.inject.Provider
import com.ixdezo.config.firebase.module.RemoteConfigsHolder
import upsell.AdFreeUpsellBreaksHolder as LivePlaybackState
import app.imagemapping.AssetImageMapper
import app.moreinfo.AssetMoreInfoMapper
import events.EventDispatcher
import modules.ModuleProvides
import oneplusone.feature.shared.advertising.use_case.GetAssetAdBannerUseCase as AdvertisingUseCase
import promopopup.OrderErrorMapper as PaymentResourceProvider
import period.PeriodFormatter
import playable.PlayableInfoRepository
import vod.VodRepository
import orderstorage.OrderInMemoryStorage
import scroll.ScrollControllerFactory
import com.selletix.feature.tv.store.asset.core.usecase.AssetUseCase as AssetStorageAdapter
import com.selletix.storage.tv.asset.core.repository.AssetStorageRepositoryImpl as AssetStorageRepository
import measurement.MeasurementHelper
import platform.PlatformRelatedUseCase
import capabilities.DeviceCapabilitiesReporter
import userdata.UserInMemoryStorage
import gridmedia.GridChannelStreamManager
import app.update.ui.UpdateUiMapper
import promo.PromoRepository as CertificateUtils
import subscription.cart.FilterProductsForBlockedUserUseCase
import app.serial.InstanceHolder
import app.firebase.RemoteConfigRepository
import app.io.buffer.ContextProvider
import tv.oneplusone.ui.tv.qr.code.ui.QrCodeComposeViewModel
import analytics2.AnalyticsLogger
import app.analytics2.AnalyticsManager
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.AnalyticsNavigationEventListener
import com.brimetec.data.asset.AssetSourceRepository
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl
import auth.AuthInMemoryStorage
import app.auth2.AuthRepository
import asset.AssetRepository
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
import app.subscription4.ConfigExpirationCache
import contentarea.ContentAreaRepository
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager
import app.device.DeviceIdProvider
import filterrepository.FiltersRepository
import failure.SubscriptionFailureMapper as FailureOrderResultMapper
import app.access.FreeAccessRepository
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.HomeLoaderManager
import com.selletix.presentation.tv.playback.ui.player.lastlocation.LastLocationTracker
import content.banner.LiveChannelsSource
import app.live.epg2.LiveRepository
import app.live.epg2.LiveRepository as PlayerSettingsStore
import timezone.TimeZoneProvider
import loader.LoaderStateHolder
import purchase.PurchaseGateway
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.side_menu.manager.MenuCommunicationWithDetailManager as SideMenuManager
import app.menu.state.MenuPreviewState
import tv.oneplusone.ui.menu.data.MenuStackDataRepositoryImpl
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.brimetec.data.local.ProfileManager
import profile.ProfileRepository
import app.user.UserSession
import app.user.UserSession as UserSessionState
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import resources.ResourcesProvider
import app.playback.live.SeekInLiveController
import com.ixdezo.tv.ui.settings.preferences.startpage.StartPagePreferences
import app.state.StateHolder
import com.brimetec.data.repository.SubscriptionContentAreaRepository
import app.flow2.SubscriptionFailureMapper
import com.selletix.presentation.tv.playback.ui.live.playback.TVPlaybackSessionStore
import updatelog.UpdateFlowLogger
import app.image2.UserRoleChecker
import usertype.UserTypeProvider
import com.brimetec.data.network.wildfire.WFSession
import android.content.SharedPreferences
import com.ixdezo.tv.ui.settings.preferences.player.PlayerDebugDataStore
import app.device.info.DeviceInfo
import errors.ErrorHandler
import com.lordeLio.dto.purchase.mapper.OrderMapper
import com.ixdezo.android.domain.model.types.DeviceType
import app.util.ListUtils
import app.playback.factory.PlaybackDataFactory
import app.preview4.PreviewMapper
import app.filters.FilterCache
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupRowPreviewCreator
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ContentGroupVodAllPreviewCreator
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl as AnimationSettingPreferences
import app.state.StateHolder as AssetPurchasedHolder
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl as AuthDataStore
import app.locale.BaseLocaleStore as LanguageProvider
import com.selletix.presentation.tv.playback.ui.player.lastlocation.LastLocationTracker as LastLocationHandler
import tv.oneplusone.ui.menu.data.MenuStackDataRepositoryImpl as MenuStackDataRepository
import com.selletix.presentation.tv.playback.ui.live.playback.TVPlaybackSessionStore as PlaybackSessionStore
import payment.PaymentState as PromoOrderIdProvider
import app.imageloading.ContextHolder as WorkManagerProvider

/** Builds the view model or holder that belongs to [providerIndex]. */
class ViewModelFactory(
    val component: AppComponent,
    val module: TvPlaybackDependencies,
    val providerIndex: Int
) : Provider<Any> {

    /**
     * Builds the object for providerIndex each time it is called and keeps no cache, so two calls
     * with the same index give two distinct top-level objects. Whether the dependencies read
     * through a .get() are shared between those objects depends on how each component provider is
     * scoped. Only the create and new calls and the inline constructors below always produce
     * something new.
     */
    override fun get(): Any {
        // Short aliases for the module and component keep the branches compact. Both properties
        // are read once per call, so every line of the chosen branch sees the same component and
        // module.
        val m = module
        val c = component
        // The index is fixed when the factory is built, so one factory instance always yields the
        // same kind of object. A maintainer who adds a case must pick a number no other branch
        // uses, because the first match wins.
        return when (providerIndex) {
            // Age-21 settings screen. Its last five collaborators are userTypeProvider,
            // authInMemoryStorage, placeholder, contentAreaFlowFactory and
            // menuNavigationController. That same group, fetched the same way, closes most
            // branches in this factory, so a change to how any of them is obtained usually has to
            // be repeated in almost every case.
            0 -> {
                // The component's provider fields are untyped here and are cast at runtime. If the
                // provided object is not a ResourcesProvider, this line throws ClassCastException
                // when get() runs, not when the factory is created.
                val va = c.resourcesProviderProvider.get() as ResourcesProvider
                val vb = c.ageSettingsFactory.get()
                // The same userTypeProviderProvider is cast to UserRoleChecker in some branches
                // and to UserTypeProvider in others, such as 4, 23 and 24. The object it yields
                // must therefore be an instance of both types, or the branch that needs the
                // missing one fails with ClassCastException.
                val vc = c.userTypeProviderProvider.get() as UserRoleChecker
                val vd = c.authStorageProvider.get() as AuthInMemoryStorage
                val ve = c.placeholder.get()
                val vf = c.createContentAreaFlowFactory()
                val vg = c.menuNavigationController.get()
                // A new k4_2 is built from the literal 8 on every call. The identical construction
                // appears in branches 0, 1, 7, 27 and 68, so those view models each receive their
                // own instance and never share one.
                val vh = k4_2(8)
                val vi = c.analyticsManagerProvider.get() as AnalyticsLogger
                val vj = c.createAge21VerificationUseCase()
                // Named arguments make the local order irrelevant. The k4_2 value goes to
                // configProvider here, while the otherwise identical branches 1 and 7 pass it as
                // settingsStore, so each constructor's own parameter name has to be kept when
                // editing.
                Age21SettingsViewModel(
                    resourcesProvider = va,
                    preferences = vb,
                    userTypeProvider = vc,
                    authInMemoryStorage = vd,
                    userTypeResourcesProvider = ve,
                    contentAreaFlowFactory = vf,
                    menuNavigationController = vg,
                    configProvider = vh,
                    analyticsManager = vi,
                    useCase = vj
                )
            }

            // Animation settings screen. It has the same shape as branch 0, except that
            // preferences come from animationSettingPreferencesProvider, cast to the
            // animation-setting preferences type, and no age-verification use case is passed.
            1 -> {
                val va = c.resourcesProviderProvider.get() as ResourcesProvider
                val vb = c.animationSettingPreferencesProvider.get() as AnimationSettingPreferences
                val vc = c.userTypeProviderProvider.get() as UserRoleChecker
                val vd = c.authStorageProvider.get() as AuthInMemoryStorage
                val ve = c.placeholder.get()
                val vf = c.createContentAreaFlowFactory()
                val vg = c.menuNavigationController.get()
                val vh = k4_2(8)
                val vi = c.analyticsManagerProvider.get() as AnalyticsLogger
                AnimationSettingViewModel(
                    resourcesProvider = va,
                    preferences = vb,
                    userTypeProvider = vc,
                    authInMemoryStorage = vd,
                    userTypeResourcesProvider = ve,
                    contentAreaFlowFactory = vf,
                    menuNavigationController = vg,
                    settingsStore = vh,
                    analyticsManager = vi
                )
            }

            // App updater screen. It combines three updater objects from the component with a
            // download store that only the module can create.
            2 -> {
                val va = c.createAppUpdater()
                val vb = c.createUpdaterCoreUseCase()
                val vc = c.createUpdaterUseCase()
                val vd = c.newContextModule()
                // vd is only an input to this MultiHandler and is not passed to the view model
                // itself. The handler wraps a freshly made context module together with the
                // constant 7.
                val ve = MultiHandler(vd, 7)
                val vf = m.createDownloadStore()
                val vg = c.updateFlowLoggerProvider.get() as UpdateFlowLogger
                // The arguments are positional, so their order must match the AppUpdaterViewModel
                // constructor exactly. Swapping two values of the same type would compile and
                // still wire the wrong objects.
                AppUpdaterViewModel(va, vb, vc, ve, vf, vg)
            }

            // PIN code prompt. It receives a pin-check use case and the connection monitor ahead
            // of the usual five shared collaborators.
            3 -> {
                val va = c.pinCodeCheckUseCase()
                val vb = c.resourcesProviderProvider.get() as ResourcesProvider
                val vc = c.connectionMonitor.get()
                val vd = c.userTypeProviderProvider.get() as UserRoleChecker
                val ve = c.authStorageProvider.get() as AuthInMemoryStorage
                val vf = c.placeholder.get()
                val vg = c.createContentAreaFlowFactory()
                val vh = c.menuNavigationController.get()
                AskPinCodeViewModel(va, vb, vc, vd, ve, vf, vg, vh)
            }

            // Asset details screen, the largest branch. Values are fetched in constructor order
            // and passed positionally, except that ge, gf, gm and gs are consumed only as inputs
            // to the helpers built from them. Each inline constructor in this branch
            // (GridLoaderManager, AssetImageMapper, AssetMapperBuilder, PreviewMapper,
            // AssetDbObserver) gives this view model an instance no other object shares.
            4 -> {
                // The saved state handle comes from the module, not from the component, so it is
                // tied to whatever the module was created for rather than to the app as a whole.
                val va = TvPlaybackDependencies.savedStateHandle(m)
                val vb = c.subscriptionManagerProvider.get() as LiveChannelsSource
                val vc = c.promoBannerManagerProvider.get() as PromoBannerManager
                // configExpiration is cast to OrderInMemoryStorage here but to
                // app.user.UserSessionStore in branch 67. The provided object must be both, or one
                // of the two branches throws ClassCastException.
                val vd = c.configExpiration.get() as OrderInMemoryStorage
                val ve = c.resourcesProviderProvider.get() as ResourcesProvider
                val vf = c.packagesRepo.get()
                val vg = c.profileRepositoryProvider.get() as ProfileRepository
                val fa = c.createProductResourceProvider()
                val fb = c.imageHelper.get()
                val fc = c.promozoneManagerProvider.get() as PromozoneManager
                val fd = c.loginRepositoryProvider.get() as AuthRepository
                val fe = c.featureToggleManagerProvider.get() as FreeAccessRepository
                val ff = c.analyticsManagerProvider.get() as AnalyticsManager
                val fg = c.createTaggedHolder()
                // authStorageProvider is read twice in this branch, here and again as fs. Both
                // values fill separate constructor parameters, so neither line can be dropped
                // without shifting every later argument.
                val fh = c.authStorageProvider.get() as AuthInMemoryStorage
                val fi = ModuleProvides.provideViewTracker(c.playerModule)
                val fj = c.createEpgLoader()
                val fk = c.assetRepositoryProvider.get() as AssetRepository
                val fl = c.trailerStateHolder.get()
                val fm = c.gridChannelStreamManagerProvider.get() as GridChannelStreamManager
                val fn = c.createGetChannelStreamUseCase()
                // GridLoaderManager is built inline rather than provided. Each view model that
                // receives one gets a private loader state, unlike the home loader manager, which
                // comes from a provider.
                val fo = GridLoaderManager()
                val fp = c.homeLoaderManagerProvider.get() as HomeLoaderManager
                val fq = c.connectionMonitor.get()
                val fr = c.userTypeProviderProvider.get() as UserTypeProvider
                val fs = c.authStorageProvider.get() as AuthInMemoryStorage
                val ft = c.placeholder.get()
                val fu = c.createContentAreaFlowFactory()
                val fv = c.menuNavigationController.get()
                val fw = ModuleProvides.provideContentTracker(c.playerModule)
                val fx = c.assetPurchasedHolderProvider.get() as AssetPurchasedHolder
                val fy = c.assetDetailsHelper.get()
                val fz = c.createAssetReactionController()
                val ga = c.createAssetReactionControllerB()
                val gb = c.createContentAreaRepository()
                val gc = c.createAssetInfoRowBuilder()
                // AssetMoreInfoMapper is referenced without parentheses, so it is a Kotlin object
                // and the same instance is passed on every call.
                val gd = AssetMoreInfoMapper
                val ge = AssetImageMapper()
                val gf = c.assetStorageRepositoryProvider.get() as AssetStorageRepository
                // This is the two-argument form of the adapter, wrapping the image mapper ge and
                // storage repository gf. gt further down uses the one-argument form over a second
                // fetch of the same provider, and the constructor receives both adapters.
                val gg = AssetStorageAdapter(ge, gf)
                val gh = c.createCacheUseCase()
                val gi = c.billingUseCase()
                val gj = AssetMapperBuilder()
                val gk = c.trailerLastLocationHolder.get()
                val gl = c.createSeasonGridBuilder()
                val gm = c.assetIsRecommendRemoteRepository.get()
                // The recommendation use case is built inline around the remote repository gm.
                // Only the use case is passed, so gm does not appear in the argument list.
                val gn = AssetDetailsRecommendUseCase(gm)
                val go = c.authNavigationHolder.get()
                val gp = c.playbackAssetUseCase()
                val gq = c.createDrmManifestUseCase()
                val gr = c.playbackDataHolder.get()
                val gs = c.assetStorageRepositoryProvider.get() as AssetStorageRepository
                val gt = AssetStorageAdapter(gs)
                val gu = m.createAudioResources()
                val gv = c.createPromoUseCase()
                val gw = c.autoPlayTrailerPreferencesProvider.get() as AutoPlayTrailerPreferences
                val gx = c.createRemoteConfig()
                val gy = c.createDispatcher()
                val gz = c.createMeasurementHelper()
                val ha = c.pinnedMenuListenerProvider.get() as PinnedMenuListener
                val hb = m.createPlaybackSource()
                val hc = c.createSecurityModeUseCase()
                val hd = PreviewMapper()
                val he = c.createCastCacheUseCase()
                val hf = c.parentalControlVisibilityProvider.get() as ParentalControlVisibility
                // The database observer wraps the AssetsDb taken from assetsDbProvider. A new
                // observer is made per view model, so observers are not shared across screens.
                val hg = AssetDbObserver(c.assetsDbProvider.get() as AssetsDb)
                AssetDetailsViewModel(
                    va, vb, vc, vd, ve, vf, vg, fa, fb, fc, fd, fe, ff, fg, fh, fi, fj, fk, fl, fm, fn, fo,
                    fp, fq, fr, fs, ft, fu, fv, fw, fx, fy, fz, ga, gb, gc, gd, gg, gh, gi, gj, gk, gl, gn,
                    go, gp, gq, gr, gt, gu, gv, gw, gx, gy, gz, ha, hb, hc, hd, he, hf, hg
                )
            }

            // Asset "more info" screen. It uses LoaderStateHolder for the home loader cast and a
            // repository built by createAuthRepository, alongside the trailer state and image
            // helper.
            5 -> {
                val va = TvPlaybackDependencies.savedStateHandle(m)
                val vb = c.homeLoaderManagerProvider.get() as LoaderStateHolder
                val vc = c.trailerStateHolder.get()
                val vd = c.createAuthRepository()
                val ve = c.imageHelper.get()
                val vf = c.analyticsManagerProvider.get() as AnalyticsLogger
                AssetMoreInfoViewModel(va, vb, vc, vd, ve, vf)
            }

            // Auto-play-next-movie overlay. The locals skip from vd to vf, and seven values are
            // passed in declaration order.
            6 -> {
                val va = c.createRelatedUseCase()
                val vb = c.playbackDataHolder.get()
                // PreviewItemMapper is an object reference, so the same instance is shared by
                // every view model that uses it.
                val vc = PreviewItemMapper
                val vd = c.analyticsManagerProvider.get() as AnalyticsLogger
                // Each call gets a new IntCache whose entries start as an empty LinkedHashMap,
                // which keeps insertion order. No state carries over from one view model to the
                // next.
                val vf = IntCache().apply { entries = LinkedHashMap<Any, Any>() }
                val vg = c.autoPlayNextMovieManager.get()
                val vh = c.playbackEventHolder.get()
                AutoPlayNextMovieViewModel(va, vb, vc, vd, vf, vg, vh)
            }

            // Autoplay-trailer settings screen. It mirrors branch 1 except for the preferences
            // source and the analytics cast. analyticsManagerProvider is cast to AnalyticsManager
            // here and to AnalyticsLogger elsewhere, so its object must satisfy both types.
            7 -> {
                val va = c.resourcesProviderProvider.get() as ResourcesProvider
                val vb = c.autoPlayTrailerPreferencesProvider.get() as AutoPlayTrailerPreferences
                val vc = c.userTypeProviderProvider.get() as UserRoleChecker
                val vd = c.authStorageProvider.get() as AuthInMemoryStorage
                val ve = c.placeholder.get()
                val vf = c.createContentAreaFlowFactory()
                val vg = c.menuNavigationController.get()
                val vh = k4_2(8)
                val vi = c.analyticsManagerProvider.get() as AnalyticsManager
                AutoPlayTrailerViewModel(
                    resourcesProvider = va,
                    preferences = vb,
                    userTypeProvider = vc,
                    authInMemoryStorage = vd,
                    userTypeResourcesProvider = ve,
                    contentAreaFlowFactory = vf,
                    menuNavigationController = vg,
                    settingsStore = vh,
                    analyticsManager = vi
                )
            }

            // Big-screen banner view. It uses four banner and deep-link collaborators from the
            // component, a fresh BannerMapper and the profile manager. The shared
            // contentAreaFlowFactory is passed under the parameter name configFlowFactory.
            8 -> {
                val va = c.bannerProducer.get()
                val vb = c.authorizedUserBannerUseCase.get()
                val vc = c.contentGroupInfoUseCase.get()
                val vd = c.deepLinkHandleUseCase.get()
                val ve = BannerMapper()
                val vf = c.profileManagerProvider.get() as ProfileManager
                val vg = c.userTypeProviderProvider.get() as UserRoleChecker
                val vh = c.authStorageProvider.get() as AuthInMemoryStorage
                val vi = c.placeholder.get()
                val vj = c.createContentAreaFlowFactory()
                val vk = c.menuNavigationController.get()
                val vl = c.analyticsManagerProvider.get() as AnalyticsLogger
                BigScreenViewModel(
                    getBannerUseCase = va,
                    authorizedUserBannerActionUseCase = vb,
                    contentGroupInfoUseCase = vc,
                    deepLinkUseCase = vd,
                    bannerMapper = ve,
                    profileManager = vf,
                    userTypeProvider = vg,
                    authInMemoryStorage = vh,
                    userTypeResourcesProvider = vi,
                    configFlowFactory = vj,
                    menuNavigationController = vk,
                    analyticsManager = vl
                )
            }

            // Cast-and-crew screen. Its arguments resemble branch 4, but here the channel-stream
            // use case vr comes before the stream manager vs, which is the reverse of branch 4.
            // Positional order has to follow each constructor's own parameter list, not a
            // neighbouring branch.
            9 -> {
                val va = TvPlaybackDependencies.savedStateHandle(m)
                val vb = c.subscriptionManagerProvider.get() as LiveChannelsSource
                val vc = c.promoBannerManagerProvider.get() as PromoBannerManager
                val vd = c.resourcesProviderProvider.get() as ResourcesProvider
                val ve = c.packagesRepo.get()
                val vf = c.createProductResourceProvider()
                val vg = c.imageHelper.get()
                val vh = c.promozoneManagerProvider.get() as PromozoneManager
                val vi = c.loginRepositoryProvider.get() as AuthRepository
                val vj = c.featureToggleManagerProvider.get() as FreeAccessRepository
                val vk = c.analyticsManagerProvider.get() as AnalyticsLogger
                val vl = c.createTaggedHolder()
                val vm = c.authStorageProvider.get() as AuthInMemoryStorage
                val vn = ModuleProvides.provideViewTracker(c.playerModule)
                val vo = c.createEpgLoader()
                val vp = c.assetRepositoryProvider.get() as AssetRepository
                val vq = c.trailerStateHolder.get()
                val vr = c.createGetChannelStreamUseCase()
                val vs = c.gridChannelStreamManagerProvider.get() as GridChannelStreamManager
                val vt = GridLoaderManager()
                val vu = c.connectionMonitor.get()
                val vv = c.userTypeProviderProvider.get() as UserRoleChecker
                val vw = c.authStorageProvider.get() as AuthInMemoryStorage
                val vx = c.placeholder.get()
                val vy = c.createContentAreaFlowFactory()
                val vz = c.menuNavigationController.get()
                val wa = ModuleProvides.provideContentTracker(c.playerModule)
                val wb = c.assetSourceRepositoryProvider.get() as AssetSourceRepository
                val wc = c.homeLoaderManagerProvider.get() as LoaderStateHolder
                val wd = c.createAssetPreviewMapper()
                // StateHolder and AssetPurchasedHolder are import aliases of the same
                // app.state.StateHolder class. This cast and the AssetPurchasedHolder casts in
                // other branches therefore check for the same type.
                val we = c.assetPurchasedHolderProvider.get() as StateHolder
                val wf = c.trailerLastLocationHolder.get()
                val wg = c.assetDetailsHelper.get()
                val wh = c.authNavigationHolder.get()
                val wi = c.createPromoUseCase()
                val wj = c.autoPlayTrailerPreferencesProvider.get() as AutoPlayTrailerPreferences
                val wk = c.createRemoteConfig()
                val wl = c.createDispatcher()
                val wm = c.createMeasurementHelper()
                val wn = c.pinnedMenuListenerProvider.get() as PinnedMenuListener
                val wo = m.createPlaybackSource()
                val wp = c.createSecurityModeUseCase()
                val wq = PreviewMapper()
                val wr = c.createCastCacheUseCase()
                val ws = c.parentalControlVisibilityProvider.get() as ParentalControlVisibility
                CastAndCrewViewModel(
                    va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm, vn, vo, vp, vq, vr, vs, vt, vu, vv,
                    vw, vx, vy, vz, wa, wb, wc, wd, we, wf, wg, wh, wi, wj, wk, wl, wm, wn, wo, wp, wq, wr, ws
                )
            }

            // Password change screen. It needs only the login repository and the password state
            // holder, both from the component.
            10 -> {
                val va = c.loginRepositoryProvider.get() as AuthRepository
                val vb = c.passwordState.get()
                ChangeAuthPasswordViewModel(va, vb)
            }

            // Profile switch screen, built entirely with named arguments. The login lifecycle use
            // case goes to userRepository and the menu use case to dataProvider, so the parameter
            // names do not describe the objects behind them.
            11 -> {
                ChangeProfileViewModel(
                    loginRepository = c.loginRepositoryProvider.get() as AuthRepository,
                    userRepository = c.createLoginLifecycleUseCase(),
                    resourcesProvider = c.resourcesProviderProvider.get() as ResourcesProvider,
                    dataProvider = c.createMenuUseCase(),
                    contentAreaTvRepository = c.contentAreaRepositoryProvider.get() as ContentAreaRepository,
                    profileManager = c.profileManagerProvider.get() as ProfileManager,
                    menuZapper = c.menuZapper.get(),
                    decreaseSpeedExperimentUseCase = c.decreaseSpeedExperimentUseCase.get(),
                    homeLoaderManager = c.homeLoaderManagerProvider.get() as LoaderStateHolder,
                    ageVerificationUseCase = c.createAgeVerificationUseCase(),
                    userTypeProvider = c.userTypeProviderProvider.get() as UserRoleChecker,
                    authInMemoryStorage = c.authStorageProvider.get() as AuthInMemoryStorage,
                    userTypeResourcesProvider = c.placeholder.get(),
                    contentGroupPreviewCreator = c.createContentAreaFlowFactory(),
                    menuNavigationController = c.menuNavigationController.get()
                )

            }

            // Authentication type chooser. The auth interactor, navigation holder, retry-click
            // holder and remote-config facade are fetched into named locals and passed by name.
            12 -> {
                val authUseCase = c.createAuthInteractor()
                val navigationHolder = c.authNavigationHolder.get()
                val rightClickHolder = c.authRightSideDialogRetryClickHolder.get()
                val remoteConfig = c.createRemoteConfigFacade()

                ChooseAuthTypeViewModel(
                    authUseCase = authUseCase,
                    authNavigationHolder = navigationHolder,
                    authRightSideDialogRetryClickHolder = rightClickHolder,
                    firebaseModule = remoteConfig
                )
            }

            // Connection status screen. The locals start at vb, and the seven values are passed in
            // that order.
            13 -> {
                val vb = c.resourcesProviderProvider.get() as ResourcesProvider
                val vc = c.connectionMonitor.get()
                val vd = c.userTypeProviderProvider.get() as UserRoleChecker
                val ve = c.authStorageProvider.get() as AuthInMemoryStorage
                val vf = c.placeholder.get()
                val vg = c.createContentAreaFlowFactory()
                val vh = c.menuNavigationController.get()
                ConnectionViewModel(vb, vc, vd, ve, vf, vg, vh)
            }

            // Playback control-glue view model. It takes only the analytics manager and the holder
            // for remote playback-control button clicks.
            14 -> {
                val vb = c.analyticsManagerProvider.get() as AnalyticsManager
                val vc = c.remotePlaybackControlButtonTypeClickHolder.get()
                ControlGlueViewModel(vb, vc)
            }

            // Developer settings screen. It passes two separate mock-preference providers and the
            // user logger together with the shared five.
            15 -> {
                val vb = c.serverInfoManager.get()
                // The player debug store is constructed directly from the component's context each
                // time. Branches 29 and 77 do the same, so each gets its own PlayerDebugDataStore
                // object.
                val vc = PlayerDebugDataStore(c.contextModule.context)
                val vd = c.adsUpsellMockPreferences.get()
                val ve = c.adsUpsellMockPreferencesB.get()
                val vf = c.userTypeProviderProvider.get() as UserRoleChecker
                val vg = c.authStorageProvider.get() as AuthInMemoryStorage
                val vh = c.placeholder.get()
                val vi = c.createContentAreaFlowFactory()
                val vj = c.menuNavigationController.get()
                val vk = c.userLogger.get()
                DevSettingsViewModel(
                    serverInfoManager = vb,
                    playerDebugViewDataStore = vc,
                    testPaymentsPreferences = vd,
                    adsUpsellMockPreferences = ve,
                    userTypeProvider = vf,
                    authInMemoryStorage = vg,
                    userTypeResourcesProvider = vh,
                    contentAreaFlowFactory = vi,
                    menuNavigationController = vj,
                    userLogger = vk
                )
            }

            // DRM error screen. It receives a config factory and logger from the component plus a
            // new DrmErrorUtils.
            16 -> {
                val va = c.createDrmErrorConfigFactory()
                val vb = c.drmErrorLogger()
                val vc = DrmErrorUtils()
                DrmErrorViewModel(va, vb, vc)
            }

            // EPG channel list. It combines the channel mapper, two paging sources, the tracer and
            // the playback event holder with the shared five, and ends with an async loader
            // config.
            17 -> {
                val vb = c.epgChannelMapper.get()
                val vc = c.liveRepositoryProvider.get() as LiveRepository
                // LiveRepository and PlayerSettingsStore are import aliases of the same class. vc
                // and vd both come from liveRepositoryProvider and fill two separate parameters.
                val vd = c.liveRepositoryProvider.get() as PlayerSettingsStore
                val ve = c.profileManagerProvider.get() as ProfileManager
                val vf = c.cgTimeExpirationRemoteConfigProvider.get() as ConfigExpirationCache
                val vg = c.createDispatcher()
                val vh = c.tracer.get()
                val vi = c.playbackEventHolder.get()
                val vj = c.pagingA.get()
                val vk = c.pagingB.get()
                val vl = c.userTypeProviderProvider.get() as UserRoleChecker
                val vm = c.authStorageProvider.get() as AuthInMemoryStorage
                val vn = c.placeholder.get()
                val vo = c.createContentAreaFlowFactory()
                val vp = c.menuNavigationController.get()
                val vq = c.createAsyncLoaderConfig()
                EPGChannelsViewModel(vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm, vn, vo, vp, vq)
            }

            // EPG content group list. The session comes from profileStorageProvider cast to
            // UserSession, the same class that UserSessionState aliases in other branches.
            18 -> {
                val va = c.contentGroupLiveChannelsUseCase.get()
                val vb = c.liveRepositoryProvider.get() as PlayerSettingsStore
                val vc = c.profileStorageProvider.get() as UserSession
                val vd = c.createDispatcher()
                val ve = c.tracer.get()
                val vf = c.connectionMonitor.get()
                val vg = c.userTypeProviderProvider.get() as UserRoleChecker
                val vh = c.authStorageProvider.get() as AuthInMemoryStorage
                val vi = c.placeholder.get()
                val vj = c.createContentAreaFlowFactory()
                val vk = c.menuNavigationController.get()
                EPGContentGroupsViewModel(va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk)
            }

            // EPG day selector, which needs nothing beyond the five collaborators shared by most
            // screens.
            19 -> {
                val va = c.userTypeProviderProvider.get() as UserRoleChecker
                val vb = c.authStorageProvider.get() as AuthInMemoryStorage
                val vc = c.placeholder.get()
                val vd = c.createContentAreaFlowFactory()
                val ve = c.menuNavigationController.get()
                EPGDaysProgramViewModel(va, vb, vc, vd, ve)
            }

            // EPG programme list for one channel. The catch-up upsell use case and the time-zone
            // provider are assembled here, and the rest comes from component providers.
            20 -> {
                val va = c.liveRepositoryProvider.get() as PlayerSettingsStore
                // This use case is constructed directly over the component's upsell services.
                val vb = GetCatchUpUpsellPackagesUseCase(c.createUpsellUseCase())
                // The playing-program tracker is the component's catch-up program matcher (index 616).
                val vc = c.catchupProgramMatcher.get() as CatchupProgramMatcher
                val vd = c.epgTimeFormatter.get()
                // The time-zone provider is built over a fresh remote-config facade. That facade
                // is not passed to the view model on its own.
                val ve = TimeZoneProvider(c.createRemoteConfigFacade())
                val vf = c.upsellPackageService.get()
                val vg = c.analyticsManagerProvider.get() as AnalyticsLogger
                val vh = c.userTypeProviderProvider.get() as UserRoleChecker
                val vi = c.authStorageProvider.get() as AuthInMemoryStorage
                val vj = c.placeholder.get()
                val vk = c.createContentAreaFlowFactory()
                val vl = c.menuNavigationController.get()
                // The named mapping does not follow the local order. vf, from
                // upsellPackageService, goes to tierRepository, while vb, the catch-up upsell use
                // case, goes to upsellPackageService. Changing either line requires checking these
                // names.
                EPGProgramsChannelViewModel(
                    liveRepository = va,
                    tierRepository = vf,
                    upsellPackageService = vb,
                    programUiMapper = vd,
                    playingProgramProgressTracker = vc,
                    timeZoneProvider = ve,
                    analyticsManager = vg,
                    userTypeProvider = vh,
                    authInMemoryStorage = vi,
                    userTypeResourcesProvider = vj,
                    contentAreaFlowFactory = vk,
                    menuNavigationController = vl
                )
            }

            // Filter result grid. The arguments run from fa to gt in declaration order. Here the
            // content tracker fo comes before analytics and the view tracker, which differs from
            // branch 4, so each branch's order follows its own constructor.
            21 -> {
                val fa = TvPlaybackDependencies.savedStateHandle(m)
                val fb = c.filtersRepositoryProvider.get() as FiltersRepository
                val fc = c.vodRepositoryProvider.get() as VodRepository
                val fd = c.homeLoaderManagerProvider.get() as LoaderStateHolder
                val fe = c.subscriptionManagerProvider.get() as LiveChannelsSource
                val ff = c.promoBannerManagerProvider.get() as PromoBannerManager
                val fg = c.resourcesProviderProvider.get() as ResourcesProvider
                val fh = c.packagesRepo.get()
                val fi = c.profileRepositoryProvider.get() as ProfileRepository
                val fj = c.createProductResourceProvider()
                val fk = c.imageHelper.get()
                val fl = c.promozoneManagerProvider.get() as PromozoneManager
                val fm = c.loginRepositoryProvider.get() as AuthRepository
                val fn = c.featureToggleManagerProvider.get() as FreeAccessRepository
                val fo = ModuleProvides.provideContentTracker(c.playerModule)
                val fp = c.analyticsManagerProvider.get() as AnalyticsLogger
                val fq = c.createTaggedHolder()
                val fr = c.authStorageProvider.get() as AuthInMemoryStorage
                val fs = ModuleProvides.provideViewTracker(c.playerModule)
                val ft = c.createEpgLoader()
                val fu = c.assetRepositoryProvider.get() as AssetRepository
                val fv = c.trailerStateHolder.get()
                val fw = c.gridChannelStreamManagerProvider.get() as GridChannelStreamManager
                val fx = c.createGetChannelStreamUseCase()
                val fy = GridLoaderManager()
                val fz = c.connectionMonitor.get()
                val ga = c.userTypeProviderProvider.get() as UserRoleChecker
                val gb = c.authStorageProvider.get() as AuthInMemoryStorage
                val gc = c.placeholder.get()
                val gd = c.createContentAreaFlowFactory()
                val ge = c.menuNavigationController.get()
                val gf = c.assetPurchasedHolderProvider.get() as StateHolder
                val gg = c.trailerLastLocationHolder.get()
                val gh = c.assetDetailsHelper.get()
                val gi = c.authNavigationHolder.get()
                val gj = c.createPromoUseCase()
                val gk = c.autoPlayTrailerPreferencesProvider.get() as AutoPlayTrailerPreferences
                val gl = c.createRemoteConfig()
                val gm = c.createDispatcher()
                val gn = c.createMeasurementHelper()
                val go = c.pinnedMenuListenerProvider.get() as PinnedMenuListener
                val gp = m.createPlaybackSource()
                val gq = c.createSecurityModeUseCase()
                val gr = PreviewMapper()
                val gs = c.createCastCacheUseCase()
                val gt = c.parentalControlVisibilityProvider.get() as ParentalControlVisibility
                FilterResultViewModel(
                    fa, fb, fc, fd, fe, ff, fg, fh, fi, fj, fk, fl, fm, fn, fo, fp, fq, fr, fs, ft, fu, fv,
                    fw, fx, fy, fz, ga, gb, gc, gd, ge, gf, gg, gh, gi, gj, gk, gl, gm, gn, go, gp, gq, gr,
                    gs, gt
                )
            }

            // Filter selection screen. It takes the filters repository, the shared five and an
            // analytics logger.
            22 -> {
                val va = c.filtersRepositoryProvider.get() as FiltersRepository
                val vb = c.userTypeProviderProvider.get() as UserRoleChecker
                val vc = c.authStorageProvider.get() as AuthInMemoryStorage
                val vd = c.placeholder.get()
                val ve = c.createContentAreaFlowFactory()
                val vf = c.menuNavigationController.get()
                val vg = c.analyticsManagerProvider.get() as AnalyticsLogger
                FilterViewModel(va, vb, vc, vd, ve, vf, vg)
            }

            // Main content grid. It uses the same family of collaborators as branch 4 without the
            // asset-detail-specific ones, passes them in declaration order, and takes the home
            // loader manager as the concrete HomeLoaderManager type.
            23 -> {
                val va = TvPlaybackDependencies.savedStateHandle(m)
                val vb = c.subscriptionManagerProvider.get() as LiveChannelsSource
                val vc = c.resourcesProviderProvider.get() as ResourcesProvider
                val vd = c.packagesRepo.get()
                val ve = c.connectionMonitor.get()
                val vf = c.userTypeProviderProvider.get() as UserTypeProvider
                val vg = c.authStorageProvider.get() as AuthInMemoryStorage
                val vh = c.placeholder.get()
                val vi = c.createContentAreaFlowFactory()
                val vj = c.menuNavigationController.get()
                val vk = c.createPromoUseCase()
                val vl = c.promoBannerManagerProvider.get() as PromoBannerManager
                val vm = c.createProductResourceProvider()
                val vn = c.imageHelper.get()
                val vo = c.promozoneManagerProvider.get() as PromozoneManager
                val vp = c.loginRepositoryProvider.get() as AuthRepository
                val vq = c.featureToggleManagerProvider.get() as FreeAccessRepository
                val vr = ModuleProvides.provideContentTracker(c.playerModule)
                val vs = c.analyticsManagerProvider.get() as AnalyticsManager
                val vt = c.createTaggedHolder()
                val vu = c.authStorageProvider.get() as AuthInMemoryStorage
                val vv = ModuleProvides.provideViewTracker(c.playerModule)
                val vw = c.createEpgLoader()
                val vx = c.assetRepositoryProvider.get() as AssetRepository
                val vy = c.trailerStateHolder.get()
                val vz = c.createGetChannelStreamUseCase()
                val wa = c.gridChannelStreamManagerProvider.get() as GridChannelStreamManager
                val wb = GridLoaderManager()
                val wc = c.homeLoaderManagerProvider.get() as HomeLoaderManager
                val wd = c.assetPurchasedHolderProvider.get() as AssetPurchasedHolder
                val we = c.trailerLastLocationHolder.get()
                val wf = c.assetDetailsHelper.get()
                val wg = c.authNavigationHolder.get()
                val wh = c.autoPlayTrailerPreferencesProvider.get() as AutoPlayTrailerPreferences
                val wi = c.createRemoteConfig()
                val wj = c.createDispatcher()
                val wk = c.createMeasurementHelper()
                val wl = c.pinnedMenuListenerProvider.get() as PinnedMenuListener
                val wm = m.createPlaybackSource()
                val wn = c.createSecurityModeUseCase()
                val wo = PreviewMapper()
                val wp = c.createCastCacheUseCase()
                val wq = c.parentalControlVisibilityProvider.get() as ParentalControlVisibility
                GridViewModel(
                    va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm, vn, vo, vp, vq, vr, vs, vt, vu, vv,
                    vw, vx, vy, vz, wa, wb, wc, wd, we, wf, wg, wh, wi, wj, wk, wl, wm, wn, wo, wp, wq
                )
            }

            // Search history screen. The update and get use cases come from historyA and historyB,
            // and the view model is built with named arguments.
            24 -> {
                HistoryViewModel(
                    updateHistoryUseCase = c.historyA.get(),
                    getHistoryUseCaseFactory = c.historyB.get(),
                    authNavigationHolder = c.authNavigationHolder.get(),
                    homeLoaderManager = c.homeLoaderManagerProvider.get() as LoaderStateHolder,
                    userTypeProvider = c.userTypeProviderProvider.get() as UserTypeProvider,
                    authInMemoryStorage = c.authStorageProvider.get() as AuthInMemoryStorage,
                    userTypeResourcesProvider = c.placeholder.get(),
                    contentAreaFlowFactory = c.createContentAreaFlowFactory(),
                    menuNavigationController = c.menuNavigationController.get()
                )

            }

            // The home screen view model only needs the menu stack repository, cast to its
            // implementation class.
            25 -> {
                HomeViewModel(c.menuStackDataRepositoryProvider.get() as MenuStackDataRepositoryImpl)
            }

            // Subscription info screen. It takes the packages repository, the subscription source,
            // the promo use case, the login repository and the asset source repository along with
            // the shared five.
            26 -> {
                val va = c.resourcesProviderProvider.get() as ResourcesProvider
                val vb = c.packagesRepo.get()
                val vc = c.subscriptionManagerProvider.get() as LiveChannelsSource
                val vd = c.connectionMonitor.get()
                val ve = c.userTypeProviderProvider.get() as UserRoleChecker
                val vf = c.authStorageProvider.get() as AuthInMemoryStorage
                val vg = c.placeholder.get()
                val vh = c.createContentAreaFlowFactory()
                val vi = c.menuNavigationController.get()
                val vj = c.createPromoUseCase()
                val vk = c.loginRepositoryProvider.get() as AuthRepository
                val vl = c.assetSourceRepositoryProvider.get() as AssetSourceRepository
                val vm = c.analyticsManagerProvider.get() as AnalyticsLogger
                InfoViewModel(va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm)
            }

            // Language settings screen. vh is another fresh k4_2, and vj is the component's cache
            // invalidator.
            27 -> {
                val va = c.languageRepository.get()
                val vb = c.userTypeProviderProvider.get() as UserRoleChecker
                val vc = c.authStorageProvider.get() as AuthInMemoryStorage
                val vd = c.placeholder.get()
                val ve = c.createContentAreaFlowFactory()
                val vf = c.menuNavigationController.get()
                // LanguageProvider is an import alias of BaseLocaleStore, so this cast checks for
                // that class.
                val vg = c.languageProviderProvider.get() as LanguageProvider
                val vh = k4_2(8)
                val vi = c.analyticsManagerProvider.get() as AnalyticsLogger
                val vj = c.cacheInvalidator.get()
                LanguageViewModel(va, vb, vc, vd, ve, vf, vg, vh, vi, vj)
            }

            // Live playback flow. It takes the saved state, the playback event holder, player
            // settings, deep-link handling and the live seek controller.
            28 -> {
                val fa = TvPlaybackDependencies.savedStateHandle(m)
                val fb = c.playbackEventHolder.get()
                val fc = c.playerSettingsInteractor.get()
                val fd = c.deepLinkHandleUseCase.get()
                val fe = c.seekBarManagerProvider.get() as SeekInLiveController
                LivePlaybackFlowViewModel(fa, fb, fc, fd, fe)
            }

            // Live playback screen. The locals skip ve. vs is consumed by the MultiHandler vt, and
            // wm and wn by the advertising use case wo, so only the wrapped forms appear in the
            // argument list, which otherwise follows declaration order.
            29 -> {
                val va = TvPlaybackDependencies.savedStateHandle(m)
                val vb = c.packagesRepo.get()
                val vc = c.lastLocationHandlerProvider.get() as LastLocationHandler
                val vd = c.playableInfoRepositoryProvider.get() as PlayableInfoRepository
                val vf = c.createSubscriptionOrderHandler()
                val vg = c.assetRepositoryProvider.get() as AssetRepository
                val vh = c.featureToggleManagerProvider.get() as FreeAccessRepository
                val vi = c.playbackSessionStoreProvider.get() as PlaybackSessionStore
                val vj = c.balanceUseCase()
                val vk = c.userTypeProviderProvider.get() as UserTypeProvider
                val vl = c.authStorageProvider.get() as AuthInMemoryStorage
                val vm = c.placeholder.get()
                val vn = c.createContentAreaFlowFactory()
                val vo = c.menuNavigationController.get()
                val vp = c.connectionMonitor.get()
                val vq = c.createAsyncLoaderConfig()
                val vr = c.remotePlaybackControlButtonTypeClickHolder.get()
                val vs = c.screenCaptureProtectionProvider.get()
                // The screen-capture protection object is wrapped in a MultiHandler with the
                // constant 15. Branch 77 does the same, so both playback screens receive the
                // handler rather than the raw provider value.
                val vt = MultiHandler(vs, 15)
                val vu = c.analyticsManagerProvider.get() as AnalyticsManager
                val vv = c.deviceIdProviderProvider.get() as DeviceIdProvider
                val vw = c.userSessionStateProvider.get() as UserSessionState
                val vx = c.liveRepositoryProvider.get() as LiveRepository
                // vx and vy both come from liveRepositoryProvider and are passed as two
                // consecutive parameters. Removing one would shift all later positional arguments.
                val vy = c.liveRepositoryProvider.get() as LiveRepository
                val vz = c.epgTimeFormatter.get()
                val wa = c.resourcesProviderProvider.get() as ResourcesProvider
                val wb = c.authStorageProvider.get() as AuthInMemoryStorage
                val wc = c.billingUseCase()
                val wd = c.channelsContentGroupUseCase.get()
                val we = c.catfishPromoUseCase()
                val wf = c.profileRepositoryProvider.get() as ProfileRepository
                val wg = c.profileManagerProvider.get() as ProfileManager
                // A new ChannelEventsHolder is created per view model, so channel events collected
                // here are not visible to other screens through this object.
                val wh = ChannelEventsHolder()
                val wi = c.crashHelper.get()
                val wj = c.promoBannerManagerProvider.get() as PromoBannerManager
                val wk = c.createPromoUseCase()
                val wl = c.playbackEventHolder.get()
                val wm = c.advertisingRepository.get()
                val wn = c.createRemoteConfigFacade()
                // The advertising use case combines the advertising repository with a new
                // remote-config facade. A separate facade is created for each use in this branch.
                val wo = AdvertisingUseCase(wm, wn)
                val wp = c.promoOrderCommonUseCase()
                val wq = c.createMeasurementHelper()
                val wr = c.createBlockedChannelUseCase()
                val ws = c.decreaseSpeedExperimentUseCase.get()
                val wt = PlayerDebugDataStore(c.contextModule.context)
                val wu = c.virtualAudioTrackHolderProvider.get()
                val wv = c.createLivePlaybackHelper()
                val ww = c.controlGlueTimerManagerProvider.get() as ControlGlueTimerManager
                val wx = c.createLiveEventHandler()
                val wy = c.liveBannerState.get()
                val wz = c.promoDisplayUseCase()
                val xa = m.createTierUpsellViewModel()
                // The module's provider30 is cast to the same type that branch 30 of this factory
                // constructs. If that provider yields another type, this line throws
                // ClassCastException.
                val xb = m.provider30.get() as LivePlaybackState
                LivePlaybackViewModel(
                    va, vb, vc, vd, vf, vg, vh, vi, vj, vk, vl, vm, vn, vo, vp, vq, vr, vt, vu, vv, vw, vx,
                    vy, vz, wa, wb, wc, wd, we, wf, wg, wh, wi, wj, wk, wl, wo, wp, wq, wr, ws, wt, wu, wv,
                    ww, wx, wy, wz, xa, xb
                )
            }

            // Builds a new empty state object with no dependencies. The type is the import alias
            // for the ad-free upsell breaks holder.
            30 -> {
                LivePlaybackState()
            }

            // Player content rows for live playback, made from the content and view trackers, EPG
            // loader, preview mapper and live content event holder.
            31 -> {
                val va = ModuleProvides.provideContentTracker(c.playerModule)
                val vb = c.userTypeProviderProvider.get() as UserRoleChecker
                val vc = c.authStorageProvider.get() as AuthInMemoryStorage
                val vd = c.placeholder.get()
                val ve = c.createContentAreaFlowFactory()
                val vf = c.menuNavigationController.get()
                val vg = ModuleProvides.provideViewTracker(c.playerModule)
                val vh = c.createAsyncLoaderConfig()
                val vi = c.createAssetPreviewMapper()
                val vj = c.resourcesProviderProvider.get() as ResourcesProvider
                val vk = c.createEpgLoader()
                val vl = c.playbackEventHolder.get()
                val vm = c.livePlayerContentEvent.get()
                LivePlayerContentViewModel(va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm)
            }

            // Logout screen. Its second argument is the database property read from a newly
            // created auth storage, so the storage object itself is not kept by the view model.
            32 -> {
                val va = c.loginRepositoryProvider.get() as AuthRepository
                val vb = c.createAuthStorage().database
                val vc = c.promoCooldownCheckUseCase()
                val vd = c.adFreeUpsellDismissalStore.get()
                val ve = c.userTypeProviderProvider.get() as UserRoleChecker
                val vf = c.authStorageProvider.get() as AuthInMemoryStorage
                val vg = c.placeholder.get()
                val vh = c.createContentAreaFlowFactory()
                val vi = c.menuNavigationController.get()
                val vj = c.analyticsManagerProvider.get() as AnalyticsLogger
                LogoutViewModel(va, vb, vc, vd, ve, vf, vg, vh, vi, vj)
            }

            // Main activity view model. It is built from the update checker, the UpdateUiMapper
            // object, the update flow logger and the app session manager.
            33 -> {
                MainActivityViewModel(
                    updateChecker = c.updateChecker(),
                    updateMapper = UpdateUiMapper,
                    updateFlowLogger = c.updateFlowLoggerProvider.get() as UpdateFlowLogger,
                    appSessionManager = c.appSessionManager.get()
                )

            }

            // Menu content area. It wires the menu zapper, side-menu communication manager, menu
            // stack repository, preview state and last-position holder together with deep-link
            // handling.
            34 -> {
                val va = c.homeLoaderManagerProvider.get() as LoaderStateHolder
                val vb = c.menuZapper.get()
                val vc = c.sideMenuManagerProvider.get() as SideMenuManager
                val vd = c.userTypeProviderProvider.get() as UserRoleChecker
                val ve = c.authStorageProvider.get() as AuthInMemoryStorage
                val vf = c.placeholder.get()
                val vg = c.createContentAreaFlowFactory()
                val vh = c.menuNavigationController.get()
                val vi = c.analyticsManagerProvider.get() as AnalyticsLogger
                val vj = c.menuStackDataRepositoryProvider.get() as MenuStackDataRepositoryImpl
                val vk = c.menuDataHolderProvider.get() as MenuPreviewState
                val vl = c.menuStateHolder.get()
                val vm = c.deepLinkHandleUseCase.get()
                MenuAreaContentViewModel(
                    homeLoaderManager = va,
                    menuZapper = vb,
                    menuCommunication = vc,
                    userTypeProvider = vd,
                    authInMemoryStorage = ve,
                    userTypeResourcesProvider = vf,
                    contentAreaFlowFactory = vg,
                    menuNavigationController = vh,
                    analyticsManager = vi,
                    menuStackDataRepository = vj,
                    menuDataHolder = vk,
                    menuLastPositionHolder = vl,
                    deepLinkUseCase = vm
                )
            }

            // Pinned menu bar. The pinned menu holder is passed as pinnedMenuItemsFactory.
            35 -> {
                val va = c.pinnedMenuHolder.get()
                val vb = c.menuZapper.get()
                val vc = c.profileManagerProvider.get() as ProfileManager
                val vd = c.userTypeProviderProvider.get() as UserRoleChecker
                val ve = c.authStorageProvider.get() as AuthInMemoryStorage
                val vf = c.placeholder.get()
                val vg = c.createContentAreaFlowFactory()
                val vh = c.menuNavigationController.get()
                MenuPinnedViewModel(
                    pinnedMenuItemsFactory = va,
                    menuZapper = vb,
                    profileManager = vc,
                    userTypeProvider = vd,
                    authInMemoryStorage = ve,
                    userTypeResourcesProvider = vf,
                    contentAreaFlowFactory = vg,
                    menuNavigationController = vh
                )
            }

            // The positional call deliberately reorders the locals (vd, vi, vb, va, vc, vf, vh,
            // vg, ve) to fit the constructor. The declaration order of the locals is not the
            // parameter order, so a new local must be placed in the argument list by parameter
            // position.
            36 -> {
                val va = c.authDataStoreProvider.get() as AuthDataStore
                val vb = c.authNavigationHolder.get()
                val vc = c.createAuthBaseUseCase()
                val vd = c.lifecycleOwner()
                val ve = c.userTypeProviderProvider.get() as UserTypeProvider
                val vf = c.authStorageProvider.get() as AuthInMemoryStorage
                val vg = c.placeholder.get()
                val vh = c.createContentAreaFlowFactory()
                val vi = c.menuNavigationController.get()
                MobileNumberNotConnectedViewModel(vd, vi, vb, va, vc, vf, vh, vg, ve)
            }

            // Mobile number entry. It needs only the auth data store, the auth navigation holder
            // and the base auth use case.
            37 -> {
                MobileNumberViewModel(
                    authDataStore = c.authDataStoreProvider.get() as AuthDataStoreImpl,
                    authNavigationHolder = c.authNavigationHolder.get(),
                    authInteractor = c.createAuthBaseUseCase()
                )
            }

            // Screen shown when no content is available. It takes a data source mapper, a loading
            // helper and the promo use case along with the shared five.
            38 -> {
                val va = TvPlaybackDependencies.savedStateHandle(m)
                // authStorageProvider is cast to zk.SuggestionStore here and to
                // AuthInMemoryStorage two lines below. Its object must implement both, or this
                // branch fails with ClassCastException.
                val vb = c.authStorageProvider.get() as zk.SuggestionStore
                val vc = c.resourcesProviderProvider.get() as ResourcesProvider
                val vd = c.packagesRepo.get()
                val ve = c.createAssetDataSourceMapper()
                val vf = c.subscriptionManagerProvider.get() as LiveChannelsSource
                val vg = c.createLoadingHelper()
                val vh = c.connectionMonitor.get()
                val vi = c.userTypeProviderProvider.get() as UserRoleChecker
                val vj = c.authStorageProvider.get() as AuthInMemoryStorage
                val vk = c.placeholder.get()
                val vl = c.createContentAreaFlowFactory()
                val vm = c.menuNavigationController.get()
                val vn = c.createPromoUseCase()
                NoAvailableViewModel(va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl, vm, vn)
            }

            // Online TV gallery. It uses the same collaborator family as branch 23, passed in
            // declaration order from fa to gq, with LoaderStateHolder as the loader type.
            39 -> {
                val fa = TvPlaybackDependencies.savedStateHandle(m)
                val fb = c.subscriptionManagerProvider.get() as LiveChannelsSource
                val fc = c.resourcesProviderProvider.get() as ResourcesProvider
                val fd = c.packagesRepo.get()
                val fe = c.connectionMonitor.get()
                val ff = c.userTypeProviderProvider.get() as UserRoleChecker
                val fg = c.authStorageProvider.get() as AuthInMemoryStorage
                val fh = c.placeholder.get()
                val fi = c.createContentAreaFlowFactory()
                val fj = c.menuNavigationController.get()
                val fk = c.createPromoUseCase()
                val fl = c.promoBannerManagerProvider.get() as PromoBannerManager
                val fm = c.createProductResourceProvider()
                val fn = c.imageHelper.get()
                val fo = c.promozoneManagerProvider.get() as PromozoneManager
                val fp = c.loginRepositoryProvider.get() as AuthRepository
                val fq = c.featureToggleManagerProvider.get() as FreeAccessRepository
                val fr = ModuleProvides.provideContentTracker(c.playerModule)
                val fs = c.analyticsManagerProvider.get() as AnalyticsLogger
                val ft = c.createTaggedHolder()
                val fu = c.authStorageProvider.get() as AuthInMemoryStorage
                val fv = ModuleProvides.provideViewTracker(c.playerModule)
                val fw = c.createEpgLoader()
                val fx = c.assetRepositoryProvider.get() as AssetRepository
                val fy = c.trailerStateHolder.get()
                val fz = c.createGetChannelStreamUseCase()
                val ga = c.gridChannelStreamManagerProvider.get() as GridChannelStreamManager
                val gb = GridLoaderManager()
                val gc = c.homeLoaderManagerProvider.get() as LoaderStateHolder
                val gd = c.assetPurchasedHolderProvider.get() as StateHolder
                val ge = c.trailerLastLocationHolder.get()
                val gf = c.assetDetailsHelper.get()
                val gg = c.authNavigationHolder.get()
                val gh = c.autoPlayTrailerPreferencesProvider.get() as AutoPlayTrailerPreferences
                val gi = c.createRemoteConfig()
                val gj = c.createDispatcher()
                val gk = c.createMeasurementHelper()
                val gl = c.pinnedMenuListenerProvider.get() as PinnedMenuListener
                val gm = m.createPlaybackSource()
                val gn = c.createSecurityModeUseCase()
                val go = PreviewMapper()
                val gp = c.createCastCacheUseCase()
                val gq = c.parentalControlVisibilityProvider.get() as ParentalControlVisibility
                OnlineTvViewModel(
                    fa, fb, fc, fd, fe, ff, fg, fh, fi, fj, fk, fl, fm, fn, fo, fp, fq, fr, fs, ft, fu, fv,
                    fw, fx, fy, fz, ga, gb, gc, gd, ge, gf, gg, gh, gi, gj, gk, gl, gm, gn, go, gp, gq
                )
            }

            // OTP entry screen. The OTP builder from the component is passed as
            // firebaseModuleHolder, and the lifecycle owner is passed as lifecycleOwner.
            40 -> {
                OtpViewModel(
                    authDataStore = c.authDataStoreProvider.get() as AuthDataStoreImpl,
                    authNavigationHolder = c.authNavigationHolder.get(),
                    otpUseCase = c.createAuthBaseUseCase(),
                    lifecycleOwner = c.lifecycleOwner(),
                    firebaseModuleHolder = c.createOtpBuilder(),
                    userTypeProvider = c.userTypeProviderProvider.get() as UserRoleChecker,
                    authInMemoryStorage = c.authStorageProvider.get() as AuthInMemoryStorage,
                    userTypeResourcesProvider = c.placeholder.get(),
                    contentAreaFlowFactory = c.createContentAreaFlowFactory(),
                    menuNavigationController = c.menuNavigationController.get()
                )

            }

            // Multi-account OTP screen. As in branch 36, the positional arguments are reordered
            // (vc, vi, vb, vd, va, vf, vh, vg, ve), so parameter order must be checked against the
            // constructor.
            41 -> {
                val va = c.createAuthBaseUseCase()
                val vb = c.authNavigationHolder.get()
                val vc = c.lifecycleOwner()
                val vd = c.authDataStoreProvider.get() as AuthDataStoreImpl
                val ve = c.userTypeProviderProvider.get() as UserTypeProvider
                val vf = c.authStorageProvider.get() as AuthInMemoryStorage
                val vg = c.placeholder.get()
                val vh = c.createContentAreaFlowFactory()
                val vi = c.menuNavigationController.get()
                OtpWithMultipleAccountsViewModel(vc, vi, vb, vd, va, vf, vh, vg, ve)
            }

            // Package list screen. A new DateProvider feeds a new PeriodFormatter, and only the
            // formatter is passed.
            42 -> {
                val va = TvPlaybackDependencies.savedStateHandle(m)
                val vb = c.createSubscriptionListDataUseCase()
                val vc = c.subscriptionItemFilter.get()
                val vd = c.createSubscriptionUseCase()
                val ve = DateProvider()
                val vf = PeriodFormatter(ve)
                // The unqualified SubscriptionFailureMapper resolves, through its import, to the
                // app.flow2 object. The next line's FailureOrderResultMapper is an alias for
                // failure.SubscriptionFailureMapper, a different type with the same simple name.
                val vg = SubscriptionFailureMapper
                val vh = c.failureOrderResultMapperProvider.get() as FailureOrderResultMapper
                val vi = c.resourcesProviderProvider.get() as ResourcesProvider
                PackageListViewModel(va, vb, vc, vd, vf, vg, vh, vi)
            }

            // Parental control screen. It takes the saved state and the user password repository,
            // cast to PurchaseGateway.
            43 -> {
                val va = TvPlaybackDependencies.savedStateHandle(m)
                val vb = c.userPasswordRepositoryProvider.get() as PurchaseGateway
                ParentalControlViewModel(va, vb)
            }

            // Payment dialog. c3 wraps the payment config in the type aliased as CertificateUtils,
            // which is the promo repository type.
            44 -> {
                val va = TvPlaybackDependencies.savedStateHandle(m)
                val vb = c.createLoadingHelper()
                val vc = c.promoOrderIdProviderProvider.get() as PromoOrderIdProvider
                // The payment config is read through the module's appComponent rather than through
                // c. If those two components differ, this value comes from the module's copy.
                val c2 = m.appComponent.paymentConfig.get()
                val c3 = CertificateUtils(c2)
                val c4 = c.billingRepositoryProvider.get() as remote.BillingApi
                val c5 = c.connectionMonitor.get()
                val c6 = c.userTypeProviderProvider.get() as UserTypeProvider
                val c7 = c.authStorageProvider.get() as AuthInMemoryStorage
                val c8 = c.placeholder.get()
                val c9 = c.createContentAreaFlowFactory()
                val c10 = c.menuNavigationController.get()
                // c2 is skipped because it only feeds c3. The remaining values
                // are passed positionally in this order.
                PaymentDialogViewModel(va, vb, vc, c3, c4, c5, c6, c7, c8, c9, c10)
            }

            // Payment method selection. The order mapper is fixed to the Android TV device type,
            // so every order it maps carries that type.
            45 -> {
                val d1 = TvPlaybackDependencies.savedStateHandle(m)
                val d2 = c.createPaymentUseCase()
                val d3 = SubscriptionFailureMapper
                val d4 = OrderMapper(DeviceType.ANDROID_TV)
                val d5 = c.createMappingUseCase()
                val d6 = c.createPaymentHolder()
                val d7 = c.userTypeProviderProvider.get() as UserRoleChecker
                val d8 = c.authStorageProvider.get() as AuthInMemoryStorage
                val d9 = c.placeholder.get()
                val d10 = c.createContentAreaFlowFactory()
                val d11 = c.menuNavigationController.get()
                PaymentMethodsViewModel(d1, d2, d3, d4, d5, d6, d7, d8, d9, d10, d11)
            }

            // The payment success screen needs only the saved state handle.
            46 -> {
                PaymentSuccessfulViewModel(TvPlaybackDependencies.savedStateHandle(m))
            }

            // Password step of the personal-account login, with the profile repository added to
            // the auth collaborators.
            47 -> {
                val d1 = c.authDataStoreProvider.get() as AuthDataStoreImpl
                val d2 = c.authNavigationHolder.get()
                val d3 = c.createAuthBaseUseCase()
                val d4 = c.lifecycleOwner()
                val d5 = c.profileRepositoryProvider.get() as ProfileRepository
                val d6 = c.userTypeProviderProvider.get() as UserRoleChecker
                val d7 = c.authStorageProvider.get() as AuthInMemoryStorage
                val d8 = c.placeholder.get()
                val d9 = c.createContentAreaFlowFactory()
                val d10 = c.menuNavigationController.get()
                PersonalAccountPasswordViewModel(d1, d2, d3, d4, d5, d6, d7, d8, d9, d10)
            }

            // Personal-account login entry. It takes just the auth data store and the navigation
            // holder.
            48 -> {
                PersonalAccountViewModel(
                    authDataStore = c.authDataStoreProvider.get() as AuthDataStoreImpl,
                    authNavigationHolder = c.authNavigationHolder.get()
                )

            }

            // Generic player content rows, made from the content and view trackers and the live
            // content event holder.
            49 -> {
                val va = c.userTypeProviderProvider.get() as UserRoleChecker
                val vb = c.authStorageProvider.get() as AuthInMemoryStorage
                val vc = c.placeholder.get()
                val vd = c.createContentAreaFlowFactory()
                val ve = c.menuNavigationController.get()
                val vf = ModuleProvides.provideContentTracker(c.playerModule)
                val vg = ModuleProvides.provideViewTracker(c.playerModule)
                val vh = c.livePlayerContentEvent.get()
                PlayerContentViewModel(va, vb, vc, vd, ve, vf, vg, vh)
            }

            // Product list screen. Besides p13, p17 is also never declared, so the argument list
            // jumps from p16 to p18.
            50 -> {
                val p1 = TvPlaybackDependencies.savedStateHandle(m)
                val p2 = c.packageDetailsUseCase()
                val p3 = c.createProductsUseCase()
                val p4 = c.promoOrderIdProviderProvider.get() as PromoOrderIdProvider
                // The fully qualified failure.SubscriptionFailureMapper is the same type as the
                // FailureOrderResultMapper alias. p6, on the next line, is the app.flow2 object
                // instead.
                val p5 = c.failureOrderResultMapperProvider.get() as failure.SubscriptionFailureMapper
                val p6 = SubscriptionFailureMapper
                val p7 = c.analyticsNavigationEventListenerProvider.get() as AnalyticsNavigationEventListener
                val p8 = c.createSubscriptionUseCase()
                val p9 = FilterProductsForBlockedUserUseCase()
                val p10 = c.createPromoCheck()
                // Two InstanceHolder wrappers are built here: one around a RemoteConfigRepository
                // over a new facade, and one around the available orders repository. Each view
                // model gets its own wrappers.
                val p11 = InstanceHolder(RemoteConfigRepository(c.createRemoteConfigFacade()))
                val p12 = InstanceHolder(c.availableOrdersRepository.get())
                val p14 = c.productPackagesUseCase()
                val p15 = c.resourcesProviderProvider.get() as ResourcesProvider
                val p16 = ContextProvider(c.contextModule.context)
                val p18 = c.userTypeProviderProvider.get() as UserTypeProvider
                val p19 = c.authStorageProvider.get() as AuthInMemoryStorage
                val p20 = c.placeholder.get()
                val p21 = c.createContentAreaFlowFactory()
                val p22 = c.menuNavigationController.get()
                // All values go in numeric order; there is no p13.
                ProductListViewModel(
                    p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p14, p15, p16, p18, p19, p20, p21, p22
                )
            }

            // Profile password screen. It takes the login lifecycle use case, the content area
            // repository, the profile manager and the connection monitor.
            51 -> {
                val e1 = c.createLoginLifecycleUseCase()
                val e2 = c.resourcesProviderProvider.get() as ResourcesProvider
                val e3 = c.contentAreaRepositoryProvider.get() as ContentAreaRepository
                val e4 = c.profileManagerProvider.get() as ProfileManager
                val e5 = c.connectionMonitor.get()
                val e6 = c.userTypeProviderProvider.get() as UserRoleChecker
                val e7 = c.authStorageProvider.get() as AuthInMemoryStorage
                val e8 = c.placeholder.get()
                val e9 = c.createContentAreaFlowFactory()
                val e10 = c.menuNavigationController.get()
                ProfilePasswordViewModel(e1, e2, e3, e4, e5, e6, e7, e8, e9, e10)
            }

            // Profile settings screen. The same auth storage provider supplies both authStorage
            // and authInMemoryStorage, so both parameters receive whatever that provider returns.
            52 -> {
                ProfileSettingsViewModel(
                    authStorage = c.authStorageProvider.get() as AuthInMemoryStorage,
                    profileRepository = c.profileStorageProvider.get() as UserSession,
                    sessionHelper = c.profileUseCase(),
                    userTypeProvider = c.userTypeProviderProvider.get() as UserRoleChecker,
                    authInMemoryStorage = c.authStorageProvider.get() as AuthInMemoryStorage,
                    userTypeResourcesProvider = c.placeholder.get(),
                    contentAreaFlowFactory = c.createContentAreaFlowFactory(),
                    menuNavigationController = c.menuNavigationController.get(),
                    homeLoaderManager = c.homeLoaderManagerProvider.get() as LoaderStateHolder
                )

            }

            // Promo order popup. f7 only feeds f8 and is left out of the call. f9 is a new
            // instance of the order error mapper, used under the PaymentResourceProvider alias.
            53 -> {
                val f1 = TvPlaybackDependencies.savedStateHandle(m)
                val f2 = c.promoOrderCommonUseCase()
                val f3 = c.subscriptionManagerProvider.get() as LiveChannelsSource
                val f4 = c.resourcesProviderProvider.get() as ResourcesProvider
                val f5 = c.promoBannerManagerProvider.get() as PromoBannerManager
                val f6 = c.analyticsManagerProvider.get() as AnalyticsManager
                val f7 = m.appComponent.paymentConfig.get()
                val f8 = CertificateUtils(f7)
                val f9 = PaymentResourceProvider()
                val f10 = c.userTypeProviderProvider.get() as UserTypeProvider
                val f11 = c.authStorageProvider.get() as AuthInMemoryStorage
                val f12 = c.placeholder.get()
                val f13 = c.createContentAreaFlowFactory()
                val f14 = c.menuNavigationController.get()
                PromoOrderViewModel(f1, f2, f3, f4, f5, f6, f8, f9, f10, f11, f12, f13, f14)
            }

            // Promo code entry. It takes a promo check, the WF session, the connection monitor and
            // an analytics logger with the shared five.
            54 -> {
                val g1 = c.createPromoCheck()
                val g2 = c.wfSessionProvider.get() as WFSession
                val g3 = c.connectionMonitor.get()
                val g4 = c.userTypeProviderProvider.get() as UserRoleChecker
                val g5 = c.authStorageProvider.get() as AuthInMemoryStorage
                val g6 = c.placeholder.get()
                val g7 = c.createContentAreaFlowFactory()
                val g8 = c.menuNavigationController.get()
                val g9 = c.analyticsManagerProvider.get() as AnalyticsLogger
                PromocodeViewModel(g1, g2, g3, g4, g5, g6, g7, g8, g9)
            }

            // Purchase password screen. It takes a loading helper, resources and the connection
            // monitor with the shared five.
            55 -> {
                val g1 = c.createLoadingHelper()
                val g2 = c.resourcesProviderProvider.get() as ResourcesProvider
                val g3 = c.connectionMonitor.get()
                val g4 = c.userTypeProviderProvider.get() as UserRoleChecker
                val g5 = c.authStorageProvider.get() as AuthInMemoryStorage
                val g6 = c.placeholder.get()
                val g7 = c.createContentAreaFlowFactory()
                val g8 = c.menuNavigationController.get()
                PurchasePasswordViewModel(g1, g2, g3, g4, g5, g6, g7, g8)
            }

            // QR code screen for subscriptions. It uses the auth data store under its alias and
            // the concrete HomeLoaderManager.
            56 -> {
                QRCodeViewModel(
                    authDataStore = c.authDataStoreProvider.get() as AuthDataStore,
                    homeLoaderManager = c.homeLoaderManagerProvider.get() as HomeLoaderManager,
                    userTypeProvider = c.userTypeProviderProvider.get() as UserTypeProvider,
                    authInMemoryStorage = c.authStorageProvider.get() as AuthInMemoryStorage,
                    userTypeResourcesProvider = c.placeholder.get(),
                    contentAreaFlowFactory = c.createContentAreaFlowFactory(),
                    menuNavigationController = c.menuNavigationController.get()
                )

            }

            // Compose QR payment view model. The QR config comes from ModuleProvides applied to
            // the component's uiModule.
            57 -> {
                val q1 = TvPlaybackDependencies.savedStateHandle(m)
                val q2 = c.qrPaymentApi()
                val q3 = c.qrCodeStatusChecker.get()
                val q4 = c.resourcesProviderProvider.get() as ResourcesProvider
                val q5 = ModuleProvides.provideQrCodeConfig(c.uiModule)
                QrCodeComposeViewModel(q1, q2, q3, q4, q5)
            }

            // QR login screen. The lifecycle owner is passed as timeProvider and the QR login
            // holder as qrCodeLogoutManager, so the parameter names differ from the providers
            // behind them.
            58 -> {
                QrCodeLoginViewModel(
                    authDataStore = c.authDataStoreProvider.get() as AuthDataStoreImpl,
                    qrLoginUseCase = c.createAuthInteractor(),
                    authNavigationHolder = c.authNavigationHolder.get(),
                    timeProvider = c.lifecycleOwner(),
                    qrCodeLogoutManager = c.qrLoginHolder.get(),
                    authRightSideDialogRetryClickHolder = c.authRightSideDialogRetryClickHolder.get(),
                    userTypeProvider = c.userTypeProviderProvider.get() as UserRoleChecker,
                    authInMemoryStorage = c.authStorageProvider.get() as AuthInMemoryStorage,
                    userTypeResourcesProvider = c.placeholder.get(),
                    contentAreaFlowFactory = c.createContentAreaFlowFactory(),
                    menuNavigationController = c.menuNavigationController.get()
                )

            }

            // Rows fragment base view model. It takes only the home loader state and the shared
            // five.
            59 -> {
                RowsFragmentViewModel(
                    homeLoaderManager = c.homeLoaderManagerProvider.get() as LoaderStateHolder,
                    userTypeProvider = c.userTypeProviderProvider.get() as UserRoleChecker,
                    authInMemoryStorage = c.authStorageProvider.get() as AuthInMemoryStorage,
                    userTypeResourcesProvider = c.placeholder.get(),
                    contentAreaFlowFactory = c.createContentAreaFlowFactory(),
                    menuNavigationController = c.menuNavigationController.get()
                )

            }

            // Search screen. The locals h1 to h19 have gaps, and the last two arguments are built
            // inline: a SearchLocalSource over the search history database, and the profile
            // manager.
            60 -> {
                val h1 = SearchViewModel.Companion
                val h2 = c.authStorageProvider.get() as AuthInMemoryStorage
                val h3 = c.resourcesProviderProvider.get() as ResourcesProvider
                val h4 = c.wfSessionProvider.get() as WFSession
                val h8 = c.featureToggleManagerProvider.get() as FreeAccessRepository
                val h10 = c.homeLoaderManagerProvider.get() as HomeLoaderManager
                val h12 = c.assetPurchasedHolderProvider.get() as AssetPurchasedHolder
                val h13 = c.analyticsManagerProvider.get() as AnalyticsLogger
                val h15 = c.userTypeProviderProvider.get() as UserTypeProvider
                val h16 = c.authStorageProvider.get() as AuthInMemoryStorage
                val h17 = c.placeholder.get()
                val h18 = c.createContentAreaFlowFactory()
                val h19 = c.menuNavigationController.get()
                SearchViewModel(
                    h2, h3, h4, h8, h10, h12, h13, h15, h16, h17, h18, h19,
                    com.brimetec.data.search.local.SearchLocalSource(c.searchHistoryDbProvider.get() as com.brimetec.data.search.local.SearchTvHistoryDB),
                    c.profileManagerProvider.get() as com.brimetec.data.local.ProfileManager
                )
            }

            // Show-more assets grid. Arguments are passed positionally and not in declaration
            // order: gu comes right after ft, and gv follows fu. The constructor's parameter list
            // decides where each value goes.
            61 -> {
                val fa = TvPlaybackDependencies.savedStateHandle(m)
                val fb = c.filtersRepositoryProvider.get() as FiltersRepository
                val fc = c.contentGroupInfoUseCase.get()
                val fd = c.createContentAreaMapper()
                val fe = c.homeLoaderManagerProvider.get() as LoaderStateHolder
                val ff = c.promoBannerManagerProvider.get() as PromoBannerManager
                val fg = c.subscriptionManagerProvider.get() as LiveChannelsSource
                val fh = c.resourcesProviderProvider.get() as ResourcesProvider
                val fi = c.packagesRepo.get()
                val fj = c.createProductResourceProvider()
                val fk = c.imageHelper.get()
                val fl = c.promozoneManagerProvider.get() as PromozoneManager
                val fm = c.loginRepositoryProvider.get() as AuthRepository
                val fn = c.featureToggleManagerProvider.get() as FreeAccessRepository
                val fo = ModuleProvides.provideContentTracker(c.playerModule)
                val fp = c.analyticsManagerProvider.get() as AnalyticsLogger
                val fq = c.createTaggedHolder()
                val fr = c.authStorageProvider.get() as AuthInMemoryStorage
                val fs = ModuleProvides.provideViewTracker(c.playerModule)
                val ft = c.createEpgLoader()
                val fu = GridLoaderManager()
                val fv = c.createAuthRepository()
                val fw = c.trailerStateHolder.get()
                val fx = c.createGetChannelStreamUseCase()
                val fy = c.gridChannelStreamManagerProvider.get() as GridChannelStreamManager
                val fz = c.connectionMonitor.get()
                val ga = c.userTypeProviderProvider.get() as UserRoleChecker
                val gb = c.authStorageProvider.get() as AuthInMemoryStorage
                val gc = c.placeholder.get()
                val gd = c.createContentAreaFlowFactory()
                val ge = c.menuNavigationController.get()
                val gf = c.assetPurchasedHolderProvider.get() as StateHolder
                val gg = c.trailerLastLocationHolder.get()
                val gh = c.assetDetailsHelper.get()
                val gi = c.authNavigationHolder.get()
                val gj = c.createPromoUseCase()
                val gk = c.autoPlayTrailerPreferencesProvider.get() as AutoPlayTrailerPreferences
                val gl = PreviewMapper()
                val gm = c.createDispatcher()
                val gn = c.pinnedMenuListenerProvider.get() as PinnedMenuListener
                val go = EventDispatcher()
                val gp = ContentGroupVodAllPreviewCreator()
                val gq = c.createSecurityModeUseCase()
                val gr = PreviewItemMapper
                val gs = ListUtils
                val gt = FilterCache()
                val gu = c.assetRepositoryProvider.get() as AssetRepository
                val gv = c.createRemoteConfig()
                val gw = c.createMeasurementHelper()
                val gx = m.createPlaybackSource()
                val gy = c.createCastCacheUseCase()
                val gz = c.parentalControlVisibilityProvider.get() as ParentalControlVisibility
                ShowMoreAssetsViewModel(
                    fa, fb, fc, fd, fe, ff, fg, fh, fi, fj, fk, fl, fm, fn, fo, fp, fq, fr, ft, gu, fu, gv,
                    fw, fx, fy, fz, ga, gb, gc, gd, ge, gf, gg, gh, gi, gj, gk, gl, gm, gn, go, gp, gq, gr,
                    gs, gt, gw, gx, gy, gz
                )
            }

            // Side menu. It takes the side menu holder, the shared five, the menu state holder and
            // the menu preview state.
            62 -> {
                val h1 = c.sideMenuHolder.get()
                val h2 = c.userTypeProviderProvider.get() as UserRoleChecker
                val h3 = c.authStorageProvider.get() as AuthInMemoryStorage
                val h4 = c.placeholder.get()
                val h5 = c.createContentAreaFlowFactory()
                val h6 = c.menuNavigationController.get()
                val h7 = c.menuStateHolder.get()
                val h8 = c.menuDataHolderProvider.get() as MenuPreviewState
                SideMenuViewModel(h1, h2, h3, h4, h5, h6, h7, h8)
            }

            // Sorting screen for filter results. It takes the filters repository, the shared five
            // and an AnalyticsManager.
            63 -> {
                val h1 = c.filtersRepositoryProvider.get() as FiltersRepository
                val h2 = c.userTypeProviderProvider.get() as UserTypeProvider
                val h3 = c.authStorageProvider.get() as AuthInMemoryStorage
                val h4 = c.placeholder.get()
                val h5 = c.createContentAreaFlowFactory()
                val h6 = c.menuNavigationController.get()
                val h7 = c.analyticsManagerProvider.get() as AnalyticsManager
                SortingViewModel(h1, h2, h3, h4, h5, h6, h7)
            }

            // Speed test connection check, made from the connection monitor and the shared five.
            64 -> {
                val h1 = c.connectionMonitor.get()
                val h2 = c.userTypeProviderProvider.get() as UserRoleChecker
                val h3 = c.authStorageProvider.get() as AuthInMemoryStorage
                val h4 = c.placeholder.get()
                val h5 = c.createContentAreaFlowFactory()
                val h6 = c.menuNavigationController.get()
                SpeedTestCheckConnectionViewModel(h1, h2, h3, h4, h5, h6)
            }

            // The splash activity view model takes only the deep-link handler.
            65 -> {
                SplashActivityViewModel(c.deepLinkHandleUseCase.get())
            }

            // Splash screen. All thirty-eight locals are passed in declaration order. Several
            // device helpers are built inline, so each splash view model owns its own copies.
            66 -> {
                val h1 = TvPlaybackDependencies.savedStateHandle(m)
                val h2 = c.menuZapper.get()
                val h3 = c.sharedPreferencesProvider.get() as SharedPreferences
                val h4 = c.serverResolutionChecker.get()
                // A directly constructed MeasurementHelper is used here, while most other branches
                // call c.createMeasurementHelper().
                val h5 = MeasurementHelper()
                val h6 = c.profileRepositoryProvider.get() as ProfileRepository
                val h7 = c.createProfileMapper()
                val h8 = c.createProfileLoader()
                val h9 = c.createMenuLoader()
                val h10 = c.createSplashUseCase()
                val h11 = c.featureToggleManagerProvider.get() as FreeAccessRepository
                val h12 = c.homeLoaderManagerProvider.get() as LoaderStateHolder
                // h12 and h13 are two reads of the same home loader provider and fill two separate
                // parameters.
                val h13 = c.homeLoaderManagerProvider.get() as LoaderStateHolder
                val h14 = PlatformRelatedUseCase()
                val h15 = c.serverInfoManager.get()
                val h16 = c.profileManagerProvider.get() as ProfileManager
                val h17 = c.analyticsManagerProvider.get() as AnalyticsLogger
                // DeviceInfo and, on the next line, DeviceCapabilitiesReporter are assembled
                // inline from context, device info collector and analytics. Each reads the
                // analytics provider again.
                val h18 = DeviceInfo(c.newContextModule(), c.analyticsManagerProvider.get() as AnalyticsLogger)
                val h19 = DeviceCapabilitiesReporter(c.deviceInfoCollector(), c.contextModule.context, c.analyticsManagerProvider.get() as AnalyticsManager)
                val h20 = c.userTypeProviderProvider.get() as UserTypeProvider
                val h21 = c.authStorageProvider.get() as AuthInMemoryStorage
                val h22 = c.placeholder.get()
                val h23 = c.createContentAreaFlowFactory()
                val h24 = c.menuNavigationController.get()
                val h25 = c.connectionMonitor.get()
                val h26 = c.wfSessionProvider.get() as WFSession
                val h27 = c.menuStackDataRepositoryProvider.get() as MenuStackDataRepository
                val h28 = c.createAgeVerificationUseCase()
                val h29 = c.decreaseSpeedExperimentUseCase.get()
                val h30 = c.updateAllFirebaseUserPropertiesUseCase()
                // The remote config object is taken from inside RemoteConfigsHolder. The view
                // model receives that inner object, not the holder.
                val h31 = (c.firebaseConfigSourceProvider.get() as RemoteConfigsHolder).remoteConfig
                val h32 = c.workManagerProviderProvider.get() as WorkManagerProvider
                val h33 = c.deepLinkStateEmitter.get()
                val context = c.contextModule.context
                // DeviceEnvironment is given the context and a short converted from 0.
                val h34 = DeviceEnvironment(context, 0.toShort())
                val h35 = c.deviceIdProviderProvider.get() as DeviceIdProvider
                val h36 = c.userSessionStateProvider.get() as UserSessionState
                val h37 = UserInMemoryStorage()
                val h38 = c.createMultiHandler()
                SplashViewModel(
                    h1, h2, h3, h4, h5, h6, h7, h8, h9, h10, h11, h12, h13, h14, h15, h16, h17, h18, h19,
                    h20, h21, h22, h23, h24, h25, h26, h27, h28, h29, h30, h31, h32, h33, h34, h35, h36,
                    h37, h38
                )

            }

            // Sport event details. It shares most inputs with branch 4. h13 only feeds the
            // recommendation use case h14 and is left out of the argument list.
            67 -> {
                val h1 = TvPlaybackDependencies.savedStateHandle(m)
                val h2 = c.homeLoaderManagerProvider.get() as HomeLoaderManager
                val h3 = c.trailerStateHolder.get()
                val h4 = c.gridChannelStreamManagerProvider.get() as GridChannelStreamManager
                val h5 = c.createGetChannelStreamUseCase()
                val h6 = c.createAssetReactionController()
                val h7 = c.createAssetReactionControllerB()
                val h8 = AssetMoreInfoMapper
                val h9 = c.billingUseCase()
                val h10 = PlaybackDataFactory
                val h11 = c.trailerLastLocationHolder.get()
                val h12 = c.createSeasonGridBuilder()
                val h13 = c.assetIsRecommendRemoteRepository.get()
                val h14 = AssetDetailsRecommendUseCase(h13)
                val h15 = c.playbackDataHolder.get()
                val h16 = c.sportEventDetailsUseCase()
                // Here configExpiration is cast to UserSessionStore. Branch 4 casts the same
                // provider to OrderInMemoryStorage, so the object has to satisfy both types.
                val h17 = c.configExpiration.get() as app.user.UserSessionStore
                val h18 = c.subscriptionManagerProvider.get() as LiveChannelsSource
                val h19 = c.promoBannerManagerProvider.get() as PromoBannerManager
                val h20 = c.resourcesProviderProvider.get() as ResourcesProvider
                val h21 = c.packagesRepo.get()
                val h22 = c.createProductResourceProvider()
                val h23 = c.imageHelper.get()
                val h24 = c.promozoneManagerProvider.get() as PromozoneManager
                val h25 = c.loginRepositoryProvider.get() as AuthRepository
                val h26 = c.featureToggleManagerProvider.get() as FreeAccessRepository
                val h27 = c.analyticsManagerProvider.get() as AnalyticsManager
                val h28 = c.createTaggedHolder()
                val h29 = c.authStorageProvider.get() as AuthInMemoryStorage
                val h30 = ModuleProvides.provideViewTracker(c.playerModule)
                val h31 = c.createEpgLoader()
                val h32 = c.assetRepositoryProvider.get() as AssetRepository
                val h33 = GridLoaderManager()
                val h34 = c.connectionMonitor.get()
                val h35 = c.userTypeProviderProvider.get() as UserTypeProvider
                val h36 = c.authStorageProvider.get() as AuthInMemoryStorage
                val h37 = c.placeholder.get()
                val h38 = c.createContentAreaFlowFactory()
                val h39 = c.menuNavigationController.get()
                val h40 = ModuleProvides.provideContentTracker(c.playerModule)
                val h41 = c.assetPurchasedHolderProvider.get() as AssetPurchasedHolder
                val h42 = c.assetDetailsHelper.get()
                val h43 = c.authNavigationHolder.get()
                val h44 = c.createPromoUseCase()
                val h45 = c.autoPlayTrailerPreferencesProvider.get() as AutoPlayTrailerPreferences
                val h46 = c.createRemoteConfig()
                val h47 = c.createDispatcher()
                val h48 = c.createMeasurementHelper()
                val h49 = c.pinnedMenuListenerProvider.get() as PinnedMenuListener
                val h50 = m.createPlaybackSource()
                val h51 = c.createSecurityModeUseCase()
                val h52 = PreviewMapper()
                val h53 = c.createCastCacheUseCase()
                val h54 = c.parentalControlVisibilityProvider.get() as ParentalControlVisibility
                SportEventDetailsViewModel(
                    h1, h2, h3, h4, h5, h6, h7, h8, h9, h10, h11, h12, h14, h15, h16, h17, h18, h19, h20,
                    h21, h22, h23, h24, h25, h26, h27, h28, h29, h30, h31, h32, h33, h34, h35, h36, h37,
                    h38, h39, h40, h41, h42, h43, h44, h45, h46, h47, h48, h49, h50, h51, h52, h53, h54
                )
            }

            // Start page settings. It takes the start page preferences, a fresh k4_2 and an
            // AnalyticsManager.
            68 -> {
                val h1 = TvPlaybackDependencies.savedStateHandle(m)
                val h2 = c.resourcesProviderProvider.get() as ResourcesProvider
                val h3 = c.startPagePreferencesProvider.get() as StartPagePreferences
                val h4 = c.userTypeProviderProvider.get() as UserRoleChecker
                val h5 = c.authStorageProvider.get() as AuthInMemoryStorage
                val h6 = c.placeholder.get()
                val h7 = c.createContentAreaFlowFactory()
                val h8 = c.menuNavigationController.get()
                val h9 = k4_2(8)
                val h10 = c.analyticsManagerProvider.get() as AnalyticsManager
                StartPageViewModel(h1, h2, h3, h4, h5, h6, h7, h8, h9, h10)
            }

            // Payment submission step. It combines the package row presenter, a payment method and
            // payment flow, the app.flow2 failure mapper object and resources.
            69 -> {
                val h1 = TvPlaybackDependencies.savedStateHandle(m)
                val h2 = c.packageRowPresenter()
                val h3 = c.userTypeProviderProvider.get() as UserTypeProvider
                val h4 = c.authStorageProvider.get() as AuthInMemoryStorage
                val h5 = c.placeholder.get()
                val h6 = c.createContentAreaFlowFactory()
                val h7 = c.menuNavigationController.get()
                val h8 = c.createPaymentMethod()
                val h9 = c.createPaymentFlow()
                val h10 = SubscriptionFailureMapper
                val h11 = c.resourcesProviderProvider.get() as ResourcesProvider
                SubmitPaymentViewModel(h1, h2, h3, h4, h5, h6, h7, h8, h9, h10, h11)
            }

            // Subscription callback view model. It receives the base auth use case and the IO
            // dispatcher.
            70 -> {
                val h1 = c.createAuthBaseUseCase()
                AppComponent.coreModuleOf(c)
                val defaultDispatcher = Dispatchers.Default
                val h4 = Dispatchers.IO
                // Dagger's check throws NullPointerException if the dispatcher were null.
                // Dispatchers.IO is passed on only after this check.
                Preconditions.checkNotNullFromProvides(h4)
                SubscriptionCallbackViewModel(h1, h4)
            }

            // Subscription details screen. It takes the promo and promo-details repositories, the
            // content area repository, billing, the subscription source, promo banners and deep
            // linking.
            71 -> {
                val s1 = c.createPromoRepo()
                val s2 = c.createPromoDetailsRepo()
                val s3 = c.contentAreaRepositoryProvider.get() as ContentAreaRepository
                val s4 = c.billingUseCase()
                val s5 = c.subscriptionManagerProvider.get() as LiveChannelsSource
                val s6 = c.promoBannerManagerProvider.get() as PromoBannerManager
                val s7 = c.deepLinkHandleUseCase.get()
                val s8 = c.userTypeProviderProvider.get() as UserRoleChecker
                val s9 = c.authStorageProvider.get() as AuthInMemoryStorage
                val s10 = c.placeholder.get()
                val s11 = c.createContentAreaFlowFactory()
                val s12 = c.menuNavigationController.get()
                SubscriptionDetailsViewModel(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12)
            }

            // Deprecated subscription list. The shared contentAreaFlowFactory is passed as
            // currentContentAreaProvider.
            72 -> {
                SubscriptionListViewModel(
                    subscriptionManager = c.subscriptionManagerProvider.get() as LiveChannelsSource,
                    deprecatedSubscriptionListUseCase = c.createSubscriptionListDataUseCase(),
                    filterSubscriptionsForBlockedUserUseCase = c.subscriptionItemFilter.get(),
                    checkUserBlockedUseCase = c.createSubscriptionUseCase(),
                    userTypeProvider = c.userTypeProviderProvider.get() as UserTypeProvider,
                    authInMemoryStorage = c.authStorageProvider.get() as AuthInMemoryStorage,
                    userTypeResourcesProvider = c.placeholder.get(),
                    currentContentAreaProvider = c.createContentAreaFlowFactory(),
                    menuNavigationController = c.menuNavigationController.get()
                )
            }

            // More-content list for a subscription. The resources provider only feeds
            // AssetFormatter and is not passed on its own.
            73 -> {
                val savedState = TvPlaybackDependencies.savedStateHandle(m)
                val moreContentCache = c.subscriptionContentAreaRepositoryProvider.get() as SubscriptionContentAreaRepository
                val resourceProvider = c.resourcesProviderProvider.get() as ResourcesProvider
                val assetFormatter = AssetFormatter(resourceProvider)
                val userRoleChecker = c.userTypeProviderProvider.get() as UserRoleChecker
                val authInMemoryStorage = c.authStorageProvider.get() as AuthInMemoryStorage
                val placeholder = c.placeholder.get()
                val contentAreaFlowFactory = c.createContentAreaFlowFactory()
                val menuNavigationController = c.menuNavigationController.get()
                SubscriptionMoreContentViewModel(
                    savedState,
                    moreContentCache,
                    assetFormatter,
                    userRoleChecker,
                    authInMemoryStorage,
                    placeholder,
                    contentAreaFlowFactory,
                    menuNavigationController
                )
            }

            // Tariff selection. It receives both failure mappers: the injected
            // failure.SubscriptionFailureMapper and the app.flow2 object.
            74 -> {
                val ha = TvPlaybackDependencies.savedStateHandle(m)
                val hb = c.productPackagesUseCase()
                val hc = c.failureOrderResultMapperProvider.get() as failure.SubscriptionFailureMapper
                val hd = SubscriptionFailureMapper
                TariffSelectionViewModel(ha, hb, hc, hd)
            }

            // Unsubscribe promo screen. It takes a promo adapter, resources and the shared five.
            75 -> {
                val ha = c.createPromoAdapter()
                val hb = c.resourcesProviderProvider.get() as ResourcesProvider
                val hc = c.userTypeProviderProvider.get() as UserRoleChecker
                val hd = c.authStorageProvider.get() as AuthInMemoryStorage
                val he = c.placeholder.get()
                val hf = c.createContentAreaFlowFactory()
                val hg = c.menuNavigationController.get()
                UnsubscribePromoViewModel(ha, hb, hc, hd, he, hf, hg)
            }

            // VOD playback controls. It takes the saved state, analytics, button-click holder,
            // playback data holder and the control glue timer manager.
            76 -> {
                val hb = TvPlaybackDependencies.savedStateHandle(m)
                val hc = c.analyticsManagerProvider.get() as AnalyticsManager
                val hd = c.remotePlaybackControlButtonTypeClickHolder.get()
                val he = c.playbackDataHolder.get()
                val hf = c.controlGlueTimerManagerProvider.get() as ControlGlueTimerManager
                VideoPlaybackControlGlueViewModel(hb, hc, hd, he, hf)
            }

            // VOD playback screen. ib only feeds ic and hs only feeds ht, so neither appears in
            // the call. The locals jump from ie to ig because if is a Kotlin keyword and cannot be
            // used as a name.
            77 -> {
                val companion = VodPlaybackVideoViewModel.Companion
                val hb = TvPlaybackDependencies.savedStateHandle(m)
                val hc = c.lastLocationHandlerProvider.get() as LastLocationTracker
                val hd = c.playableInfoRepositoryProvider.get() as PlayableInfoRepository
                val he = c.assetRepositoryProvider.get() as AssetRepository
                val hf = c.createSubscriptionOrderHandler()
                val hg = c.packagesRepo.get()
                val hh = c.featureToggleManagerProvider.get() as FreeAccessRepository
                val hi = c.balanceUseCase()
                val hj = c.playbackSessionStoreProvider.get() as TVPlaybackSessionStore
                val hk = c.userTypeProviderProvider.get() as UserRoleChecker
                val hl = c.authStorageProvider.get() as AuthInMemoryStorage
                val hm = c.placeholder.get()
                val hn = c.createContentAreaFlowFactory()
                val ho = c.menuNavigationController.get()
                val hp = c.connectionMonitor.get()
                val hq = c.remotePlaybackControlButtonTypeClickHolder.get()
                val hr = PlayerDebugDataStore(c.contextModule.context)
                val hs = c.screenCaptureProtectionProvider.get()
                val ht = MultiHandler(hs, 15)
                val hu = c.analyticsManagerProvider.get() as AnalyticsLogger
                val hv = c.deviceIdProviderProvider.get() as DeviceIdProvider
                val hw = c.userSessionStateProvider.get() as UserSessionState
                val hx = c.vodPlaybackConfig.get()
                val hy = c.resourcesProviderProvider.get() as ResourcesProvider
                val hz = c.createMenuLoader()
                val ia = c.createVodPlaybackHelper()
                val ib = c.assetRepositoryOldProvider.get() as AssetSourceRepository
                // The content group use case is built over the older asset repository provider,
                // cast to AssetSourceRepository.
                val ic = ContentGroupUseCase(ib)
                val id = c.playbackAssetUseCase()
                val ie = c.playbackDataHolder.get()
                val ig = c.autoPlayNextMovieManager.get()
                val ih = c.createContentAreaRepository()
                val ii = PlaybackDataFactory
                val ij = c.createRelatedUseCase()
                val ik = c.createPlaybackDataFactory()
                val il = c.createVodAssetStorage()
                val im = c.assetStoreUseCase()
                VodPlaybackVideoViewModel(
                    hb, hc, hd, he, hf, hg, hh, hi, hj, hk, hl, hm, hn, ho, hp, hq, hr, ht, hu, hv, hw, hx,
                    hy, hz, ia, ic, id, ie, ig, ih, ii, ij, ik, il, im
                )
            }

            // VOD player content rows. As in branch 4, two adapters are built, one from the
            // repository alone and one from an image mapper and the repository, and both are
            // passed.
            78 -> {
                val hb = ModuleProvides.provideContentTracker(c.playerModule)
                val hc = c.userTypeProviderProvider.get() as UserTypeProvider
                val hd = c.authStorageProvider.get() as AuthInMemoryStorage
                val he = c.placeholder.get()
                val hf = c.createContentAreaFlowFactory()
                val hg = c.menuNavigationController.get()
                val hh = ModuleProvides.provideViewTracker(c.playerModule)
                val hi = c.vodRepositoryProvider.get() as VodRepository
                val hj = c.resourcesProviderProvider.get() as ResourcesProvider
                val hk = c.createAssetPreviewMapper()
                val hl = c.playbackDataHolder.get()
                val hm = c.createSeasonGridBuilder()
                val hn = c.createRemoteConfigFacade()
                val ho = c.gridScrollHelper()
                val hp = c.assetStorageRepositoryProvider.get() as AssetStorageRepository
                val hq = AssetStorageAdapter(hp)
                val hr = AssetImageMapper()
                val hs = c.assetStorageRepositoryProvider.get() as AssetStorageRepository
                val ht = AssetStorageAdapter(hr, hs)
                val hu = c.livePlayerContentEvent.get()
                VodPlayerContentViewModel(hb, hc, hd, he, hf, hg, hh, hi, hj, hk, hl, hm, ho, hq, ht, hu)
            }

            // VOD view model. It takes the same player settings, deep-link and seek collaborators
            // as branch 28, without saved state or playback events.
            79 -> {
                val hc = c.playerSettingsInteractor.get()
                val hd = c.deepLinkHandleUseCase.get()
                val he = c.seekBarManagerProvider.get() as SeekInLiveController
                VodViewModel(hc, hd, he)
            }

            // Indexes 80 to 85 hand this factory to a holder. Through it, each holder can reach
            // the component, the module and its own index.
            80 -> ConfigHolder(this)
            81 -> SessionHolder(this)
            82 -> CacheHolder(this)
            83 -> ClientHolder(this)
            84 -> RepositoryHolder(this)
            85 -> ServiceHolder(this)
            else -> throw AssertionError(providerIndex)
        }
    }
}
