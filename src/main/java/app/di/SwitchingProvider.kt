package app.di

import android.content.SharedPreferences
import android.net.NetworkCapabilities
import app.auth2.AuthRepository
import app.connection.ConnectionMonitor
import app.image2.Placeholder
import app.menu.state.MenuPreviewState
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.side_menu.manager.MenuCommunicationWithDetailManager as SideMenuManager
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import config.AppConfig
import landing.LandingPageState
import loader.LoaderStateHolder
import anonymous.AnonymousState
import app.user.UserSessionStore
import authdialog.AuthRightSideDialogDataStore as AuthTypeHolder
import backnavigation.LoginNeedBackState
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.navigation.playback.LivePlaybackNavigator
import com.ixdezo.tv.navigation.playback.VodPlaybackNavigator
import com.ixdezo.tv.ui.main.home.menu.MenuZapper
import login.LoginView
import loginstate.LoginStateHolder
import tv.menu.area.ContentAreaMenuMapper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import ui.trailer.TrailerStateHolder
import com.ixdezo.tv.ui.details.assetDetails.util.TrailerLastLocationActionManager
import trailerlocation.TrailerLastLocationHolder
import com.selletix.presentation.tv.core.xml.transferred.util.UserLogger
import kotlinx.coroutines.CoroutineScope
import playback.state.PlaybackDataHolder
import app.vast.model.PlaybackEventHolder
import app.menu.state.MenuLastPositionHolder
import app.locale.LocalePreferenceStore
import app.logging4.MessageLogger
import app.row.ContentAreaHolder
import com.lordeLio.server_info.ServerInfoManager
import com.lordeLio.server_info.ServerParamsImpl
import com.brimetec.data.network.SimpleServerChecker
import session.AppSessionManager
import android.content.pm.ApplicationInfo
import activities.ActivityClassProvider
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.util.QrCodeLogoutManager
import perf.LogcatTraceSink
import perf.PerfTracer
import perf.SystraceSink
import tips.TipsDataHolder
import payment.PaymentState
import app.access.FreeAccessRepository
import app.dependency.EpgChannelMapper
import subscription.cart.SubscriptionItemFilter
import app.firebase.FamilyPackageConfigProvider
import app.firebase.FirebaseModuleBox
import app.firebase.SuperPriorityPackagesProvider
import app.subscription.SubscriptionFailureMapper
import app.subscription4.ConfigExpirationCache
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.HomeLoaderManager
import analytics2.AnalyticsLogger
import app.cache.asset.AssetCache
import app.cache.source.SourceCacheLoader
import app.deeplink.DeepLinkValidator
import app.deeplink.StateEmitter
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.DeepLinkHandleUseCase
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl
import com.selletix.presentation.tv.packages.core.subscription.promo.catfish.data_store.PromoCatfishBannerDataStoreImpl
import com.ixdezo.tv.ui.main.browser.menu.pinned_menu.PinnedMenuHolder
import tv.oneplusone.ui.menu.data.MenuStackDataRepositoryImpl
import app.adapters.GridRowWidgetFactory
import app.image2.UserRoleChecker
import app.logging.Logger2
import auth.AuthInMemoryStorage
import com.brimetec.data.filter.FiltersRepositoryImpl
import com.brimetec.data.local.ProfileManager
import com.brimetec.data.network.wildfire.WFSession
import com.lordeLio.dto.filters.mapper.CompilationQuickFilterMapper
import com.lordeLio.dto.filters.mapper.FilterMapper
import com.lordeLio.dto.filters.mapper.SortingMapper
import com.lordeLio.dto.profile.mapper.TVUserAvatarUrlResolver
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import app.preview2.PreviewDelegateBase
import app.ui.preview.ViewWidthSync
import rows.PromoRow
import rows.GenreRow
import rows.SearchRow
import rows.FeaturedRow
import rows.ChannelRow
import app.epg2.EpgDayWidgets
import app.epg2.EpgRowBinder
import app.ui.binding.IncludedLayoutBinding
import app.ui.holder2.ChannelViewHolder
import app.viewholder.CastFrameLayoutViewHolder
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import solretix.PreviewViewHolder
import livehelper.LiveUiControlsHelper
import epg.channel.ChannelAdapterController
import app.epg2.ProgramsViewHolderFactory
import app.events.adapter.EventModel
import app.tv.recycler.ContentGroupList
import com.selletix.presentation.tv.playback.ui.live.playback.TVPlaybackSessionStore
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager
import app.errors.ErrorToastPresenter
import flavor.FlavorProvider
import app.device.DeviceIdProvider
import javax.inject.Provider
import profile.ProfileRepository
import resources.ResourcesProvider
import updatelog.UpdateFlowLogger
import app.prefs2.UserPrefsStore
import app.prefs2.PrefsMapStore
import app.livetv.watch.LiveWatchRepository
import app.state.StateHolder
import com.brimetec.data.local.LocalStorage
import com.brimetec.data.local.UserPrefsDecorator
import com.ixdezo.android.data.cache.invalidation.ClearCacheWithReasonListenerImpl
import remoteconfig.RemoteConfigWrapper
import ads.playerconfig.PlayerConfigFactory
import app.config.firebase.FirebaseModuleHolder
import app.player.plugin.PlayerPluginRegistry
import remote.FreeAccessApi
import app.payment.label.PaymentLabelMapper
import app.player.manifest.PlayerManifestMapper
import app.remoteconfig.types.RemoteConfigModule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdezo.config.firebase.module.RemoteConfigsHolder
import fallback.PlayerFallbackMapper
import mapper.PromoCatfishBannerLockedUpPeriodMapper
import com.brimetec.data.asset.repository.recommendation.AssetIsRecommendRemoteRepositoryImpl
import app.device.WildfireHeaders
import app.fragments.FragmentFactory
import app.logging2.LogSenderFactory
import app.logging5.ElasticSearchReporter
import app.tv.navigation.NavigationController
import app.speedtest.SpeedTestLauncher
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import homenavigation.FallbackHomeContentNavigation
import app.restore.RestoreIntentHolder
import app.catchup.CatchupProgramMatcher
import com.selletix.popcornsdk.internetconnection.datastore.core.connectivity.LostConnectionDataStore
import app.subscription4.UploadRepository
import com.lordeLio.util.configuration_tv.Configuration
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.AnalyticsNavigationEventListener
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper
import com.selletix.presentation.tv.core.xml.transferred.util.TvUtils
import initializer.FlipperInitializer
import internet.InternetConnectionMonitor
import logger.ConsoleLogger
import navigation.NavigationEventDataHolder
import perf.Tracer
import tips.CloseTipsDataHolder
import tracing.AppFlowTracerHolder
import tvconfig.TvConfigListener
import gridmedia.GridChannelStreamManager
import com.ixdezo.tv.cache.PlaybackEventBuffer
import androidx.room.Room
import recommendations.RecommendationsManager
import com.brimetec.data.search.local.SearchLocalSource
import com.brimetec.data.search.local.SearchTvHistoryDB
import history.CheckOutdatedHistoryUseCase
import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.manager.AutoPlayNextMovieTimeManager
import com.ixdezo.android.data.storage.db.asset.AssetsDb
import com.brimetec.data.content.ContentAreaTvRepositoryImpl
import com.brimetec.data.content.local.ContentAreaDB
import com.brimetec.data.content.local.ContentAreaEntityMapper
import com.brimetec.data.content.local.ContentAreaLocalStorage
import com.brimetec.data.content.remote.ContentAreaRemoteStorage
import com.lordeLio.dto.area.mapper.ContentAreaMapper
import adapters.ResponseAdapterFactory
import app.remote.ContentApi
import profile.SessionProfileRepository
import com.lordeLio.network.api.KyivstarAuthApi
import app.session.UnauthorizedRecoveryHandler
import com.lordeLio.dto.account_settings.mapper.ProfileSettingsMapper
import com.lordeLio.interceptor.WFHeaderInterceptor
import com.lordeLio.network.request.RequestBodyCreator
import com.lordeLio.util.http_client.Cookies
import com.lordeLio.util.serialization.PackUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import com.brimetec.data.asset.AssetSourceRepository
import com.ixdezo.android.domain.model.types.DeviceType
import com.lordeLio.dto.assets.mapper.EventChannelInfoResponseMapper
import com.lordeLio.dto.assets.mapper.MinimalPriceResponseMapper
import com.lordeLio.dto.assets.mapper.ParentalRatingResponseMapper
import com.lordeLio.dto.assets.mapper.ParticipantResponseMapper
import com.lordeLio.dto.assets.mapper.PaymentLabelResponseMapper
import com.lordeLio.dto.assets.mapper.sport.SportEventMinimalPriceProductMapper
import com.lordeLio.dto.assets.mapper.sport.SportEventPaymentLabelMapper
import com.lordeLio.dto.assets.mapper.sport.SportEventResponseMapper
import com.lordeLio.dto.purchase.mapper.OrderMapper
import com.lordeLio.dto.purchase.mapper.ProductTypeMapper
import tv.oneplusone.ui.menu.data.db.MenuDB
import com.brimetec.data.content.ProductContentAreaMapper
import com.brimetec.data.network.wildfire.mapper.asset.AssetResponseMapper
import com.brimetec.data.provider.superpower.SuperpowerDayProvider
import com.brimetec.data.repository.SubscriptionContentAreaRepositoryImpl
import com.lordeLio.dto.content.mapper.ContentGroupInfoMapper
import app.user.UserSession
import com.brimetec.data.repository.TierUpsellRepository
import app.state3.CountOfSeriesModel
import app.tv.assets.ProgramInfoFormatter
import app.tv.assets.RatingFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timezone.TimeZoneProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.ixdezo.tv.firestore.repository.decrease_speed.TVDecreaseSpeedFirestoreRepositoryImpl
import com.selletix.presentation.tv.core.xml.transferred.domain.experiment.decrease_speed.DecreaseSpeedExperimentUseCase
import remote.playback.RemoteDataParser
import tv.oneplusone.firestore.core.gateway.FirestoreCollectionGateway
import analytics2.AnalyticsTracker
import analytics2.SucceedPurchaseAnalyticsManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.selletix.presentation.tv.core.xml.transferred.analytics.usecase.TierPromotionViewLogState
import firebase.FirebaseLogger
import firebase.FirebaseTracker
import remote.RemotePlaybackControlButtonTypeClickHolder
import asset.AssetRepository
import com.brimetec.data.repository.SubscriptionContentAreaRepository
import content.banner.LiveChannelsSource
import repository.LiveAreaRepository
import app.locale.BaseLocaleStore
import locale.AppLanguageProvider
import com.ixdezo.tv.cache.ContentCacheManager
import com.ixdezo.tv.ui.auth.login.utils.data_store.proto_data_store.AuthRightSideDialogDataStoreImpl
import com.ixdezo.config.firebase.logging.FirebaseConfigLogger
import com.brimetec.data.live.ContentGroupLiveChannelsUseCase
import com.brimetec.data.live.ChannelsContentGroupUseCase
import debug.AdsUpsellMockPreferences
import debug.TestPaymentsPreferences
import app.device3.DeviceEnvironment
import app.imageloading.ContextHolder
import com.ixdezo.tv.ui.main.browser.ContentAreaFragmentFactory
import settings.SettingsFragmentFactory
import searchhistory.SearchHistoryStore
import restorestate.RestoreState
import app.payment.dialog.PaymentDialogNavigator
import fragmentresult.FragmentResultMapper
import subscriptionfragment.SubscriptionFragmentFactory
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import app.home.background.CarouselViews
import com.ixdezo.tv.ui.settings.preferences.startpage.StartPagePreferences
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
import datastore.RequestQueue
import ui.datastore.AppPreferencesStore
import resources.ResourceProvider
import subscriptiondialogs.DialogFactory
import resultmapping.ResultMapper
import na0.BuildConfigProvider
import purchase.PurchaseGateway
import tv.oneplusone.feature.banners.remote_config.CatfishBannerAvailabilityChecker
import drmdata.DrmDataProvider
import manufacturer.Manufacturer
import cachestate.ContentGroupCacheStateHolder
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
import com.brimetec.data.local.PromoBannerPrefs
import com.selletix.presentation.tv.promo.api.banner.AreaBannerPreviewFactory
import app.order.OrderCache
import vod.VodRepository
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl
import app.preview2.WidgetDelegate
import capabilities.CapabilitiesSource
import app.worker.AppWorkerFactory
import com.selletix.presentation.tv.core.xml.transferred.player.vast.cache.VideoPreloadWorker
import androidx.work.ListenableWorker
import app.connection.IncidentStorage
import app.reporting.ErrorReporter
import com.selletix.popcornsdk.internetconnection.core.worker.InternetConnectionLogUploadWorker
import com.selletix.presentation.tv.core.xml.transferred.ui.recommendations.RecommendationsUpdateWorker
import app.subscription4.SessionDependencies
import authstate.ObserveAuthStateChange
import orders.PromoOrderRepository
import app.pincode.PinCodeRepository
import com.ixdezo.android.data.feature.asset.AssetRepositoryImpl
import app.live.epg2.LiveRepository
import app.build.config.ReleaseHelper
import com.brimetec.data.repository.remote.CompilationRemoteRepository
import com.brimetec.data.login.LoginSourceRepository
import contentarea.ContentAreaRepository
import tv.oneplusone.player.core.preferredlanguage.PreferredLanguageDataStore
import initializer.Initializer
import initializer.PlayerConfigInitializer
import app.logging5.DataProviderHolder
import timber.log.Timber
import upsell.AdFreeUpsellBreaksHolder
import rk.PromoLocalRepositoryImpl
import com.selletix.feature.shared.promo_decorator.repository.RemotePromoUiDataRepository
import promoapi.PromoUiApi
import nk.StoredTimeCacheAvailability
import tv.oneplusone.feature.banners.data_store.PromoElementDataStoreImpl
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import rows.SeriesRow
import com.selletix.feature.tv.playback.settings.core.repository.PlaybackSettingsStore
import storage.SettingsHolder
import com.selletix.feature.tv.updater.core.SoftUpdateCounter
import rows.WatchlistRow
import rows.RecentRow
import rows.HistoryRow
import rows.PromoZoneWidget
import rows.TvAreaBannerAdapter
import widget.list.ListWidget
import contentarea.ContentAreaCache
import content.group.asset.ContentGroupAssetPreviewCache
import live.cache.ContentGroupLoader
import live.cache.LiveChannelCache
import repository.ChannelRepositoryImpl
import app.empty.DecoderInfoFilter
import app.empty.EmptyMarker
import app.empty.PlayerHolder
import app.empty.SubtitleTrackSelector
import ads.playerconfig.DataSourceFactoryProvider
import app.firebase.MockedDrmLicenseMessageProvider
import app.access.PlayerDebugFlowHolder
import com.ixdezo.tv.ui.settings.preferences.player.PlayerDebugDataStore
import tv.oneplusone.player.core.helpers.manifest.ManifestStrategySelector
import app.playback.live.SeekInLiveController
import app.playback.seek.SeekState
import app.vod2.VodPlayableInfoSource
import com.selletix.presentation.tv.playback.ui.player.lastlocation.LastLocationTracker
import app.moreinfo.VodControlPanelMapper
import sport.grid.mapper.SportEventControlPanelMapper
import app.playback.presentation.PlayButtonStateMapper
import formatting.ContentFormatter
import session.UserSessionManagerImpl
import com.selletix.feature.tv.packages.core.repository.SubscriptionRepositoryImpl as ProductRepository
import usecase.OrderPreconditionUseCase
import domain.mapping.SubscriptionPackageMapper
import domain.mapping.SubscriptionPresenceMapper
import domain.mapping.PriceFormatter
import duration.ProductDurationMapper
import service.holder.ServiceHolder
import app.payment.PaymentClient
import config.ServerConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.scroll.physics.DirectionalScrollStrategy
import app.scroll.physics.HorizontalScrollStrategy
import app.scroll.physics.FlingScrollPhysics
import app.scroll.physics.SlowScrollPhysics
import app.scroll.physics.VerticalScrollStrategy
import com.selletix.storage.tv.asset.core.repository.AssetStorageRepositoryImpl
import com.selletix.storage.tv.asset.core.db.AssetDatabase
import dao.AssetMemoryDao

/**
 * Builds the object of one binding of the application component, chosen by [providerIndex]. The
 * arguments come from the component's other providers and modules. [variant] is the wrapping the
 * component asked for (1 for the scoped fields it wraps in DoubleCheck or SingleCheck, 0 otherwise).
 */
class SwitchingProvider(
    @JvmField val component: AppComponent,
    val providerIndex: Int,
    val variant: Int
) : Provider<Any> {

    override fun get(): Any {
        val c = component
        return when (providerIndex) {
            0 -> {
                // The application's preferences file, as the app module provides it.
                c.contextModule.context.getSharedPreferences("main", 0)
            }

            // Events go to Firebase Analytics through the tracker; user properties straight to it.
            1 -> {
                val analytics = FirebaseAnalytics.getInstance(c.contextModule.context)
                val va = FirebaseTracker().apply { analyticsTracker = AnalyticsTracker(analytics) }
                val vb = c.navigationEventDataHolderProvider.get() as NavigationEventDataHolder
                val vc = c.remotePlaybackControlButtonTypeClickHolder.get()
                val vd = c.playbackEventHolder.get()
                val ve = c.tierPromotionViewLogState.get()
                AnalyticsLogger(va, FirebaseLogger(analytics), vb, vc, SucceedPurchaseAnalyticsManager(va), vd, ve)
            }

            6 -> PaymentState()

            11 -> {
                val va = c.assetRepositoryProvider.get() as AssetRepository
                val vb = c.subscriptionContentAreaRepositoryProvider.get() as SubscriptionContentAreaRepository
                LiveChannelsSource(va, LiveAreaRepository(vb), vb)
            }

            15 -> ResourcesProvider(c.contextModule.context)

            21 -> TVUserAvatarUrlResolver()

            24 -> {
                val va = c.sharedPreferencesProvider.get() as SharedPreferences
                DeviceIdProvider(va)
            }

            25 -> ProfileManager(c.contextModule.context)

            32 -> DrmDataProvider()

            // The session's local store: the user and its prefs, the live channels and the promo order.
            33 -> {
                val va = c.userPrefsDecoratorProvider.get() as UserPrefsDecorator
                val vb = c.sharedPreferencesProvider.get() as SharedPreferences
                LiveWatchRepository(va, PrefsMapStore(vb))
            }

            34 -> {
                val va = c.sharedPreferencesProvider.get() as SharedPreferences
                UserPrefsDecorator(UserPrefsStore(va))
            }

            37 -> {
                val va = c.profileManagerProvider.get() as ProfileManager
                LocalStorage(va)
            }

            38 -> {
                val va = c.profileRepositoryProvider.get() as ProfileRepository
                val vb = c.authStorageProvider.get() as AuthInMemoryStorage
                UserRoleChecker(va, vb)
            }

            47 -> {
                val va = RemoteConfigModule(PromoCatfishBannerLockedUpPeriodMapper(), FirebaseRemoteConfig.getInstance())
                RemoteConfigsHolder(va, PlayerFallbackMapper(), PlayerManifestMapper())
            }

            48 -> RemoteConfigWrapper()

            73 -> ClearCacheWithReasonListenerImpl()

            74 -> FamilyPackageConfigProvider(c.firebaseConfigManager())

            // The promo banners: their interaction count in the main preferences, the banners of the
            // component's banner provider, the user's promo orders (33) and the promo cooldown use cases.
            78 -> {
                val va = c.sharedPreferencesProvider.get() as SharedPreferences
                val vb = c.profileManagerProvider.get() as ProfileManager
                val vc = c.profileStorageProvider.get() as OrderCache
                val vd = c.promoOrderIdProviderProvider.get() as PaymentState
                PromoBannerManager(PromoBannerPrefs(va), vb, c.bannerProvider(), AreaBannerPreviewFactory, vc, vd,
                    c.promoDisplayUseCase(), c.promoCooldownUseCase())
            }

            91 -> PromoCatfishBannerLockedUpPeriodMapper()

            97 -> {
                val va = c.sharedPreferencesProvider.get() as SharedPreferences
                LocalePreferenceStore(va)
            }

            99 -> Manufacturer()

            100 -> BuildConfigProvider()

            // The VOD requests: the main API over the wildfire client, the request bodies of the server info (573).
            102 -> {
                val va = c.serverInfoManager.get()
                VodRepository(contentApi(wildfireClient(), va), RequestBodyCreator(va))
            }

            // The user session the asset preview mapper reads: the session store of provider 33.
            106 -> c.profileStorageProvider.get()

            107 -> PaymentLabelMapper(c.contextModule.context)

            110 -> MessageLogger()

            // The settings screens' preferences: the settings data stores, the analytics logger (1) and the resources.
            132 -> {
                val va = c.analyticsManagerProvider.get() as AnalyticsLogger
                StartPagePreferences(RequestQueue(c.contextModule.context), va, ResourceProvider(c.contextModule.context))
            }

            134 -> {
                val va = c.analyticsManagerProvider.get() as AnalyticsLogger
                AnimationSettingPreferencesImpl(RequestQueue(c.contextModule.context), va,
                    ResourceProvider(c.contextModule.context))
            }

            135 -> {
                val va = c.analyticsManagerProvider.get() as AnalyticsLogger
                AutoPlayTrailerPreferences(AppPreferencesStore(c.contextModule.context), va,
                    ResourceProvider(c.contextModule.context))
            }

            174 -> MenuPreviewState()

            175 -> PinnedMenuListener()

            180 -> HomeLoaderManager()

            // The home screen's navigator: the app's fragment factories, the navigation analytics of
            // providers 588 and 167, and the payment dialogs' router for the QR-code and order screens.
            185 -> {
                val va = c.profileManagerProvider.get() as ProfileManager
                val vb = c.restoreIntentHolderProvider.get() as RestoreIntentHolder
                val vc = c.navigationEventDataHolderProvider.get() as NavigationEventDataHolder
                val vd = c.analyticsNavigationEventListenerProvider.get() as AnalyticsNavigationEventListener
                HomeContentNavigation(c.contextModule.context, FragmentFactory(),
                    ContentAreaFragmentFactory(SettingsFragmentFactory(), va), SearchHistoryStore(), vb, RestoreState(),
                    vc, vd, PaymentDialogNavigator(), FragmentResultMapper(), SubscriptionFragmentFactory(),
                    c.crashHelper.get())
            }

            197 -> {
                val va = c.languageProviderProvider.get() as BaseLocaleStore
                val vb = c.analyticsManagerProvider.get() as AnalyticsLogger
                PromozoneManager(c.imageHelper.get(), va, CarouselViews(), vb)
            }

            199 -> FlavorProvider()

            202 -> Logger2

            205 -> ContentAreaHolder()

            206 -> ErrorToastPresenter()

            215, 216 -> GridRowWidgetFactory

            232 -> WidgetDelegate()

            262 -> ControlGlueTimerManager()

            263 -> {
                val va = c.sharedPreferencesProvider.get() as SharedPreferences
                val vb = c.featureToggleSourceProvider.get() as FreeAccessApi
                val vc = c.profileManagerProvider.get() as ProfileManager
                FreeAccessRepository(va, vb, vc, c.firebaseConfigManager())
            }

            303, 433 -> PlayerPluginRegistry(PlayerConfigFactory(FirebaseModuleHolder(c.firebaseConfigManager())))

            // The stream resolver loads a source address over its own client and plays where it leads.
            336 -> SourceCacheLoader(OkHttpClient())

            344 -> ConfigExpirationCache(c.firebaseConfigManager())

            359 -> CapabilitiesSource()

            391 -> AuthDataStoreImpl(c.contextModule.context)

            // The update downloader's storage provider: the context module over the application context.
            459 -> DeviceEnvironment(c.contextModule.context, 0.toShort())

            460 -> UpdateFlowLogger()

            463 -> {
                val va = c.wfSessionProvider.get() as WFSession
                FiltersRepositoryImpl(FilterMapper(), SortingMapper(), CompilationQuickFilterMapper(), va)
            }

            467 -> ContentGroupCacheStateHolder()

            474 -> StateHolder()

            // The user session the promo and subscription use cases read: the session store of provider 33.
            476 -> c.profileStorageProvider.get()

            480 -> app.state3.StateHolder().apply { state = CountOfSeriesModel.EMPTY }

            41 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)

            103 -> ProgramInfoFormatter(c.contextModule.context, RatingFormatter(), TimeZoneProvider(c.createRemoteConfigFacade()))

            // The user-password requests go through the session of provider 17.
            481 -> PurchaseGateway(c.wfSessionProvider.get() as WFSession)

            482 -> SubscriptionFailureMapper

            491 -> PromoCatfishBannerDataStoreImpl(c.contextModule.context)

            493 -> FirebaseModuleBox(c.firebaseConfigManager())

            // The catfish banner's remote-config check over the banner's data store (as 491 builds it).
            509 -> CatfishBannerAvailabilityChecker(PromoCatfishBannerDataStoreImpl(c.contextModule.context),
                c.analyticsTrackerProvider.get())

            511 -> {
                val va = c.failureUpaOrderResultMapperProvider.get() as SubscriptionFailureMapper
                val vb = c.resourcesProviderProvider.get() as ResourcesProvider
                failure.SubscriptionFailureMapper(va, vb)
            }

            528 -> SuperPriorityPackagesProvider(c.firebaseConfigManager())

            544 -> Placeholder()

            545 -> ConnectionMonitor(c.contextModule.context, NetworkCapabilities.TRANSPORT_WIFI,
                NetworkCapabilities.TRANSPORT_ETHERNET, NetworkCapabilities.TRANSPORT_CELLULAR)

            547 -> {
                val va = c.menuStackDataRepositoryProvider.get() as MenuStackDataRepositoryImpl
                val vb = c.homeContentNavigationProvider.get() as HomeRouterContract
                val vc = c.landingPageStateProvider.get() as LandingPageState
                val vd = c.homeLoaderManagerProvider.get() as LoaderStateHolder
                val ve = c.menuDataHolderProvider.get() as MenuPreviewState
                val vf = c.userTypeProviderProvider.get() as UserRoleChecker
                val vg = c.pinCodeCheckUseCase()
                val vh = c.loginRepositoryProvider.get() as AuthRepository
                val vi = c.appConfigProvider.get() as AppConfig
                val vj = c.sideMenuManagerProvider.get() as SideMenuManager
                MenuNavigationController(va, vb, vc, vd, ve, vf, vg, vh, vi, vd, vj)
            }

            552 -> {
                val va = c.createContentAreaRepository()
                val vb = c.pinnedMenuListenerProvider.get() as PinnedMenuListener
                val vc = c.menuDataHolderProvider.get() as MenuPreviewState
                val vd = c.profileManagerProvider.get() as ProfileManager
                val ve = c.pinnedMenuListenerProvider.get() as PinnedMenuListener
                val vf = c.contentAreaMenuConfigProvider.get() as ContentAreaMenuMapper
                MenuZapper(va, vb, vc, vd, ve, vf)
            }

            554 -> {
                val va = c.profileStorageProvider.get() as UserSessionStore
                val vb = c.resourcesProviderProvider.get() as ResourcesProvider
                val vc = c.authStorageProvider.get() as AuthInMemoryStorage
                val vd = c.menuDataHolderProvider.get() as MenuPreviewState
                ContentAreaMenuMapper(va, vb, vc, vd)
            }

            555 -> {
                val va = c.loginViewProvider.get() as LoginView
                val vb = c.profileStorageProvider.get() as UserSessionStore
                val vc = c.livePlaybackNavigatorProvider.get() as LivePlaybackNavigator
                val vd = c.vodPlaybackNavigatorProvider.get() as VodPlaybackNavigator
                val ve = c.homeLoaderManagerProvider.get() as LoaderStateHolder
                val vf = c.loginNeedBackStateProvider.get() as LoginNeedBackState
                val vg = c.anonymousStateProvider.get() as AnonymousState
                val vh = c.menuZapper.get()
                val vi = c.authTypeHolderProvider.get() as AuthTypeHolder
                val vj = c.loginStateHolderProvider.get() as LoginStateHolder
                val vk = c.menuNavigationController.get()
                val vl = c.menuDataHolderProvider.get() as MenuPreviewState
                AuthNavigationHolder(va, vb, vc, vd, ve, vf, vg, vh, vi, vj, vk, vl)
            }

            // The home screen's login navigator, which the auth navigation holder at 555 drives.
            556 -> LoginView(c.crashHelper.get(), c.mainNavigatorProvider.get() as NavigationController)

            // The playback screens' navigators, each with its own payment dialogs' router.
            557 -> LivePlaybackNavigator(c.contextModule.context, c.crashHelper.get(), DialogFactory(), ResultMapper(),
                PaymentDialogNavigator())

            558 -> VodPlaybackNavigator(c.contextModule.context, c.crashHelper.get(), DialogFactory(), ResultMapper(),
                PaymentDialogNavigator())

            563 -> HomeBackgroundHelper()

            564 -> TrailerStateHolder()

            565 -> TrailerLastLocationActionManager()

            566 -> PlaybackDataHolder()

            567 -> PlaybackEventHolder()

            569 -> MenuLastPositionHolder()

            571 -> {
                val va = c.profileStorageProvider.get() as UserSessionStore
                PinnedMenuHolder(va)
            }

            573 -> {
                val va = c.sharedPreferencesProvider.get() as SharedPreferences
                val vb = c.resourcesProviderProvider.get() as ResourcesProvider
                ServerInfoManager(va, ServerParamsImpl(vb))
            }

            574 -> SimpleServerChecker()

            575 -> AppSessionManager()

            576 -> {
                // Traces are recorded in debuggable builds only, to logcat and to systrace.
                val flags = c.contextModule.context.applicationInfo.flags
                val debuggable = (flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                PerfTracer(listOf(LogcatTraceSink(), SystraceSink()), debuggable)
            }

            577 -> ActivityClassProvider(c.contextModule.context)

            578 -> {
                val va = c.loginRepositoryProvider.get() as AuthRepository
                QrCodeLogoutManager(va)
            }

            579 -> TipsDataHolder()

            580 -> StateEmitter()

            581 -> {
                val va = c.assetCacheProvider.get() as AssetCache
                val vb = c.deepLinkStateEmitter.get()
                val vc = c.analyticsManagerProvider.get() as AnalyticsLogger
                DeepLinkHandleUseCase(va, vb, DeepLinkValidator(), vc)
            }

            // The asset cache the deep links read is the live repository (111), its one implementation.
            582 -> c.liveRepositoryProvider.get()

            583 -> SubscriptionItemFilter

            584 -> {
                val va = c.resourcesProviderProvider.get() as ResourcesProvider
                val vb = c.featureToggleManagerProvider.get() as FreeAccessRepository
                EpgChannelMapper(va, vb)
            }

            585 -> {
                val va = c.wfSessionProvider.get() as WFSession
                AssetIsRecommendRemoteRepositoryImpl(va)
            }

            496 -> {
                val va = c.wfSessionProvider.get() as WFSession
                TierUpsellRepository(va)
            }

            // The WorkManager instance of the application context, built on each invoke.
            153 -> ContextHolder(c.contextModule.context, 4)

            165 -> {
                val va = c.analyticsNavigationEventListenerProvider.get() as AnalyticsNavigationEventListener
                val vb = c.navigationEventDataHolderProvider.get() as NavigationEventDataHolder
                NavigationController(FragmentFactory(), CrashHelper(c.contextModule.context), va, vb)
            }

            167 -> {
                val va = c.analyticsManagerProvider.get() as AnalyticsLogger
                val vb = c.navigationEventDataHolderProvider.get() as NavigationEventDataHolder
                AnalyticsNavigationEventListener(va, vb)
            }

            586 -> CloseTipsDataHolder()

            434 -> GridChannelStreamManager()

            98 -> PlaybackEventBuffer()

            595 -> {
                val va = c.searchHistoryDbProvider.get() as SearchTvHistoryDB
                CheckOutdatedHistoryUseCase(SearchLocalSource(va))
            }

            602 -> Room.databaseBuilder(c.contextModule.context, SearchTvHistoryDB::class.java, "search_history.db").build()

            603 -> AutoPlayNextMovieTimeManager()

            604 -> TrailerLastLocationHolder()

            605 -> UserLogger(c.contextModule.context, c.coroutineScopeProvider.get() as CoroutineScope)

            606 -> {
                val va = c.profileStorageProvider.get() as UserSession
                val vb = TVDecreaseSpeedFirestoreRepositoryImpl(FirestoreCollectionGateway(FirebaseFirestore.getInstance(), RemoteDataParser()))
                DecreaseSpeedExperimentUseCase(va, c.firebaseConfigManager(), vb)
            }

            // The session's api: retrofit over the wildfire headers, at the server the info manager holds.
            17 -> wfSession(Cookies())

            75 -> LoginSourceRepository(
                c.localStorageProvider.get() as LocalStorage,
                c.profileManagerProvider.get() as ProfileManager,
                c.assetRepositoryProvider.get() as AssetRepository,
                c.contentAreaRepositoryProvider.get() as ContentAreaRepository,
                c.contextModule.context.contentResolver,
                {},
                c.wfSessionProvider.get() as WFSession,
                c.profileStorageProvider.get() as UserSession,
                c.createProfileMapper(),
                c.unauthorizedListenerProvider.get() as UnauthorizedRecoveryHandler,
                c.profileStorageProvider.get() as LiveWatchRepository,
                WFSession.Companion.Factory(::wfSession),
                ServerParamsImpl(c.resourcesProviderProvider.get() as ResourcesProvider),
                PromoBannerPrefs(c.sharedPreferencesProvider.get() as SharedPreferences),
                PreferredLanguageDataStore(c.contextModule.context),
            )

            600 -> PlayerConfigInitializer(c.contextModule.context, PlayerConfigFactory(FirebaseModuleHolder(c.firebaseConfigManager())))

            // The app's cache directory, made at the start (ContextHolder kind 5 makes it when missing).
            601 -> Initializer { ContextHolder(c.contextModule.context, 5).invoke() }

            // The soft-update launch counters, in the data store file ContextHolder's kind 0 names.
            517 -> SoftUpdateCounter(PreferenceDataStoreFactory.create(produceFile = { ContextHolder(c.contextModule.context, 0).invoke() as File }))

            71, 72, 351 -> {
                val va = c.localStorageProvider.get() as LocalStorage
                val vb = c.wfSessionProvider.get() as WFSession
                val vc = c.assetsDbProvider.get() as AssetsDb
                val productTypeMapper = ProductTypeMapper()
                val vd = SportEventResponseMapper(
                    SportEventMinimalPriceProductMapper(MinimalPriceResponseMapper(productTypeMapper)),
                    SportEventPaymentLabelMapper(PaymentLabelResponseMapper()), ParticipantResponseMapper(),
                    EventChannelInfoResponseMapper(), ParentalRatingResponseMapper(), productTypeMapper)
                AssetSourceRepository(va, OrderMapper(DeviceType.ANDROID_TV), vb, vc, vd)
            }

            182 -> MenuStackDataRepositoryImpl(
                Room.databaseBuilder(c.contextModule.context, MenuDB::class.java, "menu_stack.db").build())

            538 -> {
                val va = c.sharedPreferencesProvider.get() as SharedPreferences
                val vb = c.wfSessionProvider.get() as WFSession
                val productTypeMapper = ProductTypeMapper()
                val vc = AssetResponseMapper(PaymentLabelResponseMapper(), MinimalPriceResponseMapper(productTypeMapper),
                    productTypeMapper)
                SubscriptionContentAreaRepositoryImpl(ProductContentAreaMapper(), ContentGroupInfoMapper(), vc,
                    SuperpowerDayProvider(va), vb, c.firebaseConfigManager())
            }

            // Held in memory only: its contents never outlive the process.
            13 -> Room.inMemoryDatabaseBuilder(c.contextModule.context, AssetsDb::class.java)
                .fallbackToDestructiveMigration()
                .build()

            // The content-area repository the flows read is the device one (76).
            70 -> c.contentAreaTvRepositoryProvider.get()

            // The profile repository: the user store of provider 33 and the session of provider 17.
            92 -> SessionProfileRepository(c.profileStorageProvider.get() as UserSessionStore, c.wfSessionProvider.get() as WFSession)

            76 -> {
                val va = c.sharedPreferencesProvider.get() as SharedPreferences
                val vb = c.wfSessionProvider.get() as WFSession
                val db = Room.databaseBuilder(c.contextModule.context, ContentAreaDB::class.java, "content_area.db").build()
                ContentAreaTvRepositoryImpl(ContentAreaLocalStorage(db, ContentAreaEntityMapper(), va),
                    ContentAreaRemoteStorage(ContentAreaMapper(), vb))
            }

            // The recommendations manager the recommendation scheduler reads.
            147 -> RecommendationsManager(c.contextModule.context)

            587 -> {
                val va = c.tracerProvider.get() as Tracer
                AppFlowTracerHolder(c.firebaseConfigManager(), va)
            }

            588 -> NavigationEventDataHolder()

            589 -> FlipperInitializer(c.contextModule.context)

            590 -> InternetConnectionMonitor(c.contextModule.context)

            591 -> TvUtils(c.contextModule.context)

            592 -> {
                val va = c.elasticSearchHelperProvider.get() as ElasticSearchReporter
                TvConfigListener(va)
            }

            593 -> {
                val va = c.elasticSearchHelperProvider.get() as ElasticSearchReporter
                LogSenderFactory(va, ConsoleLogger())
            }

            594 -> {
                val va = c.sharedPreferencesProvider.get() as SharedPreferences
                val vb = c.deviceIdProviderProvider.get() as DeviceIdProvider
                val vc = c.profileManagerProvider.get() as ProfileManager
                Configuration(va, WildfireHeaders(vb, vc))
            }

            177 -> AuthRightSideDialogDataStoreImpl(c.contextModule.context)

            597 -> {
                val va = c.loginRepositoryProvider.get() as AuthRepository
                val vb = c.languageProviderProvider.get() as BaseLocaleStore
                val vc = c.clearCacheWithReasonListenerProvider.get() as ClearCacheWithReasonListenerImpl
                val vd = c.switchProfileListenerProvider.get() as PlaybackEventBuffer
                ContentCacheManager(c.createSubscriptionOrderHandler(), va, AppLanguageProvider(vb), vc, vd)
            }

            // App's auth-state watch: the session's collaborators, with the remote config module as the
            // settings it refreshes once the user properties are set (its refresh() fetches and activates).
            596 -> {
                val va = c.authStorageProvider.get() as AuthInMemoryStorage
                val vb = c.profileStorageProvider.get() as LiveWatchRepository
                val vc = c.coroutineScopeProvider.get() as CoroutineScope
                val vd = c.firebaseConfigSourceProvider.get() as RemoteConfigsHolder
                ObserveAuthStateChange(SessionDependencies(va, vb, vc, c.updateAllFirebaseUserPropertiesUseCase(),
                    c.decreaseSpeedExperimentUseCase.get(), vd.remoteConfig))
            }

            // Hilt's worker factory (App's workerConfiguration), as R8 merged it: app/worker/AppWorkerFactory finds a
            // worker's provider by the class name WorkManager asks for and builds the worker its index names; any
            // other worker (GlideImagesCachingWorker) WorkManager builds itself.
            599 -> AppWorkerFactory(mapOf(
                InternetConnectionLogUploadWorker::class.java.name to javax.inject.Provider { ProviderRef(this, 1) },
                RecommendationsUpdateWorker::class.java.name to javax.inject.Provider { ProviderRef(this, 2) },
                VideoPreloadWorker::class.java.name to javax.inject.Provider { ProviderRef(this, 3) },
            ))

            598 -> {
                val va = c.firebaseConfigSourceProvider.get() as RemoteConfigsHolder
                val vb = c.tvConfigListenerProvider.get() as TvConfigListener
                FirebaseConfigLogger(va.remoteConfig, vb)
            }

            609 -> {
                val va = c.subscriptionContentAreaRepositoryProvider.get() as SubscriptionContentAreaRepository
                ContentGroupLiveChannelsUseCase(va)
            }

            610 -> ChannelsContentGroupUseCase(c.contentGroupLiveChannelsUseCase.get())

            548 -> LandingPageState()

            // The menu's area lookup by id, over the content-area repository the menu reads (70).
            550 -> AppConfig(c.createContentAreaRepository())

            551 -> SideMenuManager()

            559 -> LoginNeedBackState()

            560 -> AnonymousState()

            562 -> LoginStateHolder()

            607 -> RemotePlaybackControlButtonTypeClickHolder()

            608 -> TierPromotionViewLogState()

            611 -> SpeedTestLauncher

            612 -> {
                val va = c.homeContentNavigationProvider.get() as HomeContentNavigation
                val vb = c.mainNavigatorProvider.get() as NavigationController
                FallbackHomeContentNavigation(va, vb)
            }

            613 -> TimeZoneProvider(c.createRemoteConfigFacade())

            614 -> RestoreIntentHolder()

            615 -> CrashHelper(c.contextModule.context)

            616 -> CatchupProgramMatcher()

            617 -> LostConnectionDataStore(c.contextModule.context)

            618 -> UploadRepository()

            619 -> TestPaymentsPreferences(c.contextModule.context)

            620 -> AdsUpsellMockPreferences(c.contextModule.context)

            // The grid screens' binders, which the grids and the player panels build their row and item widgets
            // over: the home grid's VOD content-group row (ContentGroupFactory's branch 25 inflates it) and its
            // VOD cards (item_grid_vod).
            621 -> listOf<PreviewDelegateBase>(
                presentation.rows.ContentGroupVodBinder(viewholder3.ContentGroupFactory(25)),
                app.widgets.CalveVioBinder { inflater, parent, _ ->
                    val view = inflater.inflate(com.kyivstar.tv.nonmarket.R.layout.item_grid_vod, parent, false)
                    viewholder2.CalveVioViewHolder(app.binding.GalleryAssetBinding.bind(view), view)
                },
                // The online TV area's channel rows (MediaComponentFactory's branch 26) and their channel cards.
                app.browser.ContentGroupRowPresenter(app.media.MediaComponentFactory(26)),
                app.widgets.ChannelOnlineTvBinder { inflater, parent, _ ->
                    val view = inflater.inflate(com.kyivstar.tv.nonmarket.R.layout.item_grid_channel_online_tv, parent, false)
                    app.ui.widget.ChannelOnlineTvViewHolder(app.ui.widget.ChannelOnlineTvBinding.bind(view), view)
                },
                // The home grid's channel rows (ConfigProvider's branch 25) and their channel cards (item_grid_channel).
                app.browser.ContentGroupChannelRowPresenter(app.storage3.ConfigProvider(25)),
                app.widgets.ChannelBaselineAdapter { inflater, parent, _ ->
                    val view = inflater.inflate(com.kyivstar.tv.nonmarket.R.layout.item_grid_channel, parent, false)
                    solretix.PreviewViewHolder(app.binding.ChannelItemBinding.bind(view), view)
                },
                // The "all" tile that ends a VOD row of ten or more, drawn on the VOD card's layout.
                app.widgets.ContentGroupVodAllBinder { inflater, parent, _ ->
                    val view = inflater.inflate(com.kyivstar.tv.nonmarket.R.layout.item_grid_vod, parent, false)
                    viewholder2.CalveVioViewHolder(app.binding.GalleryAssetBinding.bind(view), view)
                },
                // The show-more screen's one row: the group's items as a grid (ViewHolderFactory's kind 26).
                app.browser.FilterRowBinder { inflater, parent, _ ->
                    val binding = app.binding.ShowMoreRecyclerBinding.inflate(inflater, parent, false)
                    app.tv.binding.RecyclerCardHolder(binding, binding.root)
                },
                // The details screen's rows: the info panel's row (MediaComponentFactory's branch 24), the episodes' and
                // the seasons' rows (ItemViewHolderFactory's 26 and 27).
                app.browser.AssetInfoRowBinder(app.media.MediaComponentFactory(24)),
                app.browser.EpisodeRowBinder(viewholder.ItemViewHolderFactory(26)),
                app.browser.SeasonListRowBinder(viewholder.ItemViewHolderFactory(27)),
                // The details' cast-and-crew row (item_cast_and_crew_row, ContentGroupFactory's kind 24).
                app.browser.CastAndCrewRowPresenter(viewholder3.ContentGroupFactory(24))
            )

            // The focus frame is as wide as the focused item: no frame offset is given anywhere in the tree.
            622 -> ViewWidthSync(0)

            // The details screen's item widgets, each over its item binders. The info row's panel: item_asset_info_panel,
            // its control panel as the buttons' binding and its asset info as the texts' binding, as the binder reads them.
            623 -> PromoRow(listOf<PreviewDelegateBase>(
                app.tv.listeners.AssetInfoBinder(
                    ResourceProvider(c.contextModule.context),
                    c.userTypeProviderProvider.get() as UserRoleChecker,
                    c.authStorageProvider.get() as AuthInMemoryStorage,
                    app.preview2.PreviewViewFactory { inflater, parent, _ ->
                        val view = inflater.inflate(com.kyivstar.tv.nonmarket.R.layout.item_asset_info_panel, parent, false)
                            as androidx.constraintlayout.widget.ConstraintLayout
                        val panel = app.binding.DetailsBinding.bind(view.findViewById(com.kyivstar.tv.nonmarket.R.id.assetControlPanel))
                        val info = app.binding.AssetInfoBinding.bind(view.findViewById(com.kyivstar.tv.nonmarket.R.id.gridItemAssetInfo))
                        ui.button.ButtonGroupHolder(app.binding.ConstraintPanelBinding(view, panel, info, view), view)
                    }
                )
            ))

            // The other item widgets, as with 621 none of whose item binders is in the build: each starts with none.

            // The details' cast-and-crew row: a person's card (item_grid_cast_and_crew, its photo) and the empty card.
            624 -> GenreRow(listOf<PreviewDelegateBase>(
                app.castcrew.CastAndCrewGridAdapter(app.preview2.PreviewViewFactory { inflater, parent, _ ->
                    val view = inflater.inflate(com.kyivstar.tv.nonmarket.R.layout.item_grid_cast_and_crew, parent, false)
                    val binding = app.binding.IconLayoutBinding(view as android.widget.LinearLayout,
                        view.findViewById(com.kyivstar.tv.nonmarket.R.id.crewImage))
                    presenter.holder.ClickableCardHolder(binding, view)
                }),
                app.castcrew.CastAndCrewEmptyAdapter(app.preview2.PreviewViewFactory { inflater, parent, _ ->
                    val view = inflater.inflate(com.kyivstar.tv.nonmarket.R.layout.item_grid_empty, parent, false)
                    presenter.holder.FocusableCardHolder(app.ui.binding.SideMenuBinding.bindEmpty(view), view)
                })
            ))

            // The details' seasons row: a tile per season (item_player_grid_seasons_list).
            625 -> SearchRow(listOf<PreviewDelegateBase>(
                app.season.grid.SeasonGridWidgetAdapter(app.preview2.PreviewViewFactory { inflater, parent, _ ->
                    val view = inflater.inflate(com.kyivstar.tv.nonmarket.R.layout.item_player_grid_seasons_list, parent, false)
                    app.holders.SeasonGridViewHolder(app.binding.SeasonGridItemBinding.bind(view), view)
                })
            ))

            // The details' episodes row: an episode's card (grid_item_episode), the placeholder shown while a season
            // loads (grid_item_episode_placeholder) and the empty card (item_grid_empty).
            626 -> FeaturedRow(listOf<PreviewDelegateBase>(
                ui.episodegrid.EpisodeAdapter(app.preview2.PreviewViewFactory { inflater, parent, _ ->
                    val view = inflater.inflate(com.kyivstar.tv.nonmarket.R.layout.grid_item_episode, parent, false)
                    val binding = app.binding.ImageProgressBinding(view as android.widget.FrameLayout,
                        view.findViewById(com.kyivstar.tv.nonmarket.R.id.episodeFreeIndicator),
                        view.findViewById(com.kyivstar.tv.nonmarket.R.id.episodeImage),
                        view.findViewById(com.kyivstar.tv.nonmarket.R.id.episodeWatchIndicator),
                        view.findViewById(com.kyivstar.tv.nonmarket.R.id.episodeWatchProgress))
                    app.ui.row.ShelfViewHolder(binding, view, 1)
                }),
                ui.episodegrid.EpisodeDefaultAdapter(app.preview2.PreviewViewFactory { inflater, parent, _ ->
                    val view = inflater.inflate(com.kyivstar.tv.nonmarket.R.layout.grid_item_episode_placeholder, parent, false)
                    app.ui.row.ProgramViewHolder(app.ui.binding.SideMenuBinding.bindEpisodePlaceholder(view), view, 1)
                }),
                ui.episodegrid.EpisodeEmptyAdapter(app.preview2.PreviewViewFactory { inflater, parent, _ ->
                    val view = inflater.inflate(com.kyivstar.tv.nonmarket.R.layout.item_grid_empty, parent, false)
                    app.ui.row.TileViewHolder(app.ui.binding.SideMenuBinding.bindEmpty(view), view, 1)
                })
            ))

            627 -> LiveUiControlsHelper(c.playbackSessionStoreProvider.get() as TVPlaybackSessionStore)

            // The guide's channel column, the guide's programs and days (each row a text of its preview, in the
            // holder its list's adapter reads), and the events screen, over its item binders (none in the build
            // yet, as for 623-626).
            628 -> ChannelAdapterController(ChannelRow(listOf<PreviewDelegateBase>(
                EpgRowBinder(1, { it is EpgBasePreview.ChannelBasePreview }, { ChannelViewHolder(null, it, 0) }) {
                    (it as EpgBasePreview.ChannelBasePreview).name
                }
            )))

            629 -> ProgramsViewHolderFactory(listOf(
                EpgRowBinder(1, { it is EpgBasePreview.ProgramBasePreview.ProgramPreview }, {
                    CastFrameLayoutViewHolder(IncludedLayoutBinding.bind(it))
                }) { (it as EpgBasePreview.ProgramBasePreview.ProgramPreview).title },
                EpgRowBinder(2, { it is EpgBasePreview.ProgramBasePreview }, { PreviewViewHolder(null, it) }) {
                    (it as? EpgBasePreview.ProgramBasePreview.ProgramDayHeaderPreview)?.adapterDate.orEmpty()
                }
            ))

            631 -> EpgDayWidgets(listOf(
                EpgRowBinder(1, { it is EpgBasePreview.ProgramDaysPreview }, { PreviewViewHolder(null, it) }) {
                    (it as EpgBasePreview.ProgramDaysPreview).formattedDate
                }
            ))

            630 -> EventModel(ContentGroupList(listOf<PreviewDelegateBase>(app.events.adapter.EventCardDelegate())))

            // The brimetec network service of the component under the APIs it implements (the free-access toggle,
            // the content API, billing), and the repositories over it, each through its own constructor.
            14, 152, 478 -> c.wildfireNetworkServiceProvider.get()

            80 -> PromoOrderRepository(c.wildfireNetworkServiceProvider.get())

            190 -> PinCodeRepository(c.wildfireNetworkServiceProvider.get())

            465 -> CompilationRemoteRepository(c.wildfireNetworkServiceProvider.get())

            12 -> AssetRepositoryImpl(c.assetsDbProvider.get() as AssetsDb, c.wildfireNetworkServiceProvider.get(),
                c.profileStorageProvider.get() as LiveWatchRepository, c.globalDisposable, c.deviceInfoCollector())

            111 -> {
                val service = c.wildfireNetworkServiceProvider.get()
                LiveRepository(service, service, c.profileStorageProvider.get() as LiveWatchRepository,
                    c.assetsDbProvider.get() as AssetsDb, ReleaseHelper(), c.globalDisposable)
            }

            // The log reporter: no file names the log server, so it posts to the API server (see serverRetrofit);
            // the payload fields come from the active profile's data provider.
            28 -> ElasticSearchReporter(serverRetrofit(), DataProviderHolder(c.createMenuUseCase())) { Timber.d(it?.toString()) }

            30 -> AdFreeUpsellBreaksHolder()

            // The promo decorator's items from the promo API; no file names the promo service's address, so it
            // is asked at the API server (see serverRetrofit).
            81 -> RemotePromoUiDataRepository(serverRetrofit().create(PromoUiApi::class.java))

            87 -> PromoLocalRepositoryImpl()

            88 -> StoredTimeCacheAvailability()

            // The promo cooldowns' data store, in the file the context holder's kind 3 names.
            89 -> PromoElementDataStoreImpl(PreferenceDataStoreFactory.create {
                ContextHolder(c.contextModule.context, 3).invoke() as File
            })

            // The content-group rows bind through the grid's binder list (621), as the fragments' rows do.
            217 -> SeriesRow(c.gridBinderListProvider.get() as List<*>)

            268 -> {
                val va = c.playbackSpeedProviderProvider.get()
                val vb = c.coroutineScopeProvider.get() as CoroutineScope
                TVPlaybackSessionStore(va, PlaybackSettingsStore(SettingsHolder(c.contextModule.context)),
                    ResourceProvider(c.contextModule.context), PreferredLanguageDataStore(c.contextModule.context), vb)
            }

            // The home grid's item widgets, each over the grid's binder list (621), as the content-group rows (217).
            385 -> WatchlistRow(c.gridBinderListProvider.get() as List<*>)

            399 -> ChannelRow(c.gridBinderListProvider.get() as List<*>)

            401 -> {
                @Suppress("UNCHECKED_CAST")
                val items = c.gridBinderListProvider.get() as List<PreviewDelegateBase>
                PromoZoneWidget(c.promozoneManagerProvider.get() as PromozoneManager, ArrayList(items))
            }

            403 -> RecentRow(c.gridBinderListProvider.get() as List<*>)

            410 -> {
                @Suppress("UNCHECKED_CAST")
                val items = c.gridBinderListProvider.get() as List<PreviewDelegateBase>
                TvAreaBannerAdapter(items)
            }

            424 -> ListWidget(c.gridBinderListProvider.get() as List<*>)

            429 -> HistoryRow(c.gridBinderListProvider.get() as List<*>)

            // The content cache manager's caches: the content areas of the device repository (76), and the
            // content groups' asset previews from the session through the preview mapper. The security mode
            // use case casts 466 to the content-group repository it implements.
            464 -> ContentAreaCache(c.contentAreaTvRepositoryProvider.get() as ContentAreaRepository)

            466 -> ContentGroupAssetPreviewCache(c.wfSessionProvider.get() as WFSession, c.contentUiMapper())

            // A second asset-preview cache of the same kind, held apart from 466's pages.
            471 -> ContentGroupAssetPreviewCache(c.wfSessionProvider.get() as WFSession, c.contentUiMapper())

            // The live channel caches: the groups' paged channels, and the groups' channels in the assets
            // database, loaded through the content API (the content-group repository's API) and traced by 587.
            343 -> ContentGroupLoader()

            349 -> {
                val va = c.assetsDbProvider.get() as AssetsDb
                val vb = c.remoteContentGroupRepositoryProvider.get() as remote.ContentApi
                val vc = c.liveRepositoryProvider.get() as LiveRepository
                val vd = c.appFlowTracerHolderProvider.get() as AppFlowTracerHolder
                LiveChannelCache(ChannelRepositoryImpl(va), vb, vc, vd)
            }
            // The live seek steps: no file in the tree gives them, so these take the thresholds of the
            // controller's own example (1000 and 3000 ms) with steps of 10, 30 and 60 seconds.
            265 -> SeekInLiveController(SeekState(listOf(SeekState.Step(1000L, 10_000L),
                SeekState.Step(3000L, 30_000L), SeekState.Step(Long.MAX_VALUE, 60_000L))))

            // The track selector of both player controllers, as the settings applier builds its own.
            319 -> SubtitleTrackSelector(c.newContextModule(), EmptyMarker())

            // The player of each controller over that controller's plugin manager: 299 with 303, 432 with 433.
            299 -> playerHolder(c.alternatePluginManagerProvider.get() as PlayerPluginRegistry)

            432 -> playerHolder(c.pluginManagerProvider.get() as PlayerPluginRegistry)

            358 -> VodPlayableInfoSource(c.wildfireNetworkServiceProvider.get(), c.deviceInfoCollector(),
                c.vodRepositoryProvider.get() as VodRepository)

            // The tracker posts through the network service and registers with the live seek controller (265).
            505 -> LastLocationTracker(c.wildfireNetworkServiceProvider.get(),
                c.seekBarManagerProvider.get() as SeekInLiveController, c.playerSettingsInteractor.get())

            475 -> VodControlPanelMapper(c.featureToggleManagerProvider.get() as FreeAccessRepository,
                playButtonStateMapper())

            537 -> SportEventControlPanelMapper(playButtonStateMapper())
            // The packages repository: the subscription action kept in the local store (37), the test payments
            // switch (619) as the order precondition (read at each order), the network service's subscription API.
            461 -> {
                val va = c.localStorageProvider.get() as LocalStorage
                val vb = c.adsUpsellMockPreferences.get()
                ProductRepository(va, OrderPreconditionUseCase { runBlocking { vb.isTestPaymentsEnabled().first() } },
                    c.wildfireNetworkServiceProvider.get())
            }

            521 -> {
                val va = c.resourcesProviderProvider.get() as ResourcesProvider
                val vb = c.promoOrderIdProviderProvider.get() as PaymentState
                SubscriptionPackageMapper(va, SubscriptionPresenceMapper(vb), ServiceHolder(va, vb), PriceFormatter(va),
                    ProductDurationMapper(va))
            }

            // The payment client: no file names the payment server's address, so it is asked at the API server
            // (as serverRetrofit does), read when its API is first built, over the wildfire headers' client.
            526 -> {
                val serverInfo = c.serverInfoManager.get()
                val serverConfig = object : ServerConfig {
                    override fun baseUrl(): String =
                        serverInfo.getServerInfo().server.let { if (it.endsWith("/")) it else "$it/" }
                }
                PaymentClient(serverConfig, wildfireClient().newBuilder())
            }

            // The grids' scroll physics when animations are off (AdaptiveScrollPhysics' slow side): one item per
            // key press both ways, with no speed-up while a key is held (VerticalScrollStrategy's distance factor
            // is 1; its answers do not depend on its mode).
            209 -> {
                val va = VerticalScrollStrategy(0)
                HorizontalScrollStrategy(va, va)
            }

            // The grids' scroll physics when animations are on: a held key scrolls at the physics' speed (flags,
            // in px a second: getItemsPerPage's flags * 3600 px over getVisibleItemCount's 3600000 ms), speeding
            // up with the hold time, sideways (fling) sooner than up and down (slow). No file gives the speed;
            // both take 1000 px a second.
            212 -> DirectionalScrollStrategy(FlingScrollPhysics(SCROLL_SPEED), SlowScrollPhysics(SCROLL_SPEED))

            // The content groups' asset store: its database in memory (as 13's), its writes held by the in-memory
            // DAO (no implementation of its DAO is in the tree; nothing in the build reads the assets back).
            468 -> {
                val db = Room.inMemoryDatabaseBuilder(c.contextModule.context, AssetDatabase::class.java).build()
                AssetStorageRepositoryImpl(AssetMemoryDao(), db)
            }

            else -> throw AssertionError(providerIndex)
        }
    }

    // A player: the context, the decoder filter, the data sources over a plain client, the plugins of its
    // controller, the manifest strategy and the debug flow over the remote config and the app's scope (41).
    private fun playerHolder(plugins: PlayerPluginRegistry): PlayerHolder {
        val c = component
        val context = c.contextModule.context
        val scope = c.coroutineScopeProvider.get() as CoroutineScope
        val licenseMessages = MockedDrmLicenseMessageProvider(c.firebaseConfigManager())
        return PlayerHolder(context, DecoderInfoFilter(), DataSourceFactoryProvider(context, OkHttpClient()), plugins,
            ManifestStrategySelector(c.firebaseConfigManager(), scope), licenseMessages,
            PlayerDebugFlowHolder(licenseMessages, scope, PlayerDebugDataStore(context)))
    }

    // The play button's mapper of the control panels: the payment state (6), the strings, and the session of
    // the user store (33) and the auth store (37).
    private fun playButtonStateMapper(): PlayButtonStateMapper {
        val c = component
        val va = c.promoOrderIdProviderProvider.get() as PaymentState
        val vb = UserSessionManagerImpl(c.profileStorageProvider.get() as UserSessionStore,
            c.authStorageProvider.get() as AuthInMemoryStorage)
        return PlayButtonStateMapper(ContentFormatter(), va, ResourceProvider(c.contextModule.context), vb)
    }

    private companion object {
        // The grids' animated scroll speed, px a second (branch 212).
        const val SCROLL_SPEED = 1000
    }

    // The main REST API at the server the info manager holds, over the given client (branch 17's).
    // The session's api: retrofit over the wildfire headers, at the server the info manager holds; kept in the
    // given cookie store (branch 17 gives the app's session a new one, the login repository's factory others).
    private fun wfSession(cookies: Cookies): WFSession {
        val c = component
            val va = c.resourcesProviderProvider.get() as ResourcesProvider
            val vb = c.serverInfoManager.get()
            val vc = c.deviceIdProviderProvider.get() as DeviceIdProvider
            val vd = c.profileManagerProvider.get() as ProfileManager
            val ve = c.profileStorageProvider.get() as UserSessionStore
            val vf = c.tracerProvider.get() as Tracer
            val client = OkHttpClient.Builder().addInterceptor(WFHeaderInterceptor(WildfireHeaders(vc, vd))).build()
            val api = contentApi(client, vb)
            // The QR-login API lives on the auth server the server info names (its paths are
            // relative, so the base ends with a slash, as Retrofit requires).
            val qrApi = Retrofit.Builder()
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create(PackUtils.mapper))
                .baseUrl(vb.getServerInfo().serverKyivstarAuth.let { if (it.endsWith("/")) it else "$it/" })
                .build()
                .create(KyivstarAuthApi::class.java)
        return WFSession(ServerParamsImpl(va), RequestBodyCreator(vb), c.createProfileMapper(), ProfileSettingsMapper(), vb,
                c.unauthorizedListenerProvider.get() as UnauthorizedRecoveryHandler, ve, api, vf, cookies, qrApi)
    }

    private fun contentApi(client: OkHttpClient, serverInfo: ServerInfoManager): ContentApi = Retrofit.Builder()
        .client(client)
        .addCallAdapterFactory(ResponseAdapterFactory())
        .addConverterFactory(JacksonConverterFactory.create(PackUtils.mapper))
        .baseUrl(serverInfo.getServerInfo().serverWithSuffix)
        .build()
        .create(ContentApi::class.java)

    // A plain Retrofit at the API server the server info (573) holds, for the services no file gives an
    // address of their own (the log reporter, 28, and the promo API, 81).
    private fun serverRetrofit(): Retrofit = Retrofit.Builder()
        .client(OkHttpClient())
        .addCallAdapterFactory(ResponseAdapterFactory())
        .addConverterFactory(JacksonConverterFactory.create(PackUtils.mapper))
        .baseUrl(component.serverInfoManager.get().getServerInfo().server.let { if (it.endsWith("/")) it else "$it/" })
        .build()

    // The wildfire client of branch 17: the headers of the device id (24) and the profile (25).
    private fun wildfireClient(): OkHttpClient {
        val va = component.deviceIdProviderProvider.get() as DeviceIdProvider
        val vb = component.profileManagerProvider.get() as ProfileManager
        return OkHttpClient.Builder().addInterceptor(WFHeaderInterceptor(WildfireHeaders(va, vb))).build()
    }
}
