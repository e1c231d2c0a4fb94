/*
 * Builds and holds the app's dependency graph. The constructor stores the module objects it
 * receives and creates one provider object per binding. Factory methods then assemble use cases,
 * mappers and repositories from those providers, building new objects on each call. Sharing is set
 * by the wrapper: DoubleCheck providers give one instance per component, SingleCheck caches
 * without locking, plain lambdas build anew on each get(), and alias fields reuse another field's
 * provider. Construction order matters because property initializers and the init block run in
 * file order. The init block fills the lateinit providers through four initProviders methods, and
 * the fields declared after it are still unset while it runs. injectApp fills the application's
 * fields, and the companion's static accessors expose some modules to Java callers.
 */
package app.di

import kotlinx.coroutines.flow.first
import android.content.SharedPreferences
import analytics2.AnalyticsLogger as AnalyticsManager
import analyticsevents.AnalyticsEventHandler
import appcontext.ContextModule
import arearesources.AreaTextMapper
import areabanner.AreaBannerStyle
import asset.details.reactions.AssetReactionController as AssetAnalyticsUseCase
import asset.details.reactions.AssetInfoRowBuilder as VodControlPanelUseCase
import assetdao.AssetsLocalSource
import asset.AssetRepository
import app.tv.season.SeasonGridBuilder as AssetDetailsUseCase
import assets.VodDetailsLoader
import app.imagemapping.AssetImageMapper as AssetStoreMapper
import auth.AuthInMemoryStorage as AuthStorage
import authdialog.AuthRightSideDialogDataStore
import authstate.AuthStateReader
import remote.BillingApi as BillingRepository
import bindings.BindingsModule
import na0.BuildConfigProvider
import app.settings3.SettingsStore as MemoryCache
import cachestate.ContentGroupCacheStateHolder
import extras.ExtraDependency as CatfishBannerDefaults
import dagger.hilt.internal.Preconditions
import com.lordeLio.dto.assets.mapper.EventChannelInfoResponseMapper
import com.brimetec.data.network.wildfire.mapper.asset.ImagePoolMapper
import com.lordeLio.dto.assets.mapper.MinimalPriceResponseMapper
import com.lordeLio.dto.assets.mapper.PaymentLabelResponseMapper
import com.lordeLio.dto.live.mapper.EpgResponseMapper
import com.lordeLio.dto.live.mapper.ProgramPlayTypeMapper
import com.lordeLio.dto.live.mapper.ProgramResponseMapper
import com.lordeLio.dto.profile.mapper.ProfileMapper
import com.lordeLio.dto.profile.mapper.UserAvatarUrlResolver
import com.lordeLio.dto.purchase.mapper.DurationMapper
import com.lordeLio.dto.purchase.mapper.ProductTypeMapper
import com.lordeLio.dto.purchase.mapper.TariffMapper
import com.selletix.feature.shared.payment.core.usecase.PaymentStatusUseCase
import com.selletix.feature.shared.promo_decorator.provider.PromoUiDataProvider as PromoDecoratorProvider
import com.selletix.feature.shared.promo_decorator.repository.PromoUiDataRepository as PromoDecoratorRepository
import com.selletix.feature.tv.packages.core.repository.SubscriptionRepositoryImpl as ProductRepository
import com.selletix.feature.tv.qrcode.api.QrPaymentApi
import com.selletix.feature.tv.store.asset.core.usecase.AssetUseCase as AssetStoreUseCase
import com.selletix.feature.tv.updater.core.SoftUpdateCounter as SoftUpdateCounterDataStore
import com.selletix.feature.tv.updater.core.AppUpdateChecker as UpdateChecker
import com.selletix.feature.tv.updater.core.AppUpdater as UpdateConfigResolver
import com.selletix.feature.tv.updater.core.ApkDownloader as UpdateSource
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.AnalyticsNavigationEventListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.balance.BalanceUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.catfish.usecase.PromoCatfishBannerUseCase as CatfishPromoUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.common.PromoOrderUseCase as PromoOrderCommonUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.usecase.OrderPromoSubscriptionInteractor as PromoPurchaseUseCase
import com.selletix.presentation.tv.core.xml.transferred.usecase.playback.PlaybackAccessUseCase
import com.selletix.presentation.tv.core.xml.transferred.usecase.playback.GetEpisodesUseCase as PlaybackAssetLoader
import com.selletix.presentation.tv.core.xml.transferred.usecase.playback.GetEpisodesPositionsUseCase as PlaybackAssetUseCase
import com.selletix.presentation.tv.core.xml.transferred.util.grid.GridFocusHelper
import com.selletix.presentation.tv.packages.core.subscription.list.deprecated.usecase.GetSubscriptionListDataUseCase as DeprecatedPackagesListUseCase
import com.selletix.presentation.tv.packages.core.subscription.payment.products.GetTierUpsellProductsUiProvider as PaymentProductsUseCase
import com.selletix.presentation.tv.packages.core.subscription.promo.catfish.data_store.PromoCatfishBannerDataStoreImpl as CatfishDataStore
import com.selletix.presentation.tv.packages.core.subscription.purchase.SubscriptionOrderHandler as PackagePurchaseUseCase
import com.selletix.presentation.tv.packages.core.subscription.usecase.SubscriptionStatusUseCase
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager
import com.selletix.presentation.tv.playback.ui.live.age_verification.use_cases.UserAge21AutoConfirmationUseCase as AgeVerificationUseCase
import com.selletix.presentation.tv.playback.ui.live.blocked.use_case.BlockedCatfishBannerUseCase as LiveBlockedCatfishUseCase
import com.selletix.presentation.tv.playback.ui.live.playback.TVPlaybackSessionStore as PlaybackSessionStore
import com.selletix.presentation.tv.playback.ui.player.lastlocation.LastLocationTracker as LastLocationHandler
import com.selletix.storage.tv.asset.core.repository.AssetStorageRepositoryImpl as AssetStorageRepository
import com.ixdezo.android.data.cache.invalidation.ClearCacheWithReasonListenerImpl as ClearCacheWithReasonListener
import com.brimetec.data.repository.TierUpsellRepository as UpsellRepository
import com.ixdezo.android.data.storage.db.asset.AssetsDb
import com.ixdezo.android.domain.model.PlatformType
import com.ixdezo.config.firebase.module.RemoteConfigFacade as FirebaseConfigManager
import com.ixdezo.config.firebase.module.RemoteConfigsHolder as FirebaseConfigSource
import com.ixdezo.tv.cache.PlaybackEventBuffer as SwitchProfileListener
import com.ixdezo.tv.domain.securitymode.GetSecurityModeUseCase as SecurityModeUseCase
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl as AuthDataStore
import com.ixdezo.tv.ui.details.sportEventDetails.useCase.GetSportEventDetailsInteractor as SportEventDetailsUseCase
import com.ixdezo.tv.ui.details.sportEventDetails.useCase.GetSportEventInfoUseCase
import app.livetv.watch.LiveWatchRepository
import com.ixdezo.tv.ui.settings.preferences.age_verification.Age21VerificationUseCase as AgeVerificationPreferencesUseCase
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl as AnimationSettingPreferences
import com.ixdezo.tv.ui.settings.preferences.startpage.StartPagePreferences
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
import com.ixdezo.tv.ui.splashscreen.useCases.StartPageUseCase
import com.ixdezo.tv.usecase.AuthInteractor as AuthFlowUseCase
import com.ixdezo.tv.usecase.GetChannelStreamUseCase as PlaybackPermissionUseCase
import com.ixdezo.tv.usecase.UpdateAllFirebaseUserPropertiesUseCase as SettingsUseCase
import com.brimetec.data.asset.AssetSourceRepository
import com.brimetec.data.local.LocalStorage
import com.brimetec.data.local.ProfileManager
import com.brimetec.data.local.UserPrefsDecorator
import app.playback6.PlaybackBridge
import com.brimetec.data.network.wildfire.WFSession
import com.brimetec.data.repository.remote.CompilationRemoteRepository
import services.AppServices as SingleDependencyUseCase
import holders.CompositeUseCase as ComponentHolder
import composites.CompositeDependency
import config.ConfigBindings
import config.ConfigFactory
import config.ConfigModule
import app.storage3.ConfigProvider
import config.ContextConfig
import remoteconfig.RemoteConfigWrapper as ConfigDefaults
import app.tv.assets.ProgramInfoFormatter as ContentMapper
import app.subscription4.ConfigExpirationCache as CgTimeExpirationRemoteConfig
import contentarea.ContentAreaUseCase
import contentarea.ContentAreaRepository
import com.brimetec.data.content.ContentAreaTvRepositoryImpl as ContentAreaTvRepository
import contentgroup.ContentGroupCache
import contentgroups.ContentGroupRemoteSource
import contentgroups.ContentGroupsAggregator
import contentgroups.LiveContentGroupSource
import app.asset2.AssetPreviewMapper as ContentUiMapper
import controlglue.ControlGlueController
import sport.grid.mapper.SportEventControlPanelMapper as ControlPanelDataMapper
import tv.oneplusone.feature.banners.data_store.PromoElementDataStoreImpl as PromoCooldownStorage
import core.CoreBindingsModule
import core.CoreModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope as Scope
import kotlinx.coroutines.SupervisorJob
import app.logging4.MessageLogger as FirebaseCrashlyticsProvider
import data.DataModule
import rk.PromoLocalRepository as PromoDecorConfig
import nk.TimeCacheAvailabilityDeterminant as PromoDecorStorage
import app.device.DeviceIdProvider
import app.device.WildfireHeaders as DeviceInfoUseCase
import deviceinfo.BuildInfo
import deviceinfo.CodecInfo
import deviceinfo.CpuInfo
import app.device2.DeviceCompat as DeviceInfoCollector
import deviceinfo.DisplayInfo
import deviceinfo.MemoryInfo
import deviceinfo.NetworkInfo
import deviceinfo.OsInfo
import drmdata.DrmDataProvider
import drmlog.DrmErrorLogger
import errorcodes.ErrorCodeMapper
import errors.ErrorHandler
import events.EventDispatcher
import events.EventFormatter
import events.ToastEvent
import di.ProviderGridFragmentInjection
import toast.ToastEmitter
import widget.list.ListWidget as EventItemWidget
import factory.IndexedFactory
import app.media.MediaComponentFactory
import app.build.config.AnimationStateCheck as AnimationSettingsReader
import feature.FeatureConfigModule
import feature.FeatureFlagsModule
import feature.FeatureHostModule
import feature.FeatureModule
import app.access.FreeAccessRepository as FeatureToggleManager
import filterrepository.FiltersRepository
import filterui.FilterUiUseCase
import flavor.FlavorProvider
import gridadapter.GridAdapterFactory
import gridmedia.GridChannelStreamManager
import rows.TvAreaBannerAdapter as AreaBannerItemWidget
import rows.ChannelRow as BlankRowWidget
import rows.SeriesRow as ContentGroupItemWidget
import app.adapters.GridRowWidgetFactory
import rows.RecentRow as HorizontalMenuWidget
import rows.PromoZoneWidget as PromoZoneItemWidget
import rows.HistoryRow as SecurityModeWidget
import rows.WatchlistRow as ShowMoreItemWidget
import app.row.ContentAreaHolder as GridLastZappedAreaIdHelper
import groupmapping.ContentGroupMapper
import groupsaggregate.ContentGroupsUseCase
import interactor.GetContentGroupsInteractor
import groupsource.ContentGroupDataSource
import groupsrepo.ContentGroupRepository
import account.ProfileDataSource
import account.UserRepository
import holders.CompositeUseCase
import homecontent.HomeContentUseCase
import homegrid.HomeGridController
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.HomeLoaderManager
import app.device3.DeviceEnvironment as HttpClient
import dagger.internal.DoubleCheck
import channelsprovider.ContentGroupChannelsProviderDi
import channelsprovider.ContentGroupPagedChannelsProvider
import com.brimetec.data.network.wildfire.mapper.asset.AssetResponseMapper
import com.ixdezo.tv.ui.auth.login.utils.AuthRightSideDialogRetryClickHolderImpl
import debug.AdsUpsellMockPreferences
import debug.TestPaymentsPreferences
import app.di.AnyProvider as Provider
import android.net.NetworkCapabilities
import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import app.content.flow.ContentAreaSource
import app.image2.Placeholder
import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitPaymentDependencies
import formatting.OrderFieldFormatter
import period.RentalPeriodFormatter
import resources.ResourceProvider
import app.image2.SideMenuFactory
import app.logging4.MessageLogger
import app.tvplatform.TvPlatformConfig
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.ui.main.home.menu.MenuZapper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import ui.trailer.TrailerStateHolder
import com.ixdezo.tv.ui.details.assetDetails.util.TrailerLastLocationActionManager
import trailerlocation.TrailerLastLocationHolder
import tv.payment.ProductAvailabilityUseCase
import com.selletix.presentation.tv.core.xml.transferred.util.UserLogger
import playback.state.PlaybackDataHolder
import app.vast.model.PlaybackEventHolder
import app.menu.state.MenuLastPositionHolder
import app.content.flow.EpgLoader
import app.deeplink.StateEmitter
import app.dependency.EpgChannelMapper
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.util.QrCodeLogoutManager
import subscription.cart.SubscriptionItemFilter
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.DeepLinkHandleUseCase
import com.selletix.presentation.tv.core.xml.transferred.domain.experiment.decrease_speed.DecreaseSpeedExperimentUseCase
import perf.Tracer
import app.device3.DeviceEnvironment
import session.AppSessionManager
import com.brimetec.data.network.ServerResolutionChecker
import com.ixdezo.tv.ui.splashscreen.useCases.SplashUseCases
import app.live.epg2.LiveRepository as PlayerSettingsStore
import com.lordeLio.server_info.ServerInfoManager
import com.ixdezo.tv.ui.main.browser.menu.pinned_menu.PinnedMenuHolder
import dagger.internal.SingleCheck
import languages.LanguageRepository
import mapper.ProgramUiMapper
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper
import adfree.AdFreeUpsellAnswersCache
import upsell.AdFreeUpsellDismissalStore
import app.serial.AnalyticsTracker as KeyedUseCase
import app.locale.BaseLocaleStore as LanguageProvider
import app.drm.DrmInfoCollector as LicenceLogCollector
import capabilities.CapabilitiesSource as ActualLicenceMessageInMemoryStore
import app.live.epg2.LiveRepository
import livecontent.ContentAreaErrorTracker
import livecontent.ContentAreaLoader
import livecontent.LiveContentUseCase
import logging.LoggerModule
import app.auth2.AuthRepository as LoginRepository
import loginflow.SessionUseCase
import app.logging.Logger2 as Logger
import app.tv.navigation.NavigationController as MainNavigator
import manufacturer.Manufacturer
import mapper.MapperModule
import mapping.IndexedMapper
import tv.menu.area.ContentAreaMenuMapper as MenuUseCase
import app.menu.state.MenuPreviewState as MenuDataHolder
import navigation.NavigationModule
import orderflow.OrderResultUseCase
import orderflow.PurchaseUseCase
import failure.SubscriptionFailureMapper as FailureOrderResultMapper
import orders.PromoOrderRepository as OrderBannerSource
import orderresults.OrderResultParser
import payment.PaymentState as PromoOrderIdProvider
import app.order.OrderCache as OrderInMemoryStorage
import pairs.PairedUseCase
import app.pincode.PinCodeRepository
import app.pincode.PinCodeCheckUseCase
import scroll.ScrollControllerFactory
import purchase.PurchaseGateway as UserPasswordRepository
import app.user.UserSession as PaymentLabelUiMapper
import app.payment.PaymentClient as PaymentManager
import paymentmapping.PaymentStatusMapper
import domain.mapping.SubscriptionGroupMapper as PackageItemMapper
import packagesui.PackageTextMapper
import domain.mapping.SubscriptionItemMapper as PackageUiMapper
import domain.mapping.SubscriptionPackageMapper as SubscriptionPackageUiDataMapper
import playable.PlayableInfoRepository
import app.playback.PlaybackStreamFactory as PlaybackInfoUseCase
import player.controller.PlaybackController as PlayerController
import app.empty.PlayerHolder as PlayerDelegate
import app.empty.SubtitleTrackSelector as TrackSelectorHelper
import app.cache.source.SourceCacheLoader as StreamResolver
import app.tv.cards.FeatureDependencies as PackageDetailsUseCase
import playererrors.PlayerErrorReporter
import playermodule.PlayerBindingsModule
import playermodule.PlayerModule
import app.drm.DrmErrorHelper as PlayerStateHolder
import app.player.plugin.PlayerPluginRegistry as PluginManager
import prefs.PreferenceUseCase
import previews.PreviewPlayerFactory
import productsource.ProductDataUseCase
import profile.ProfileRepository
import app.user.UserSessionStore as ProfileStorage
import profiles.SwitchProfileUseCase
import promo.PromoOrderUseCase
import promocodes.PromoCodeHelper
import promoconfig.PromoCooldownConfig
import promoreader.PromoSettingsReader
import mapper.PromoCatfishBannerLockedUpPeriodMapper as PromoSettingsSource
import providers.SwitchingProviders
import app.state.StateHolder as AssetPurchasedHolder
import recommendations.RecommendationsManager
import app.recommendation.RecommendationUpdateScheduler as RecommendationsUseCase
import app.firebase.FirebaseModuleBox as DrmExtendedLoggingProvider
import app.firebase.FamilyPackageConfigProvider as FamilyPackageProvider
import app.firebase.FirebaseModuleHolder as RemoteFlagReader
import app.firebase.SuperPriorityPackagesProvider
import remote.ContentApi as RemoteContentGroupRepository
import resources.ResourcesProvider
import datasource.LocalDataSource as CacheResource
import resources.ResourceMapper
import resources.ResourceModule
import kotlinx.coroutines.CoroutineScope
import app.scroll.physics.DirectionalScrollStrategy as DefaultScrollCalculator
import app.scroll.physics.HorizontalScrollStrategy as NoAnimationScrollCalculator
import app.scroll.physics.AdaptiveScrollPhysics as ScrollCalculatorSelector
import app.logging5.ElasticSearchReporter as ElasticSearchHelper
import app.payment.label.PaymentLabelMapper as SecurityModePaymentLabelUiMapper
import app.playback.live.SeekInLiveController as SeekBarManager
import app.state3.StateHolder as CountOfSeriesHolder
import app.user.UserSession as UserSessionState
import sport.grid.mapper.SportEventRowMapper as SportControlPanelUseCase
import storage.StorageModule
import com.selletix.feature.tv.store.asset.core.usecase.AssetUseCase as StoredAssetUseCase
import subscriptionarea.SubscriptionAreaUseCase
import content.groups.SubscriptionPurchaseRepository as SubscriptionBalanceAreaUseCase
import com.brimetec.data.repository.SubscriptionContentAreaRepository
import content.banner.LiveChannelsSource as SubscriptionManager
import remote.FreeAccessApi as FeatureToggleSource
import tracking.TrackingMapper
import triples.TripleUseCase
import tv.oneplusone.feature.banners.banner_creators.catfish_banner.promo.PromoCatfishBannerCreatorImpl as CatfishPromoBannerCreator
import tv.oneplusone.feature.banners.banner_creators.content_area_banner.promo_banner.PromoAreaBannerCreator
import tv.oneplusone.feature.banners.banner_creators.content_area_banner.simple_banner.SimpleBannerCreator as SimpleAreaBannerCreator
import tv.oneplusone.feature.banners.banner_data_producer.area_banner.tv.TvAreaBannerDataProducerImpl as TvAreaBannerDataProducer
import tv.oneplusone.feature.banners.banner_data_producer.catfish_banner.TvCatfishDataProducerImpl as CatfishBannerDataProducer
import tv.oneplusone.feature.banners.banner_provider.PromoBannersDispatcher as BannerProvider
import tv.oneplusone.feature.banners.banner_provider.PromoBannersProviderImpl as PromoBannerProvider
import tv.oneplusone.feature.banners.remote_config.CatfishBannerAvailabilityChecker as RemoteConfigCatfishBannerManager
import tv.oneplusone.feature.banners.usecase.PromoBannerAvailabilityFilter as PromoCooldownUseCase
import tv.oneplusone.feature.banners.usecase.PromoElementCooldownUpdater as PromoDisplayUseCase
import tv.oneplusone.feature.drm.core.GetDrmManifestExistForAssetUseCase as DrmAssetUseCase
import tv.oneplusone.feature.drm.core.DrmErrorConfigFactory as DrmDeviceInfo
import tv.oneplusone.ui.menu.data.MenuStackDataRepositoryImpl as MenuStackDataRepository
import ui.UiBindingsModule
import ui.UiModule
import ui.UiProvidersModule
import ui.UiServicesModule
import app.subscription.SubscriptionFailureMapper as FailureUpaOrderResultMapper
import updatelog.UpdateFlowLogger
import updaterdata.ConfigRepository as UpdateNotifier
import usecase.RepositoryUseCase
import usertype.DeviceResourcesMapper
import app.image2.UserRoleChecker as UserTypeProvider
import vod.VodRepository
import app.moreinfo.VodControlPanelMapper as VodControlPanelDataMapper
import app.preview2.WidgetDelegate
import app.imageloading.ContextHolder as WorkManagerProvider
import com.ixdezo.tv.App
import com.ixdezo.tv.AppInjector
import app.worker.AppWorkerFactory
import analytics2.AnalyticsLogger
import initializer.FlipperInitializer
import initializer.Initializer
import com.ixdezo.tv.cache.ContentCacheManager
import app.logging2.LogSenderFactory
import internet.InternetConnectionMonitor
import authstate.ObserveAuthStateChange
import history.CheckOutdatedHistoryUseCase
import com.lordeLio.util.configuration_tv.Configuration
import com.ixdezo.config.firebase.logging.FirebaseConfigLogger
import tvconfig.TvConfigListener
import com.selletix.presentation.tv.core.xml.transferred.util.TvUtils
import com.brimetec.data.asset.repository.recommendation.AssetIsRecommendRemoteRepository
import tracing.AppFlowTracerHolder
import cleanup.ApkCleaner
import app.user.UserSession
import com.selletix.presentation.tv.packages.core.subscription.usecase.CheckUserBlockedUseCase
import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.manager.AutoPlayNextMovieTimeManager
import remote.RemotePlaybackControlButtonTypeClickHolder
import com.selletix.presentation.tv.core.xml.transferred.analytics.usecase.TierPromotionViewLogState
import com.brimetec.data.live.ContentGroupLiveChannelsUseCase
import com.brimetec.data.live.ChannelsContentGroupUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import app.fragments.FragmentFactory
import app.session.UnauthorizedRecoveryHandler
import auth.UnauthorizedListener
import fragments.FragmentProvider
import notifications.NotificationsRepository
import rating.RatingRepository
import qr.ReloadGalleryFragmentManager
import mapper.DomainMapper
import sa0.ChangePasswordErrorMapper
import audiotrack.AudioTrackHolder
import playercontent.PlayerContentHeaderMapper
import mapping.SubscriptionMapper
import promodata.PromoRepository
import audiotrack.AudioTrackUseCase
import settings.PlayerSettingsProvider
import app.cache.asset.AssetCache
import gridloader.GridDataLoader
import livechannel.LiveChannelRepository

/**
 * Callers pass the modules by position, and several types appear up to five times (StorageModule,
 * DataModule and MapperModule five times each; ContextConfig, TrackingMapper and IndexedFactory
 * four times each; ConfigProvider three times). Swapping two arguments of one type still compiles
 * and quietly rewires whatever reads those fields. So a caller must follow this parameter order,
 * which is not the order of the fields below.
 */
class AppComponent(
    coreModule: CoreModule,
    coreBindingsModule: CoreBindingsModule,
    fifthStorageModule: StorageModule,
    contextModule: ContextModule,
    secondConfigModule: ConfigModule,
    secondConfigFactory: ConfigFactory,
    featureModule: FeatureModule,
    fourthContextConfig: ContextConfig,
    dataModule: DataModule,
    thirdConfigProvider: ConfigProvider,
    fourthMapperModule: MapperModule,
    trackingMapper: TrackingMapper,
    configProvider: ConfigProvider,
    secondBindingsModule: BindingsModule,
    indexedMapper: IndexedMapper,
    contextConfig: ContextConfig,
    storageModule: StorageModule,
    thirdDataModule: DataModule,
    uiModule: UiModule,
    uiBindingsModule: UiBindingsModule,
    uiProvidersModule: UiProvidersModule,
    uiServicesModule: UiServicesModule,
    fourthTrackingMapper: TrackingMapper,
    thirdResourceMapper: ResourceMapper,
    thirdResourceModule: ResourceModule,
    playerModule: PlayerModule,
    fourthIndexedFactory: IndexedFactory,
    playerBindingsModule: PlayerBindingsModule,
    bindingsModule: BindingsModule,
    configModule: ConfigModule,
    thirdContextConfig: ContextConfig,
    configFactory: ConfigFactory,
    secondIndexedMapper: IndexedMapper,
    thirdIndexedFactory: IndexedFactory,
    loggerModule: LoggerModule,
    secondStorageModule: StorageModule,
    mapperModule: MapperModule,
    thirdLoggerModule: LoggerModule,
    fifthMapperModule: MapperModule,
    navigationModule: NavigationModule,
    fourthDataModule: DataModule,
    featureConfigModule: FeatureConfigModule,
    secondDataModule: DataModule,
    secondContextConfig: ContextConfig,
    thirdTrackingMapper: TrackingMapper,
    thirdStorageModule: StorageModule,
    secondConfigProvider: ConfigProvider,
    resourceMapper: ResourceMapper,
    resourceModule: ResourceModule,
    featureFlagsModule: FeatureFlagsModule,
    secondMapperModule: MapperModule,
    thirdBindingsModule: BindingsModule,
    secondResourceMapper: ResourceMapper,
    fifthDataModule: DataModule,
    secondIndexedFactory: IndexedFactory,
    secondResourceModule: ResourceModule,
    configBindings: ConfigBindings,
    secondTrackingMapper: TrackingMapper,
    indexedFactory: IndexedFactory,
    featureHostModule: FeatureHostModule,
    secondLoggerModule: LoggerModule,
    fourthStorageModule: StorageModule,
    thirdMapperModule: MapperModule
) : AppComponentBase(), AppInjector {
    // Refers to this same object and is declared first because later initializers and the
    // initProviders methods read it. Kotlin runs property initializers in declaration order, so if
    // this field moved below a reader, that reader would find it still null at runtime during
    // construction.
    @JvmField val component: AppComponent = this

    // Each constructor parameter is copied into a public field of the same name. The companion
    // accessors and Java callers reach the module objects through these fields. The fields are
    // plain assignments, so their order here has no effect on behaviour.
    @JvmField val coreBindingsModule: CoreBindingsModule = coreBindingsModule
    @JvmField val contextModule: ContextModule = contextModule
    @JvmField val indexedMapper: IndexedMapper = indexedMapper
    @JvmField val coreModule: CoreModule = coreModule
    @JvmField val indexedFactory: IndexedFactory = indexedFactory
    @JvmField val storageModule: StorageModule = storageModule
    @JvmField val dataModule: DataModule = dataModule
    @JvmField val featureFlagsModule: FeatureFlagsModule = featureFlagsModule
    @JvmField val featureConfigModule: FeatureConfigModule = featureConfigModule
    @JvmField val mapperModule: MapperModule = mapperModule
    @JvmField val secondStorageModule: StorageModule = secondStorageModule
    @JvmField val secondDataModule: DataModule = secondDataModule
    @JvmField val loggerModule: LoggerModule = loggerModule
    @JvmField val resourceMapper: ResourceMapper = resourceMapper
    @JvmField val resourceModule: ResourceModule = resourceModule
    @JvmField val thirdDataModule: DataModule = thirdDataModule
    @JvmField val trackingMapper: TrackingMapper = trackingMapper
    @JvmField val thirdStorageModule: StorageModule = thirdStorageModule
    @JvmField val navigationModule: NavigationModule = navigationModule
    @JvmField val featureHostModule: FeatureHostModule = featureHostModule
    @JvmField val secondTrackingMapper: TrackingMapper = secondTrackingMapper
    @JvmField val configProvider: ConfigProvider = configProvider
    @JvmField val contextConfig: ContextConfig = contextConfig
    @JvmField val bindingsModule: BindingsModule = bindingsModule
    @JvmField val secondMapperModule: MapperModule = secondMapperModule
    @JvmField val secondLoggerModule: LoggerModule = secondLoggerModule
    @JvmField val fourthDataModule: DataModule = fourthDataModule
    @JvmField val thirdTrackingMapper: TrackingMapper = thirdTrackingMapper
    @JvmField val thirdMapperModule: MapperModule = thirdMapperModule
    @JvmField val secondBindingsModule: BindingsModule = secondBindingsModule
    @JvmField val configModule: ConfigModule = configModule
    @JvmField val secondContextConfig: ContextConfig = secondContextConfig
    @JvmField val thirdBindingsModule: BindingsModule = thirdBindingsModule
    @JvmField val secondIndexedFactory: IndexedFactory = secondIndexedFactory
    @JvmField val fourthTrackingMapper: TrackingMapper = fourthTrackingMapper
    @JvmField val uiModule: UiModule = uiModule
    @JvmField val uiProvidersModule: UiProvidersModule = uiProvidersModule
    @JvmField val uiBindingsModule: UiBindingsModule = uiBindingsModule
    @JvmField val uiServicesModule: UiServicesModule = uiServicesModule
    @JvmField val thirdIndexedFactory: IndexedFactory = thirdIndexedFactory
    @JvmField val thirdLoggerModule: LoggerModule = thirdLoggerModule
    @JvmField val playerModule: PlayerModule = playerModule
    @JvmField val fourthStorageModule: StorageModule = fourthStorageModule
    @JvmField val playerBindingsModule: PlayerBindingsModule = playerBindingsModule
    @JvmField val thirdContextConfig: ContextConfig = thirdContextConfig
    @JvmField val secondResourceModule: ResourceModule = secondResourceModule
    @JvmField val fourthContextConfig: ContextConfig = fourthContextConfig
    @JvmField val secondConfigProvider: ConfigProvider = secondConfigProvider
    @JvmField val configFactory: ConfigFactory = configFactory
    @JvmField val secondConfigModule: ConfigModule = secondConfigModule
    @JvmField val thirdResourceModule: ResourceModule = thirdResourceModule
    @JvmField val secondResourceMapper: ResourceMapper = secondResourceMapper
    @JvmField val secondConfigFactory: ConfigFactory = secondConfigFactory
    @JvmField val thirdConfigProvider: ConfigProvider = thirdConfigProvider
    @JvmField val thirdResourceMapper: ResourceMapper = thirdResourceMapper
    @JvmField val configBindings: ConfigBindings = configBindings
    @JvmField val fifthStorageModule: StorageModule = fifthStorageModule
    @JvmField val fourthMapperModule: MapperModule = fourthMapperModule
    @JvmField val secondIndexedMapper: IndexedMapper = secondIndexedMapper
    @JvmField val fourthIndexedFactory: IndexedFactory = fourthIndexedFactory
    @JvmField val fifthMapperModule: MapperModule = fifthMapperModule

    // The fields run out of numeric order (6 comes before 5, 1 comes after 9, 13 after 1), so
    // trace a provider by the number passed with this component, not by its position in the list.
    // Every field in this block is a val, so the provider object a field holds never changes after
    // construction.
    @JvmField val sharedPreferencesProvider: Provider = SwitchingProviders.create(this, 0)
    @JvmField val provider2: Provider = SwitchingProviders.create(this, 2)
    @JvmField val provider3: Provider = SwitchingProviders.create(this, 3)
    @JvmField val provider4: Provider = SwitchingProviders.create(this, 4)
    @JvmField val promoOrderIdProviderProvider: Provider = SwitchingProviders.create(this, 6)
    @JvmField val provider5: Provider = SwitchingProviders.create(this, 5)
    @JvmField val provider7: Provider = SwitchingProviders.create(this, 7)
    @JvmField val provider8: Provider = SwitchingProviders.create(this, 8)
    @JvmField val provider9: Provider = SwitchingProviders.create(this, 9)
    // Cast to AnalyticsManager in the factory methods and to AnalyticsLogger in injectApp. Both
    // names import analytics2.AnalyticsLogger, so both casts check the same class.
    // analyticsLoggerProvider further down is this same provider object.
    @JvmField val analyticsManagerProvider: Provider = SwitchingProviders.create(this, 1)
    // The AssetsDb from here feeds contentGroupsUseCase, createContentAreaMapper,
    // contentGroupInfoUseCase and createAuthStorage. Each of them wraps it in its own new
    // AssetsLocalSource or AppDatabase, so they share the provider's object but not the wrapper
    // around it.
    @JvmField val assetsDbProvider: Provider = SwitchingProviders.create(this, 13)
    // The most-read provider in the class: almost every mapper and use-case factory below casts
    // its result to ResourcesProvider. resourceProviderProvider and provideResourcesProvider are
    // the same provider object under other names.
    @JvmField val resourcesProviderProvider: Provider = SwitchingProviders.create(this, 15)
    @JvmField val provider16: Provider = SwitchingProviders.create(this, 16)
    @JvmField val provider18: Provider = SwitchingProviders.create(this, 18)
    @JvmField val provider20: Provider = SwitchingProviders.create(this, 20)
    @JvmField val provider19: Provider = SwitchingProviders.create(this, 19)
    @JvmField val userAvatarUrlResolverProvider: Provider = SwitchingProviders.create(this, 21)
    // Read as DeviceIdProvider by deviceInfoUseCase, which createMenuUseCase also uses, and by
    // injectApp for App.deviceIdProvider.
    @JvmField val deviceIdProviderProvider: Provider = SwitchingProviders.create(this, 24)
    // The ProfileManager provider read by the banner, catfish, promo purchase, session,
    // age-verification, search-history and device-info factories, and by ageSettingsFactory. A
    // change to the type it returns reaches all of these casts at once.
    @JvmField val profileManagerProvider: Provider = SwitchingProviders.create(this, 25)
    @JvmField val provider23: Provider = SwitchingProviders.create(this, 23)
    @JvmField val provider26: Provider = SwitchingProviders.create(this, 26)
    @JvmField val provider27: Provider = SwitchingProviders.create(this, 27)
    @JvmField val provider30: Provider = SwitchingProviders.create(this, 30)
    @JvmField val provider29: Provider = SwitchingProviders.create(this, 29)
    @JvmField val provider35: Provider = SwitchingProviders.create(this, 35)
    // userPrefsUseCase, playerInfoMapper and settingsPreferenceUseCase each cast this result to
    // UserPrefsDecorator. Each then wraps it in a different new object per call.
    @JvmField val userPrefsDecoratorProvider: Provider = SwitchingProviders.create(this, 34)
    @JvmField val provider36: Provider = SwitchingProviders.create(this, 36)
    // This one provider is cast to four types: ProfileStorage (the menu and banner mappers),
    // OrderInMemoryStorage (orderStorageUseCase, bannerProvider, sportEventDetailsUseCase),
    // UserSession (createSubscriptionUseCase) and LiveWatchRepository (sportEventDetailsUseCase).
    // Its object must implement all four, or the cast at that reader throws ClassCastException.
    // configExpiration and profileStorage are this same provider.
    @JvmField val profileStorageProvider: Provider = SwitchingProviders.create(this, 33)
    // Cast to AuthStorage in most factories and to LocalStorage in pinCodeCheckUseCase, so its
    // object must be both. userStorageProvider and localStorageProvider below are the same
    // provider object.
    @JvmField val authStorageProvider: Provider = SwitchingProviders.create(this, 37)
    @JvmField val userTypeProviderProvider: Provider = SwitchingProviders.create(this, 38)
    @JvmField val provider39: Provider = SwitchingProviders.create(this, 39)
    @JvmField val drmDataProviderProvider: Provider = SwitchingProviders.create(this, 32)
    @JvmField val provider31: Provider = SwitchingProviders.create(this, 31)
    // updateChecker casts this to CoroutineScope and hands it to UpdateConfigResolver. Any
    // coroutines that resolver starts in this scope follow this provider's scope, not the
    // caller's.
    @JvmField val coroutineScopeProvider: Provider = SwitchingProviders.create(this, 41)
    @JvmField val provider40: Provider = SwitchingProviders.create(this, 40)
    // drmErrorLogger casts this to ElasticSearchHelper. errorLogger is the same provider under
    // another name.
    @JvmField val elasticSearchHelperProvider: Provider = SwitchingProviders.create(this, 28)
    @JvmField val provider42: Provider = SwitchingProviders.create(this, 42)
    @JvmField val provider43: Provider = SwitchingProviders.create(this, 43)
    @JvmField val provider46: Provider = SwitchingProviders.create(this, 46)
    @JvmField val provider45: Provider = SwitchingProviders.create(this, 45)
    @JvmField val provider50: Provider = SwitchingProviders.create(this, 50)
    @JvmField val provider49: Provider = SwitchingProviders.create(this, 49)
    // The defaults half of every FirebaseConfigManager: firebaseConfigManager() reads this and
    // firebaseConfigSourceProvider on each call.
    @JvmField val configDefaultsProvider: Provider = SwitchingProviders.create(this, 48)
    @JvmField val provider51: Provider = SwitchingProviders.create(this, 51)
    @JvmField val provider52: Provider = SwitchingProviders.create(this, 52)
    // The config source that every FirebaseConfigManager wraps. screenCaptureProtectionProvider
    // re-types this same provider object, so the live event handler reads the same source that
    // each facade wraps.
    @JvmField val firebaseConfigSourceProvider: Provider = SwitchingProviders.create(this, 47)
    @JvmField val provider44: Provider = SwitchingProviders.create(this, 44)
    @JvmField val provider53: Provider = SwitchingProviders.create(this, 53)
    @JvmField val provider55: Provider = SwitchingProviders.create(this, 55)
    @JvmField val provider54: Provider = SwitchingProviders.create(this, 54)
    @JvmField val provider57: Provider = SwitchingProviders.create(this, 57)
    @JvmField val provider56: Provider = SwitchingProviders.create(this, 56)
    @JvmField val provider58: Provider = SwitchingProviders.create(this, 58)
    @JvmField val provider22: Provider = SwitchingProviders.create(this, 22)
    @JvmField val provider60: Provider = SwitchingProviders.create(this, 60)
    @JvmField val provider61: Provider = SwitchingProviders.create(this, 61)
    @JvmField val provider59: Provider = SwitchingProviders.create(this, 59)
    @JvmField val provider62: Provider = SwitchingProviders.create(this, 62)
    // The session read by pagingB, the network service, GridDataLoader, the profile,
    // age-verification, session and episode factories, and the related-movie source. In
    // liveAgeVerificationUseCase the local named profileRepository holds this session.
    @JvmField val wfSessionProvider: Provider = SwitchingProviders.create(this, 17)
    @JvmField val provider63: Provider = SwitchingProviders.create(this, 63)
    @JvmField val provider66: Provider = SwitchingProviders.create(this, 66)
    @JvmField val provider65: Provider = SwitchingProviders.create(this, 65)
    @JvmField val provider64: Provider = SwitchingProviders.create(this, 64)
    // Only contentUiMapper reads this, to build its own FeatureToggleManager together with the
    // shared preferences, the profile manager and a new config facade.
    @JvmField val featureToggleSourceProvider: Provider = SwitchingProviders.create(this, 14)
    @JvmField val provider67: Provider = SwitchingProviders.create(this, 67)
    // Cast to AssetRepository by the playback, DRM manifest, profile switch and reaction
    // factories. It is separate from assetRepositoryOldProvider, assetSourceRepositoryProvider and
    // subscriptionAssetRepositoryProvider, which are all cast to AssetSourceRepository. Which of
    // those a method reads decides which object it gets.
    @JvmField val assetRepositoryProvider: Provider = SwitchingProviders.create(this, 12)
    @JvmField val provider69: Provider = SwitchingProviders.create(this, 69)
    @JvmField val provider68: Provider = SwitchingProviders.create(this, 68)
    // Cast to ContentAreaRepository by homeContentUseCase, createContentAreaRepository and
    // createContentAreaFlowFactory. The home grid, the content area loader and
    // contentAreaTvUseCase read contentAreaTvRepositoryProvider instead.
    @JvmField val contentAreaRepositoryProvider: Provider = SwitchingProviders.create(this, 70)
    // Cast to SubscriptionManager, an import alias of content.banner.LiveChannelsSource, so the
    // liveChannelsSourceProvider alias below names the class this cast checks. Read by the
    // purchase, promo purchase, order handler and product purchase factories.
    @JvmField val subscriptionManagerProvider: Provider = SwitchingProviders.create(this, 11)
    @JvmField val assetSourceRepositoryProvider: Provider = SwitchingProviders.create(this, 72)
    @JvmField val subscriptionAssetRepositoryProvider: Provider = SwitchingProviders.create(this, 71)
    // Passed as ClearCacheWithReasonListener to the purchase, promo order, order handler, package
    // details, product data and asset purchase factories. Every order flow built here reaches the
    // listener through this provider.
    @JvmField val clearCacheWithReasonListenerProvider: Provider = SwitchingProviders.create(this, 73)
    // Read by createSubscriptionOrderHandler and packageDetailsUseCase as FamilyPackageProvider.
    @JvmField val familyPackageProviderProvider: Provider = SwitchingProviders.create(this, 74)
    @JvmField val provider77: Provider = SwitchingProviders.create(this, 77)
    // The TV content area repository. contentAreaLoader reads it twice (once for the loader and
    // once for its error tracker), homeGridController reads it under the local name
    // contentAreaRepository, and contentAreaTvUseCase reads it too.
    @JvmField val contentAreaTvRepositoryProvider: Provider = SwitchingProviders.create(this, 76)
    @JvmField val provider79: Provider = SwitchingProviders.create(this, 79)
    // bannerProvider casts this to OrderBannerSource and hands it to PromoBannerProvider.
    @JvmField val orderBannerSourceProvider: Provider = SwitchingProviders.create(this, 80)
    @JvmField val provider84: Provider = SwitchingProviders.create(this, 84)
    @JvmField val provider83: Provider = SwitchingProviders.create(this, 83)
    @JvmField val provider85: Provider = SwitchingProviders.create(this, 85)
    @JvmField val provider82: Provider = SwitchingProviders.create(this, 82)
    @JvmField val promoDecoratorRepositoryProvider: Provider = SwitchingProviders.create(this, 81)
    @JvmField val promoDecorConfigProvider: Provider = SwitchingProviders.create(this, 87)
    @JvmField val promoDecorStorageProvider: Provider = SwitchingProviders.create(this, 88)
    @JvmField val promoCooldownStorageProvider: Provider = SwitchingProviders.create(this, 89)
    @JvmField val promoSettingsSourceProvider: Provider = SwitchingProviders.create(this, 91)
    // Read as PromoBannerManager by homeContentUseCase and, under the local name
    // bannerActionHandler, by createPromoUseCase.
    @JvmField val promoBannerManagerProvider: Provider = SwitchingProviders.create(this, 78)
    @JvmField val profileRepositoryProvider: Provider = SwitchingProviders.create(this, 92)
    // Read as LoginRepository by the auth, recommendations, startup and session factories, and
    // returned as-is by createAuthRepository.
    @JvmField val loginRepositoryProvider: Provider = SwitchingProviders.create(this, 75)
    @JvmField val languageProviderProvider: Provider = SwitchingProviders.create(this, 97)
    // DoubleCheck memoizes with locking, so only one object is ever built even when threads race
    // on the first get(). switchProfileUseCase is the only reader here.
    @JvmField val switchProfileListenerProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 98, 1))
    @JvmField val buildConfigProviderProvider: Provider = SwitchingProviders.create(this, 100)
    @JvmField val manufacturerProvider: Provider = SwitchingProviders.create(this, 99)
    // ContentMapper is an import alias of app.tv.assets.ProgramInfoFormatter, and createEpgLoader
    // reads it under that name. Many factories read it, and sportEventDetailsUseCase reads it
    // twice in one call.
    @JvmField val contentMapperProvider: Provider = SwitchingProviders.create(this, 103)
    // PaymentLabelUiMapper is an import alias of app.user.UserSession, the class that
    // UserSessionState also names. So the cast in contentUiMapper checks for a UserSession. This
    // provider is a separate field from userSessionStateProvider, which is DoubleCheck-wrapped.
    @JvmField val paymentLabelUiMapperProvider: Provider = SwitchingProviders.create(this, 106)
    @JvmField val securityModePaymentLabelUiMapperProvider: Provider = SwitchingProviders.create(this, 107)
    // Read as VodRepository by homeContentUseCase, where it is paired with a fresh
    // contentUiMapper(), and by selsaLixUseCase.
    @JvmField val vodRepositoryProvider: Provider = SwitchingProviders.create(this, 102)
    // messageLoggerProvider and messageLoggerRepositoryProvider are this provider object.
    // FirebaseCrashlyticsProvider and MessageLogger both name app.logging4.MessageLogger, so
    // contentAreaLoader and createContentAreaFlowFactory cast to one class.
    @JvmField val firebaseCrashlyticsProviderProvider: Provider = SwitchingProviders.create(this, 110)
    // app.live.epg2.LiveRepository is imported twice, as LiveRepository and as
    // PlayerSettingsStore. So createEpgLoader's cast and the LiveRepository casts elsewhere check
    // one class, and playerSettingsStoreProvider is this same provider.
    @JvmField val liveRepositoryProvider: Provider = SwitchingProviders.create(this, 111)
    @JvmField val provider10: Provider = SwitchingProviders.create(this, 10)
    @JvmField val startPagePreferencesProvider: Provider = SwitchingProviders.create(this, 132)
    @JvmField val animationSettingPreferencesProvider: Provider = SwitchingProviders.create(this, 134)
    @JvmField val autoPlayTrailerPreferencesProvider: Provider = SwitchingProviders.create(this, 135)
    // SingleCheck caches its first result but does not lock. Two threads calling get() for the
    // first time together may each build a RecommendationsManager before one is kept, and every
    // later get() returns the kept one. createRecommendationsUseCase is the reader.
    @JvmField val recommendationsManagerProvider: Provider = SingleCheck.provider(SwitchingProvider(this, 147, 1))
    // Read as RemoteContentGroupRepository by contentGroupsUseCase, createRecommendationsUseCase,
    // contentGroupInfoUseCase and createContentAreaMapper. contentGroupsUseCase,
    // contentGroupInfoUseCase and createContentAreaMapper each pair it with a new
    // AssetsLocalSource.
    @JvmField val remoteContentGroupRepositoryProvider: Provider = SwitchingProviders.create(this, 152)
    // createRecommendationsUseCase casts this to WorkManagerProvider, the import alias of
    // app.imageloading.ContextHolder.
    @JvmField val workManagerProviderProvider: Provider = SwitchingProviders.create(this, 153)
    @JvmField val analyticsNavigationEventListenerProvider: Provider = SwitchingProviders.create(this, 167)
    // Aliased below as navigationControllerProvider, navigationHubProvider and navigatorProvider.
    // homeGridController and providerGridFragmentInjection read it as MainNavigator.
    @JvmField val mainNavigatorProvider: Provider = SwitchingProviders.create(this, 165)
    // homeContentUseCase passes this into the MenuUseCase it builds. menuPreviewStateProvider is
    // the same provider object.
    @JvmField val menuDataHolderProvider: Provider = SwitchingProviders.create(this, 174)
    @JvmField val pinnedMenuListenerProvider: Provider = SwitchingProviders.create(this, 175)
    @JvmField val authRightSideDialogDataStoreProvider: Provider = SwitchingProviders.create(this, 177)
    // loaderStateHolderProvider aliases this field, and loaderStateHolder aliases that alias, so
    // all three names lead to one provider.
    @JvmField val homeLoaderManagerProvider: Provider = SwitchingProviders.create(this, 180)
    @JvmField val menuStackDataRepositoryProvider: Provider = SwitchingProviders.create(this, 182)
    // Aliased as homeRouterProvider, homeRouterContractProvider, provideHomeRouterContractProvider
    // and homeRouter. It is also read by homeGridController, providerGridFragmentInjection and
    // subscriptionResultHandlerProvider.
    @JvmField val homeContentNavigationProvider: Provider = SwitchingProviders.create(this, 185)
    // pinCodeCheckUseCase, pinCodeUseCase and pinCodeRepositoryUseCase each wrap this repository
    // in a different new use case per call.
    @JvmField val pinCodeRepositoryProvider: Provider = SwitchingProviders.create(this, 190)
    @JvmField val promozoneManagerProvider: Provider = SwitchingProviders.create(this, 197)
    @JvmField val flavorProviderProvider: Provider = SwitchingProviders.create(this, 199)
    @JvmField val loggerProvider: Provider = SwitchingProviders.create(this, 202)
    // GridLastZappedAreaIdHelper is an import alias of app.row.ContentAreaHolder, so the
    // contentAreaHolderProvider alias below names the class this provider is cast to.
    @JvmField val gridLastZappedAreaIdHelperProvider: Provider = SwitchingProviders.create(this, 205)
    // Its object is cast to ErrorHandler in homeGridController and to app.errors.ErrorPresenter in
    // providerGridFragmentInjection, so it must be both. The next line, errorToastPresenter and
    // exceptionHandler all hold this same provider.
    @JvmField val errorHandlerProvider: Provider = SwitchingProviders.create(this, 206)
    // An alias copies the reference, not the binding. It shares the source provider's object and
    // caching. Because the source is a val, the two can never drift apart.
    @JvmField val errorToastPresenterProvider: Provider = errorHandlerProvider
    // animationSettingPreferencesProvider now has four names: this field, the next one and
    // animationSettingsProvider further down. The scroll helper, the home grid, the grid
    // injection, the settings factories and the settings menu read it under its own name.
    @JvmField val animationPreferencesProvider: Provider = animationSettingPreferencesProvider
    @JvmField val animationSettingsPreferencesImplProvider: Provider = animationSettingPreferencesProvider
    // gridScrollHelper reads these two calculators and gives both to ScrollCalculatorSelector,
    // together with the reader built over the animation preferences.
    @JvmField val noAnimationScrollCalculatorProvider: Provider = SwitchingProviders.create(this, 209)
    @JvmField val defaultScrollCalculatorProvider: Provider = SwitchingProviders.create(this, 212)
    // homeGridController reads the adapter factory and the row widget factory from these two
    // providers.
    @JvmField val gridAdapterFactoryProvider: Provider = SwitchingProviders.create(this, 215)
    @JvmField val gridRowWidgetFactoryProvider: Provider = SwitchingProviders.create(this, 216)
    @JvmField val contentGroupItemWidgetProvider: Provider = SwitchingProviders.create(this, 217)
    // homeGridController casts this to WidgetDelegate, an import alias of
    // app.preview2.WidgetDelegate.
    @JvmField val widgetDelegateProvider: Provider = SwitchingProviders.create(this, 232)
    @JvmField val controlGlueTimerManagerProvider: Provider = SwitchingProviders.create(this, 262)
    // The shared FeatureToggleManager read by the playback data, blocked-channel, catfish, channel
    // stream and playback access factories, and aliased as freeAccessRepository. contentUiMapper
    // builds its own FeatureToggleManager, so the mappers it returns do not hold this provider's
    // object.
    @JvmField val featureToggleManagerProvider: Provider = SwitchingProviders.create(this, 263)
    @JvmField val seekBarManagerProvider: Provider = SwitchingProviders.create(this, 265)
    // Read as PlaybackSessionStore by createPlaybackDataFactory, createGetChannelStreamUseCase and
    // createDrmManifestUseCase.
    @JvmField val playbackSessionStoreProvider: Provider = SwitchingProviders.create(this, 268)
    // A generic cast like this is unchecked: only the Provider interface exists at runtime, so a
    // wrong type argument surfaces as ClassCastException where a get() result is first used as
    // Placeholder. The suppression silences the compiler's warning. The same applies to every
    // typed provider built this way below.
    @Suppress("UNCHECKED_CAST")
    @JvmField val placeholder = SwitchingProviders.create(this, 544) as javax.inject.Provider<Placeholder>
    // Typed, so injectApp assigns connectionMonitor.get() without a cast.
    // connectionMonitorProvider below exposes this same DoubleCheck under the untyped name.
    @Suppress("UNCHECKED_CAST")
    @JvmField val connectionMonitor = DoubleCheck.provider(SwitchingProvider(this, 545, 1)) as javax.inject.Provider<ConnectionMonitor>
    @JvmField val landingPageStateProvider: Provider = SwitchingProviders.create(this, 548)
    @JvmField val appConfigProvider: Provider = SwitchingProviders.create(this, 550)
    @JvmField val sideMenuManagerProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 551, 1))
    // menuNavigationControllerProvider exposes this same DoubleCheck untyped, so both names yield
    // one MenuNavigationController per component.
    @Suppress("UNCHECKED_CAST")
    @JvmField val menuNavigationController = DoubleCheck.provider(SwitchingProvider(this, 547, 1)) as javax.inject.Provider<MenuNavigationController>
    @JvmField val contentAreaMenuConfigProvider: Provider = SwitchingProviders.create(this, 554)
    // menuZapperProvider is the untyped alias of this DoubleCheck provider.
    @Suppress("UNCHECKED_CAST")
    @JvmField val menuZapper = DoubleCheck.provider(SwitchingProvider(this, 552, 1)) as javax.inject.Provider<MenuZapper>
    @JvmField val loginViewProvider: Provider = SwitchingProviders.create(this, 556)
    // Aliased as liveRouterProvider. promoPurchaseResultNavigationManagerProvider casts it to
    // LivePlaybackNavigator, so its object must have that type.
    @JvmField val livePlaybackNavigatorProvider: Provider = SwitchingProviders.create(this, 557)
    @JvmField val vodPlaybackNavigatorProvider: Provider = SwitchingProviders.create(this, 558)
    @JvmField val loginNeedBackStateProvider: Provider = SwitchingProviders.create(this, 559)
    @JvmField val anonymousStateProvider: Provider = SwitchingProviders.create(this, 560)
    // The same provider as authRightSideDialogDataStoreProvider, which authFlowUseCase and the
    // retry-click holder also read.
    @JvmField val authTypeHolderProvider: Provider = authRightSideDialogDataStoreProvider
    @JvmField val loginStateHolderProvider: Provider = SwitchingProviders.create(this, 562)
    // One AuthNavigationHolder per component. The retry-click holder takes it by get(), and
    // authNavigationHolderProvider exposes it untyped.
    @Suppress("UNCHECKED_CAST")
    @JvmField val authNavigationHolder = DoubleCheck.provider(SwitchingProvider(this, 555, 1)) as javax.inject.Provider<AuthNavigationHolder>
    // One retry-click holder is shared by the retry dialog and the login view models that collect its clicks.
    @JvmField val authRightSideDialogRetryClickHolder = DoubleCheck.provider(javax.inject.Provider {
        // Built on the first get(). Because authNavigationHolder is itself DoubleCheck-wrapped,
        // the holder receives the same navigation object as every other reader. The data store
        // comes from a provider with no DoubleCheck wrapper here.
        AuthRightSideDialogRetryClickHolderImpl(authNavigationHolder.get(),
            authRightSideDialogDataStoreProvider.get() as AuthRightSideDialogDataStore)
    })
    // homeBackgroundHelperProvider exposes this same DoubleCheck untyped.
    @Suppress("UNCHECKED_CAST")
    @JvmField val imageHelper = DoubleCheck.provider(SwitchingProvider(this, 563, 1)) as javax.inject.Provider<HomeBackgroundHelper>
    @Suppress("UNCHECKED_CAST")
    @JvmField val trailerStateHolder = DoubleCheck.provider(SwitchingProvider(this, 564, 1)) as javax.inject.Provider<TrailerStateHolder>
    @Suppress("UNCHECKED_CAST")
    @JvmField val assetDetailsHelper = DoubleCheck.provider(SwitchingProvider(this, 565, 1)) as javax.inject.Provider<TrailerLastLocationActionManager>
    // internal limits the typed field to its module, but playbackDataHolderProvider below
    // republishes the same provider publicly. createPlaybackDataHolder, in contrast, makes a
    // separate new holder on each call.
    @Suppress("UNCHECKED_CAST")
    @JvmField internal val playbackDataHolder = DoubleCheck.provider(SwitchingProvider(this, 566, 1)) as javax.inject.Provider<PlaybackDataHolder>
    @Suppress("UNCHECKED_CAST")
    @JvmField val playbackEventHolder = DoubleCheck.provider(SwitchingProvider(this, 567, 1)) as javax.inject.Provider<PlaybackEventHolder>
    // The EPG channels view model's two channel providers; it pages through the second one.
    @JvmField val pagingB: javax.inject.Provider<ContentGroupChannelsProviderDi> = DoubleCheck.provider(javax.inject.Provider {
        // One ProductTypeMapper is given both to MinimalPriceResponseMapper and to
        // AssetResponseMapper, so the two mappers share it. wildfireNetworkService and
        // createProductResourceProvider repeat this wiring.
        val productTypeMapper = ProductTypeMapper()
        ContentGroupPagedChannelsProvider(wfSessionProvider.get() as WFSession, AssetResponseMapper(PaymentLabelResponseMapper(),
            MinimalPriceResponseMapper(productTypeMapper), productTypeMapper))
    })
    // The same DoubleCheck object as pagingB, not a second provider, so both names yield one
    // ContentGroupPagedChannelsProvider per component.
    @JvmField val pagingA: javax.inject.Provider<ContentGroupChannelsProviderDi> = pagingB
    @Suppress("UNCHECKED_CAST")
    @JvmField val menuStateHolder = DoubleCheck.provider(SwitchingProvider(this, 569, 1)) as javax.inject.Provider<MenuLastPositionHolder>
    @Suppress("UNCHECKED_CAST")
    @JvmField val pinnedMenuHolder = DoubleCheck.provider(SwitchingProvider(this, 571, 1)) as javax.inject.Provider<PinnedMenuHolder>
    @Suppress("UNCHECKED_CAST")
    @JvmField val serverInfoManager = DoubleCheck.provider(SwitchingProvider(this, 573, 1)) as javax.inject.Provider<ServerInfoManager>
    @Suppress("UNCHECKED_CAST")
    @JvmField val serverResolutionChecker = DoubleCheck.provider(SwitchingProvider(this, 574, 1)) as javax.inject.Provider<ServerResolutionChecker>
    @Suppress("UNCHECKED_CAST")
    @JvmField val appSessionManager = DoubleCheck.provider(SwitchingProvider(this, 575, 1)) as javax.inject.Provider<AppSessionManager>
    // The tracer field re-types this provider, and createTracer and injectApp (App.perfTracer)
    // read it, so each of them gets the one Tracer this DoubleCheck keeps.
    @JvmField val tracerProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 576, 1))
    @JvmField val configSourceProvider: Provider = SwitchingProviders.create(this, 577)
    // qrLoginHolder re-types this same DoubleCheck as a QrCodeLogoutManager provider.
    @JvmField val qrCodeLogoutManagerProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 578, 1))
    @JvmField val tipsDataHolderProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 579, 1))
    @Suppress("UNCHECKED_CAST")
    @JvmField val tracer = tracerProvider as javax.inject.Provider<Tracer>
    @Suppress("UNCHECKED_CAST")
    @JvmField val deepLinkStateEmitter = DoubleCheck.provider(SwitchingProvider(this, 580, 1)) as javax.inject.Provider<StateEmitter>
    // createProductResourceProvider casts this to AssetCache for each GridDataLoader it builds.
    @JvmField val assetCacheProvider: Provider = SwitchingProviders.create(this, 582)
    @Suppress("UNCHECKED_CAST")
    @JvmField val deepLinkHandleUseCase = DoubleCheck.provider(SwitchingProvider(this, 581, 1)) as javax.inject.Provider<DeepLinkHandleUseCase>
    // playbackSpeedProviderProvider reads three members of the object kept here, so the speed
    // provider sees the objects this one use case holds.
    @Suppress("UNCHECKED_CAST")
    @JvmField val decreaseSpeedExperimentUseCase = DoubleCheck.provider(SwitchingProvider(this, 606, 1)) as javax.inject.Provider<DecreaseSpeedExperimentUseCase>
    @Suppress("UNCHECKED_CAST")
    @JvmField val qrLoginHolder = qrCodeLogoutManagerProvider as javax.inject.Provider<QrCodeLogoutManager>
    @Suppress("UNCHECKED_CAST")
    @JvmField val subscriptionItemFilter = SwitchingProviders.create(this, 583) as javax.inject.Provider<SubscriptionItemFilter>
    @Suppress("UNCHECKED_CAST")
    @JvmField val epgChannelMapper = SwitchingProviders.create(this, 584) as javax.inject.Provider<EpgChannelMapper>
    // From here many fields only rename providers already built. Each holds the same object as its
    // source, so it shares that source's caching. For example, userStorageProvider and
    // localStorageProvider both resolve to authStorageProvider.
    @JvmField val liveRouterProvider: Provider = livePlaybackNavigatorProvider
    @JvmField val userStorageProvider: Provider = authStorageProvider
    // This is profileStorageProvider under another name, the one store read as ProfileStorage,
    // OrderInMemoryStorage, UserSession and LiveWatchRepository.
    @JvmField val configExpiration: Provider = profileStorageProvider
    @JvmField val vodPlayerRouterProvider: Provider = vodPlaybackNavigatorProvider
    // Both this field and the next are firebaseCrashlyticsProviderProvider.
    // createContentAreaFlowFactory reads this one as MessageLogger.
    @JvmField val messageLoggerProvider: Provider = firebaseCrashlyticsProviderProvider
    @JvmField val messageLoggerRepositoryProvider: Provider = firebaseCrashlyticsProviderProvider
    @JvmField val errorToastPresenter: Provider = errorHandlerProvider
    @JvmField val homeRouterProvider: Provider = homeContentNavigationProvider
    @JvmField val homeRouterContractProvider: Provider = homeContentNavigationProvider
    @JvmField val provideHomeRouterContractProvider: Provider = homeContentNavigationProvider
    @JvmField val contentAreaHolderProvider: Provider = gridLastZappedAreaIdHelperProvider
    // languageProviderProvider also appears as authenticationLocalSource, as the typed
    // languageProvider and as localeProvider. settingsUseCase reads it under its own name.
    @JvmField val localeStoreProvider: Provider = languageProviderProvider
    @JvmField val analyticsLoggerProvider: Provider = analyticsManagerProvider
    @JvmField val localStorageProvider: Provider = authStorageProvider
    @JvmField val closeTipsDataHolderProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 586, 1))
    // createDispatcher casts this DoubleCheck's object to AppFlowTracerHolder, so every caller
    // gets the same holder.
    @JvmField val appFlowTracerHolderProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 587, 1))
    @JvmField val navigationEventDataHolderProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 588, 1))
    // From here to cacheInitializerProvider, most providers feed injectApp. The DoubleCheck ones
    // give App the same object any other reader gets. checkOutdatedHistoryUseCaseProvider,
    // observeAuthStateChangeProvider, hiltWorkerFactoryProvider and the two initializers are
    // created without a DoubleCheck wrapper.
    @JvmField val flipperInitializerProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 589, 1))
    @JvmField val internetConnectionMonitorProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 590, 1))
    @JvmField val tvUtilsProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 591, 1))
    @JvmField val tvConfigListenerProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 592, 1))
    @JvmField val logSenderFactoryProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 593, 1))
    @JvmField val configurationProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 594, 1))
    @JvmField val checkOutdatedHistoryUseCaseProvider: Provider = SwitchingProviders.create(this, 595)
    @JvmField val observeAuthStateChangeProvider: Provider = SwitchingProviders.create(this, 596)
    @JvmField val contentCacheManagerProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 597, 1))
    @JvmField val firebaseConfigLoggerProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 598, 1))
    @JvmField val hiltWorkerFactoryProvider: Provider = SwitchingProviders.create(this, 599)
    @JvmField val playerConfigInitializerProvider: Provider = SwitchingProviders.create(this, 600)
    @JvmField val cacheInitializerProvider: Provider = SwitchingProviders.create(this, 601)
    // historyA and historyB each wrap this database in their own new SearchLocalSource per get().
    // The DoubleCheck makes both wrap the same database object.
    @JvmField val searchHistoryDbProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 602, 1))
    // Typed providers for the two live channel use cases. The casts are unchecked, as with
    // placeholder above.
    @Suppress("UNCHECKED_CAST")
    @JvmField val contentGroupLiveChannelsUseCase = SwitchingProviders.create(this, 609) as javax.inject.Provider<ContentGroupLiveChannelsUseCase>
    @Suppress("UNCHECKED_CAST")
    @JvmField val channelsContentGroupUseCase = SwitchingProviders.create(this, 610) as javax.inject.Provider<ChannelsContentGroupUseCase>
    @Suppress("UNCHECKED_CAST")
    @JvmField val autoPlayNextMovieManager = DoubleCheck.provider(SwitchingProvider(this, 603, 1)) as javax.inject.Provider<AutoPlayNextMovieTimeManager>
    // The third name for resourcesProviderProvider.
    @JvmField val resourceProviderProvider: Provider = resourcesProviderProvider
    @Suppress("UNCHECKED_CAST")
    @JvmField val assetIsRecommendRemoteRepository = DoubleCheck.provider(SwitchingProvider(this, 585, 1)) as javax.inject.Provider<AssetIsRecommendRemoteRepository>
    // Typed view of profileStorageProvider, the multi-type store. The cast to ProfileStorage is
    // unchecked.
    @Suppress("UNCHECKED_CAST")
    @JvmField val profileStorage = profileStorageProvider as javax.inject.Provider<ProfileStorage>
    @JvmField val loaderStateHolderProvider: Provider = homeLoaderManagerProvider
    @JvmField val liveChannelsSourceProvider: Provider = subscriptionManagerProvider
    // These fields expose typed providers under the untyped Provider name for readers that cast
    // the result themselves. The object is the same, so the DoubleCheck caching carries over.
    @JvmField val connectionMonitorProvider: Provider = connectionMonitor
    @JvmField val authNavigationHolderProvider: Provider = authNavigationHolder
    @JvmField val homeBackgroundHelperProvider: Provider = imageHelper
    @JvmField val playbackDataHolderProvider: Provider = playbackDataHolder
    @JvmField val menuNavigationControllerProvider: Provider = menuNavigationController
    @JvmField val menuZapperProvider: Provider = menuZapper
    @JvmField val trailerStateHolderProvider: Provider = trailerStateHolder
    @Suppress("UNCHECKED_CAST")
    @JvmField val trailerLastLocationHolder = DoubleCheck.provider(SwitchingProvider(this, 604, 1)) as javax.inject.Provider<TrailerLastLocationHolder>
    @Suppress("UNCHECKED_CAST")
    @JvmField val userLogger = DoubleCheck.provider(SwitchingProvider(this, 605, 1)) as javax.inject.Provider<UserLogger>
    @Suppress("UNCHECKED_CAST")
    @JvmField val remotePlaybackControlButtonTypeClickHolder = DoubleCheck.provider(SwitchingProvider(this, 607, 1)) as javax.inject.Provider<RemotePlaybackControlButtonTypeClickHolder>
    @Suppress("UNCHECKED_CAST")
    @JvmField val tierPromotionViewLogState = DoubleCheck.provider(SwitchingProvider(this, 608, 1)) as javax.inject.Provider<TierPromotionViewLogState>
    // PromoOrderIdProvider is an import alias of payment.PaymentState, so this alias names the
    // class the many PromoOrderIdProvider casts check.
    @JvmField val paymentStateProvider: Provider = promoOrderIdProviderProvider
    @JvmField val animationSettingsProvider: Provider = animationSettingPreferencesProvider
    @JvmField val navigationControllerProvider: Provider = mainNavigatorProvider
    @JvmField val homeRouter: Provider = homeContentNavigationProvider
    @JvmField val authenticationLocalSource: Provider = languageProviderProvider
    // Typed view of languageProviderProvider. languageRepository and localeProvider read it
    // through this field.
    @Suppress("UNCHECKED_CAST")
    @JvmField val languageProvider = languageProviderProvider as javax.inject.Provider<LanguageProvider>
    // localeProvider is the typed languageProvider field itself, not a new provider.
    @JvmField val localeProvider = languageProvider
    // The language screen's list, read from the locale store on each get().
    @JvmField val languageRepository = javax.inject.Provider { LanguageRepository(languageProvider.get()) }
    // The ad-free upsell controller's answers cache (its second argument, read by the playback
    // dependencies under this name): one per component, so each channel's answer outlives a controller.
    @JvmField val playerStateUseCaseProvider = DoubleCheck.provider(javax.inject.Provider { AdFreeUpsellAnswersCache() })
    // The ad-free upsell's dismissed channels (the controller's third argument, cleared by the logout view
    // model): one per component, shared by both.
    @JvmField val adFreeUpsellDismissalStore = DoubleCheck.provider(javax.inject.Provider { AdFreeUpsellDismissalStore() })
    // speedTestLauncherProvider is its own provider. The next field,
    // fallbackHomeContentNavigationProvider, is renamed fallbackHomeNavigationProvider right after
    // it.
    @JvmField val speedTestLauncherProvider: Provider = SwitchingProviders.create(this, 611)
    @JvmField val fallbackHomeContentNavigationProvider: Provider = SwitchingProviders.create(this, 612)
    @JvmField val fallbackHomeNavigationProvider: Provider = fallbackHomeContentNavigationProvider
    // The age dialog's settings repository (InjectableSettingsFragment fills its field with it).
    @JvmField val settingsRepositoryProvider = DoubleCheck.provider(javax.inject.Provider { app.settings.repository.SettingsRepository() })
    @JvmField val menuPreviewStateProvider: Provider = menuDataHolderProvider
    @JvmField val loaderStateHolder: Provider = loaderStateHolderProvider
    @JvmField val freeAccessRepository: Provider = featureToggleManagerProvider
    @JvmField val timeZoneProvider: Provider = SwitchingProviders.create(this, 613)
    @JvmField val restoreIntentHolderProvider: Provider = DoubleCheck.provider(SwitchingProvider(this, 614, 1))
    @JvmField val navigationHubProvider: Provider = mainNavigatorProvider
    @JvmField val navigatorProvider: Provider = mainNavigatorProvider
    // The same provider as elasticSearchHelperProvider, which drmErrorLogger casts to
    // ElasticSearchHelper.
    @JvmField val errorLogger: Provider = elasticSearchHelperProvider
    // The guide's program mapper, under the name the EPG and live view models read it by.
    @JvmField val epgTimeFormatter = javax.inject.Provider { ProgramUiMapper() }
    // promocodeNavigator calls crashHelper.get() inside its own lambda, so this provider is first
    // read when that navigator is built.
    @Suppress("UNCHECKED_CAST")
    @JvmField val crashHelper = SwitchingProviders.create(this, 615) as javax.inject.Provider<CrashHelper>
    @JvmField val catchupProgramMatcher: Provider = DoubleCheck.provider(SwitchingProvider(this, 616, 1))
    @JvmField val incidentStorage: Provider = DoubleCheck.provider(SwitchingProvider(this, 617, 1))
    @JvmField val uploadRepository: Provider = SwitchingProviders.create(this, 618)
    // The video preload worker's cache (app/worker/AppWorkerFactory's case 3): one media3 cache in the app's cache
    // folder, made when the first such worker is built.
    @JvmField val requestHolder: Provider = DoubleCheck.provider(javax.inject.Provider {
        // Built once per component by DoubleCheck. media3 allows only one SimpleCache over a
        // folder at a time, so a second instance over video_preload would throw. The evictor limit
        // is 100L * 1024 * 1024 = 104,857,600 bytes (100 MiB); once cached data passes it, the
        // least recently used spans are removed first.
        data.holder.RequestHolder().apply {
            // The folder is under the app's cacheDir, which the system may clear when storage runs
            // low. StandaloneDatabaseProvider keeps the cache's index in an SQLite database opened
            // through the context.
            request = androidx.media3.datasource.cache.SimpleCache(java.io.File(contextModule.context.cacheDir, "video_preload"),
                androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
                androidx.media3.database.StandaloneDatabaseProvider(contextModule.context))
        }
    })
    // The field named adsUpsellMockPreferences holds a TestPaymentsPreferences provider.
    // subscriptionRepositoryProvider reads its isTestPaymentsEnabled() flow.
    @Suppress("UNCHECKED_CAST")
    @JvmField val adsUpsellMockPreferences = DoubleCheck.provider(SwitchingProvider(this, 619, 1)) as javax.inject.Provider<TestPaymentsPreferences>
    // This field's type is AdsUpsellMockPreferences, which differs from the type of the field
    // above with the similar name.
    @Suppress("UNCHECKED_CAST")
    @JvmField val adsUpsellMockPreferencesB = DoubleCheck.provider(SwitchingProvider(this, 620, 1)) as javax.inject.Provider<AdsUpsellMockPreferences>
    // The grid fragments' fields, read by their Hilt bases (Hilt_HomeGridFragment and the other grid screens).
    @JvmField val gridBinderListProvider: Provider = SwitchingProviders.create(this, 621)
    // Typed as app.ui.preview.ViewWidthSync by an unchecked cast.
    @Suppress("UNCHECKED_CAST")
    @JvmField val focusFrameManagerProvider = SwitchingProviders.create(this, 622) as javax.inject.Provider<app.ui.preview.ViewWidthSync>
    @JvmField val assetInfoWidgetProvider: Provider = SwitchingProviders.create(this, 623)
    @JvmField val castAndCrewItemWidgetProvider: Provider = SwitchingProviders.create(this, 624)
    @JvmField val seasonsItemWidgetProvider: Provider = SwitchingProviders.create(this, 625)
    @JvmField val episodeItemWidgetProvider: Provider = SwitchingProviders.create(this, 626)
    @JvmField val liveUiControlsHelperContract: Provider = SwitchingProviders.create(this, 627)
    @JvmField val channelsHandlerProvider: Provider = SwitchingProviders.create(this, 628)
    @JvmField val programsAdapterProvider: Provider = SwitchingProviders.create(this, 629)
    @JvmField val eventModelProvider: Provider = SwitchingProviders.create(this, 630)
    @JvmField val epgDayWidgetsProvider: Provider = SwitchingProviders.create(this, 631)
    // The playback fragments' fields (AbstractPlaybackFragment, filled by their Hilt bases). The analytics
    // tracker over Firebase Analytics, as index 1 builds it for the logger.
    @JvmField val analyticsTrackerProvider: javax.inject.Provider<analytics2.AnalyticsTracker> =
        javax.inject.Provider { analytics2.AnalyticsTracker(FirebaseAnalytics.getInstance(contextModule.context)) }
    // The live repository (index 111), read as PlayerSettingsStore by the EPG loader and the view models; the
    // playback bases read it under the class's name.
    @JvmField val playerSettingsStoreProvider: Provider = liveRepositoryProvider
    // The fragments' creation delegate: the app's fragment factory, as index 165 gives it to the navigator.
    @JvmField val appFragmentsCreationDelegateProvider: javax.inject.Provider<FragmentProvider> =
        javax.inject.Provider { FragmentFactory() }
    // The listener of unauthorized answers: one recovery handler for the session (index 17) and the player
    // (PlayerResultHandler reads the fragment's listener as this handler), so its attempt count is shared.
    @JvmField val unauthorizedListenerProvider: javax.inject.Provider<UnauthorizedListener> =
        DoubleCheck.provider(javax.inject.Provider<UnauthorizedListener> { UnauthorizedRecoveryHandler(contextModule.context) })
    // The view models' holders that no file calls a member of yet (the grid view models' notifications
    // repository, the asset details' rating repository, the side menu's gallery-reload manager, the payment
    // methods' domain mapper): one of each per component, under the names ViewModelFactory reads.
    @JvmField val notificationsRepository = DoubleCheck.provider(javax.inject.Provider { NotificationsRepository() })
    // These create functions return field.get(), so they hand out the per-component instance
    // rather than a new one. For example, two calls to createCacheUseCase() return the same
    // RatingRepository.
    fun createCastCacheUseCase(): NotificationsRepository = notificationsRepository.get()
    @JvmField val ratingRepository = DoubleCheck.provider(javax.inject.Provider { RatingRepository() })
    // The same RatingRepository as ratingRepository.get(). The next two fields and
    // createMappingUseCase follow the same pattern.
    fun createCacheUseCase(): RatingRepository = ratingRepository.get()
    @JvmField val sideMenuHolder = DoubleCheck.provider(javax.inject.Provider { ReloadGalleryFragmentManager() })
    @JvmField val domainMapper = DoubleCheck.provider(javax.inject.Provider { DomainMapper() })
    fun createMappingUseCase(): DomainMapper = domainMapper.get()
    // More of them, each under the name ViewModelFactory reads: the change-password error mapper, the live
    // playback's audio-track holder, the player content's header mapper, the no-available screen's
    // subscription mapper, the promo-code screen's promo repository, the VOD playback's audio-track use case
    // and player-settings provider.
    @JvmField val passwordState = DoubleCheck.provider(javax.inject.Provider { ChangePasswordErrorMapper() })
    @JvmField val audioTrackHolder = DoubleCheck.provider(javax.inject.Provider { AudioTrackHolder() })
    fun createLivePlaybackHelper(): AudioTrackHolder = audioTrackHolder.get()
    @JvmField val livePlayerContentEvent = DoubleCheck.provider(javax.inject.Provider { PlayerContentHeaderMapper() })
    @JvmField val subscriptionMapper = DoubleCheck.provider(javax.inject.Provider { SubscriptionMapper() })
    fun createAssetDataSourceMapper(): SubscriptionMapper = subscriptionMapper.get()
    // This is promodata.PromoRepository, built over promo.PromoRepository, a different class with
    // the same simple name. Its lambda reads promoPopupRepository, which is declared near the end
    // of the class and set only after the init block. That works because the lambda runs at the
    // first get(), after construction; a get() during construction would find the field still
    // null.
    @JvmField val promoRepository = DoubleCheck.provider(javax.inject.Provider { PromoRepository(promoPopupRepository.get()) })
    fun createPromoCheck(): PromoRepository = promoRepository.get()
    // The payment-method screen's price and period formatters, built from the resources provider.
    fun createPaymentHolder(): presentation.PresentationMappers {
        // Read once, and the same ResourcesProvider goes into both the price formatter and the
        // product duration mapper. Each call returns a new PresentationMappers.
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        // The price mapper and the duration text mapper are passed in this order; the constructor
        // takes them by position.
        return presentation.PresentationMappers(
            presentation.PriceMapper(domain.mapping.PriceFormatter(resourcesProvider)),
            presentation.DurationTextMapper(duration.ProductDurationMapper(resourcesProvider)),
        )
    }
    // The last available order the payment screens store and the product list reads, one per component.
    @JvmField val availableOrdersRepository = DoubleCheck.provider(javax.inject.Provider { c70.AvailableOrdersRepository() })
    // vodPlaybackConfig holds an AudioTrackUseCase, one per component. The next field and
    // createVodAssetStorage give the one PlayerSettingsProvider.
    @JvmField val vodPlaybackConfig = DoubleCheck.provider(javax.inject.Provider { AudioTrackUseCase() })
    @JvmField val playerSettingsProvider = DoubleCheck.provider(javax.inject.Provider { PlayerSettingsProvider() })
    fun createVodAssetStorage(): PlayerSettingsProvider = playerSettingsProvider.get()
    // The home screen's side-menu and player-settings holders, one per component, under the names
    // its Hilt base (HomeFragmentBase) reads.
    @JvmField val sideMenuHolderProvider = DoubleCheck.provider(javax.inject.Provider { sidemenu.SideMenuHolder() })
    @JvmField val playerSettingsHolderProvider = DoubleCheck.provider(javax.inject.Provider { playersettings.PlayerSettingsHolder() })
    // What the search screens' Hilt bases (HiltFragment, HiltLeanbackFragment) fetch and do not keep.
    @JvmField val appServiceProvider = DoubleCheck.provider(javax.inject.Provider { services.AppService() })
    @JvmField val rowStateServiceProvider = DoubleCheck.provider(javax.inject.Provider { rowstate.RowStateService() })

    // From here the providers are var and pass component instead of this; both are the same
    // object. Because they are var, any of them can be replaced after construction. Readers that
    // call get() on the field afterwards then see the new provider, and whatever the old
    // DoubleCheck had cached is lost to them.
    @JvmField var provider273: Provider = DoubleCheck.provider(SwitchingProvider(component, 273, 1))
    @JvmField var provider276: Provider = SwitchingProviders.create(component, 276)
    @JvmField var provider279: Provider = SwitchingProviders.create(component, 279)
    @JvmField var provider280: Provider = SwitchingProviders.create(component, 280)
    @JvmField var provider281: Provider = SwitchingProviders.create(component, 281)
    @JvmField var provider282: Provider = SwitchingProviders.create(component, 282)
    @JvmField var provider283: Provider = SwitchingProviders.create(component, 283)
    @JvmField var provider278: Provider = SwitchingProviders.create(component, 278)
    @JvmField var provider277: Provider = SwitchingProviders.create(component, 277)
    @JvmField var provider286: Provider = SwitchingProviders.create(component, 286)
    @JvmField var provider287: Provider = SwitchingProviders.create(component, 287)
    @JvmField var provider285: Provider = SwitchingProviders.create(component, 285)
    @JvmField var provider284: Provider = SwitchingProviders.create(component, 284)
    @JvmField var provider290: Provider = SwitchingProviders.create(component, 290)
    @JvmField var provider291: Provider = SwitchingProviders.create(component, 291)
    @JvmField var provider289: Provider = SwitchingProviders.create(component, 289)
    @JvmField var provider288: Provider = SwitchingProviders.create(component, 288)
    @JvmField var provider292: Provider = SwitchingProviders.create(component, 292)
    @JvmField var provider295: Provider = SwitchingProviders.create(component, 295)
    @JvmField var provider296: Provider = SwitchingProviders.create(component, 296)
    @JvmField var provider297: Provider = SwitchingProviders.create(component, 297)
    @JvmField var provider298: Provider = SwitchingProviders.create(component, 298)
    @JvmField var provider294: Provider = SwitchingProviders.create(component, 294)
    @JvmField var provider293: Provider = SwitchingProviders.create(component, 293)
    @JvmField var provider300: Provider = SwitchingProviders.create(component, 300)
    @JvmField var provider302: Provider = DoubleCheck.provider(SwitchingProvider(component, 302, 1))
    @JvmField var provider301: Provider = SwitchingProviders.create(component, 301)
    @JvmField var provider306: Provider = SwitchingProviders.create(component, 306)
    @JvmField var provider305: Provider = SwitchingProviders.create(component, 305)
    @JvmField var provider304: Provider = SwitchingProviders.create(component, 304)
    @JvmField var provider307: Provider = SwitchingProviders.create(component, 307)
    @JvmField var provider308: Provider = SwitchingProviders.create(component, 308)
    @JvmField var provider311: Provider = SwitchingProviders.create(component, 311)
    @JvmField var provider310: Provider = SwitchingProviders.create(component, 310)
    @JvmField var provider309: Provider = SwitchingProviders.create(component, 309)
    @JvmField var provider315: Provider = SwitchingProviders.create(component, 315)
    @JvmField var provider314: Provider = SwitchingProviders.create(component, 314)
    @JvmField var provider317: Provider = SwitchingProviders.create(component, 317)
    @JvmField var provider316: Provider = SwitchingProviders.create(component, 316)
    @JvmField var provider320: Provider = SwitchingProviders.create(component, 320)
    // Both playerController() and alternatePlayerController() read this track selector helper
    // provider.
    @JvmField var trackSelectorHelperProvider: Provider = SwitchingProviders.create(component, 319)
    @JvmField var provider318: Provider = SwitchingProviders.create(component, 318)
    @JvmField var provider321: Provider = SwitchingProviders.create(component, 321)
    @JvmField var provider322: Provider = SwitchingProviders.create(component, 322)
    @JvmField var provider313: Provider = SwitchingProviders.create(component, 313)
    @JvmField var provider323: Provider = SwitchingProviders.create(component, 323)
    @JvmField var provider312: Provider = SwitchingProviders.create(component, 312)
    @JvmField var provider325: Provider = SwitchingProviders.create(component, 325)
    @JvmField var provider327: Provider = SwitchingProviders.create(component, 327)
    @JvmField var provider326: Provider = SwitchingProviders.create(component, 326)
    @JvmField var provider328: Provider = DoubleCheck.provider(SwitchingProvider(component, 328, 1))
    @JvmField var provider329: Provider = SwitchingProviders.create(component, 329)
    @JvmField var provider331: Provider = SwitchingProviders.create(component, 331)
    @JvmField var provider330: Provider = SwitchingProviders.create(component, 330)
    @JvmField var provider324: Provider = SwitchingProviders.create(component, 324)
    // The plugin manager for alternatePlayerController. playerController reads
    // pluginManagerProvider (433) instead, and that choice is one of only two differences between
    // the two controllers.
    @JvmField var alternatePluginManagerProvider: Provider = SwitchingProviders.create(component, 303)
    @JvmField var provider332: Provider = SwitchingProviders.create(component, 332)
    @JvmField var provider333: Provider = SwitchingProviders.create(component, 333)
    @JvmField var provider335: Provider = SwitchingProviders.create(component, 335)
    @JvmField var provider334: Provider = SwitchingProviders.create(component, 334)
    // alternatePlayerController's delegate. playerController reads playerDelegateProvider (432)
    // instead.
    @JvmField var alternatePlayerDelegateProvider: Provider = SwitchingProviders.create(component, 299)
    // Read by both player controllers, so they use one stream resolver provider.
    @JvmField var streamResolverProvider: Provider = SwitchingProviders.create(component, 336)
    @JvmField var provider337: Provider = SwitchingProviders.create(component, 337)
    @JvmField var provider338: Provider = SwitchingProviders.create(component, 338)
    @JvmField var provider339: Provider = SwitchingProviders.create(component, 339)
    @JvmField var provider341: Provider = SwitchingProviders.create(component, 341)
    // Read as CacheResource by channelsUseCase, where it is passed first, and by
    // contentGroupsUseCase, where it becomes the remote source's livePaginationResource.
    @JvmField var contentGroupPaginationChannelsProvider: Provider = SwitchingProviders.create(component, 343)
    // The CgTimeExpirationRemoteConfig read by the channels, content groups, playback access,
    // security mode and related-movie factories.
    @JvmField var cgTimeExpirationRemoteConfigProvider: Provider = SwitchingProviders.create(component, 344)
    @JvmField var provider342: Provider = SwitchingProviders.create(component, 342)
    @JvmField var provider345: Provider = SwitchingProviders.create(component, 345)
    @JvmField var provider340: Provider = SwitchingProviders.create(component, 340)
    @JvmField var provider346: Provider = SwitchingProviders.create(component, 346)
    @JvmField var provider348: Provider = SwitchingProviders.create(component, 348)
    @JvmField var provider347: Provider = SwitchingProviders.create(component, 347)
    // channelsUseCase reads this as the channels resource and passes it second to TripleUseCase.
    @JvmField var contentGroupChannelsProvider: Provider = SwitchingProviders.create(component, 349)
    @JvmField var provider350: Provider = DoubleCheck.provider(SwitchingProvider(component, 350, 1))
    // Read as AssetSourceRepository by createSeasonGridBuilder, playbackAssetUseCase,
    // sportEventDetailsUseCase and selsaLixUseCase. It is not assetSourceRepositoryProvider, which
    // only assetSourceUseCase reads.
    @JvmField var assetRepositoryOldProvider: Provider = SwitchingProviders.create(component, 351)
    @JvmField var provider352: Provider = SwitchingProviders.create(component, 352)
    @JvmField var provider353: Provider = SwitchingProviders.create(component, 353)
    @JvmField var provider354: Provider = SwitchingProviders.create(component, 354)
    @JvmField var provider355: Provider = SwitchingProviders.create(component, 355)
    @JvmField var provider356: Provider = SwitchingProviders.create(component, 356)
    // drmErrorLogger casts this to ActualLicenceMessageInMemoryStore for the licence log
    // collector.
    @JvmField var actualLicenceMessageInMemoryStoreProvider: Provider = SwitchingProviders.create(component, 359)
    // Read as PlayableInfoRepository by createPlaybackDataFactory and
    // createGetChannelStreamUseCase.
    @JvmField var playableInfoRepositoryProvider: Provider = SwitchingProviders.create(component, 358)
    @JvmField var provider357: Provider = SwitchingProviders.create(component, 357)
    @JvmField var provider360: Provider = SwitchingProviders.create(component, 360)
    @JvmField var provider361: Provider = SwitchingProviders.create(component, 361)
    @JvmField var provider362: Provider = SwitchingProviders.create(component, 362)
    @JvmField var provider365: Provider = SwitchingProviders.create(component, 365)
    @JvmField var provider367: Provider = SwitchingProviders.create(component, 367)
    @JvmField var provider368: Provider = SwitchingProviders.create(component, 368)
    @JvmField var provider366: Provider = SwitchingProviders.create(component, 366)
    @JvmField var provider369: Provider = SwitchingProviders.create(component, 369)
    @JvmField var provider370: Provider = SwitchingProviders.create(component, 370)
    @JvmField var provider371: Provider = SwitchingProviders.create(component, 371)
    @JvmField var provider364: Provider = SwitchingProviders.create(component, 364)
    @JvmField var provider363: Provider = SwitchingProviders.create(component, 363)
    @JvmField var provider373: Provider = SwitchingProviders.create(component, 373)
    @JvmField var provider374: Provider = SwitchingProviders.create(component, 374)
    @JvmField var provider375: Provider = SwitchingProviders.create(component, 375)
    @JvmField var provider372: Provider = DoubleCheck.provider(SwitchingProvider(component, 372, 1))
    @JvmField var provider378: Provider = SwitchingProviders.create(component, 378)
    @JvmField var provider379: Provider = SwitchingProviders.create(component, 379)
    @JvmField var provider377: Provider = SwitchingProviders.create(component, 377)
    @JvmField var provider376: Provider = SwitchingProviders.create(component, 376)
    @JvmField var provider381: Provider = SwitchingProviders.create(component, 381)
    @JvmField var provider382: Provider = SwitchingProviders.create(component, 382)
    @JvmField var provider380: Provider = SwitchingProviders.create(component, 380)
    @JvmField var provider383: Provider = SwitchingProviders.create(component, 383)
    @JvmField var provider384: Provider = SwitchingProviders.create(component, 384)
    @JvmField var provider386: Provider = SwitchingProviders.create(component, 386)
    @JvmField var provider387: Provider = SwitchingProviders.create(component, 387)
    @JvmField var provider388: Provider = SwitchingProviders.create(component, 388)
    @JvmField var provider389: Provider = SwitchingProviders.create(component, 389)
    @JvmField var showMoreItemWidgetProvider: Provider = SwitchingProviders.create(component, 385)
    @JvmField var provider390: Provider = SwitchingProviders.create(component, 390)
    // authFlowUseCase casts this to AuthDataStore, an import alias of AuthDataStoreImpl.
    @JvmField var authDataStoreProvider: Provider = SwitchingProviders.create(component, 391)
    @JvmField var provider393: Provider = SwitchingProviders.create(component, 393)
    @JvmField var provider394: Provider = SwitchingProviders.create(component, 394)
    @JvmField var provider395: Provider = SwitchingProviders.create(component, 395)
    @JvmField var provider396: Provider = SwitchingProviders.create(component, 396)
    @JvmField var provider397: Provider = SwitchingProviders.create(component, 397)
    @JvmField var provider392: Provider = SwitchingProviders.create(component, 392)
    @JvmField var provider398: Provider = SwitchingProviders.create(component, 398)
    @JvmField var provider400: Provider = SwitchingProviders.create(component, 400)
    // The only row widget provider here wrapped in DoubleCheck, so every HomeGridController gets
    // the same BlankRowWidget. The other row widgets that homeGridController reads come from
    // SwitchingProviders.create directly.
    @JvmField var blankRowWidgetProvider: Provider = DoubleCheck.provider(SwitchingProvider(component, 399, 1))
    @JvmField var provider402: Provider = SwitchingProviders.create(component, 402)
    @JvmField var promoZoneItemWidgetProvider: Provider = SwitchingProviders.create(component, 401)
    @JvmField var provider404: Provider = SwitchingProviders.create(component, 404)
    @JvmField var provider405: Provider = SwitchingProviders.create(component, 405)
    @JvmField var provider406: Provider = SwitchingProviders.create(component, 406)
    @JvmField var provider407: Provider = SwitchingProviders.create(component, 407)
    @JvmField var provider408: Provider = SwitchingProviders.create(component, 408)
    @JvmField var provider409: Provider = SwitchingProviders.create(component, 409)
    @JvmField var horizontalMenuWidgetProvider: Provider = SwitchingProviders.create(component, 403)
    @JvmField var provider411: Provider = SwitchingProviders.create(component, 411)
    @JvmField var provider412: Provider = SwitchingProviders.create(component, 412)
    @JvmField var provider413: Provider = SwitchingProviders.create(component, 413)
    @JvmField var provider414: Provider = SwitchingProviders.create(component, 414)
    @JvmField var provider415: Provider = SwitchingProviders.create(component, 415)
    @JvmField var provider416: Provider = SwitchingProviders.create(component, 416)
    @JvmField var provider417: Provider = SwitchingProviders.create(component, 417)
    @JvmField var provider418: Provider = SwitchingProviders.create(component, 418)
    @JvmField var provider419: Provider = SwitchingProviders.create(component, 419)
    @JvmField var provider420: Provider = SwitchingProviders.create(component, 420)
    @JvmField var provider421: Provider = SwitchingProviders.create(component, 421)
    @JvmField var provider422: Provider = SwitchingProviders.create(component, 422)
    @JvmField var provider423: Provider = SwitchingProviders.create(component, 423)
    @JvmField var areaBannerItemWidgetProvider: Provider = SwitchingProviders.create(component, 410)
    @JvmField var provider425: Provider = SwitchingProviders.create(component, 425)
    @JvmField var provider426: Provider = DoubleCheck.provider(SwitchingProvider(component, 426, 1))
    @JvmField var provider427: Provider = SwitchingProviders.create(component, 427)
    @JvmField var provider428: Provider = SwitchingProviders.create(component, 428)
    @JvmField var eventItemWidgetProvider: Provider = SwitchingProviders.create(component, 424)
    @JvmField var provider430: Provider = SwitchingProviders.create(component, 430)
    @JvmField var provider431: Provider = SwitchingProviders.create(component, 431)
    @JvmField var securityModeWidgetProvider: Provider = SwitchingProviders.create(component, 429)
    // playerController's plugin manager. The existing comment on createPlayerDelegateUseCase
    // refers to this provider.
    @JvmField var pluginManagerProvider: Provider = SwitchingProviders.create(component, 433)
    @JvmField var playerDelegateProvider: Provider = SwitchingProviders.create(component, 432)
    // DoubleCheck, so every HomeGridController shares one GridChannelStreamManager.
    @JvmField var gridChannelStreamManagerProvider: Provider = DoubleCheck.provider(SwitchingProvider(component, 434, 1))
    @JvmField var provider436: Provider = SwitchingProviders.create(component, 436)
    @JvmField var provider435: Provider = SwitchingProviders.create(component, 435)
    @JvmField var provider438: Provider = SwitchingProviders.create(component, 438)
    @JvmField var provider437: Provider = SwitchingProviders.create(component, 437)
    @JvmField var provider440: Provider = SwitchingProviders.create(component, 440)
    @JvmField var provider441: Provider = SwitchingProviders.create(component, 441)
    @JvmField var provider439: Provider = SwitchingProviders.create(component, 439)
    @JvmField var provider443: Provider = SwitchingProviders.create(component, 443)
    @JvmField var provider444: Provider = SwitchingProviders.create(component, 444)
    @JvmField var provider445: Provider = SwitchingProviders.create(component, 445)
    @JvmField var provider442: Provider = SwitchingProviders.create(component, 442)
    @JvmField var provider448: Provider = SwitchingProviders.create(component, 448)
    @JvmField var provider449: Provider = SwitchingProviders.create(component, 449)
    @JvmField var provider447: Provider = SwitchingProviders.create(component, 447)
    @JvmField var provider446: Provider = SwitchingProviders.create(component, 446)

    // These are assigned only in the initProviders methods that the init block calls. Reading one
    // before that, for example from a property initializer above the init block, throws
    // UninitializedPropertyAccessException. They are lateinit rather than initialized in place, so
    // their first value is set by the init block.
    lateinit var httpClientProvider: Provider
    lateinit var updateFlowLoggerProvider: Provider
    lateinit var productRepositoryProvider: Provider
    lateinit var filtersRepositoryProvider: Provider
    lateinit var contentAreaCacheResourceProvider: Provider
    lateinit var compilationRemoteRepositoryProvider: Provider
    lateinit var contentGroupResourceProvider: Provider
    lateinit var contentGroupCacheStateHolderProvider: Provider
    // Read as AssetStorageRepository by all the stored-asset and asset-store factories, and by
    // contentGroupsUseCase through its AssetStoreUseCase.
    lateinit var assetStorageRepositoryProvider: Provider
    lateinit var secondaryContentGroupResourceProvider: Provider
    // assetPurchaseUseCase casts this to AssetPurchasedHolder, an import alias of
    // app.state.StateHolder.
    lateinit var assetPurchasedHolderProvider: Provider

    // Set in initProviders475 as a DoubleCheck, so all its readers share one UserSessionState.
    lateinit var userSessionStateProvider: Provider
    lateinit var vodControlPanelDataMapperProvider: Provider
    lateinit var billingRepositoryProvider: Provider
    lateinit var countOfSeriesHolderProvider: Provider
    // Read as UserPasswordRepository by userPasswordUseCase, createPromoUseCase,
    // profileAccessUseCase and both loader-config factories.
    lateinit var userPasswordRepositoryProvider: Provider
    // Two classes are named SubscriptionFailureMapper. This provider's is app.subscription's
    // (imported as FailureUpaOrderResultMapper) and only createPromoUseCase reads it.
    // failureOrderResultMapperProvider holds failure's, so keep the two providers apart when
    // wiring order flows.
    lateinit var failureUpaOrderResultMapperProvider: Provider
    lateinit var catfishDataStoreProvider: Provider
    lateinit var drmExtendedLoggingProviderProvider: Provider
    // Read by createUpsellUseCase and by the upsellPackageService getter, which re-reads this
    // field on every access.
    lateinit var upsellRepositoryProvider: Provider

    lateinit var lastLocationHandlerProvider: Provider
    // Read by createBlockedChannelUseCase and catfishPromoUseCase as
    // RemoteConfigCatfishBannerManager.
    lateinit var remoteConfigCatfishBannerManagerProvider: Provider
    lateinit var failureOrderResultMapperProvider: Provider
    lateinit var softUpdateCounterDataStoreProvider: Provider

    lateinit var subscriptionPackageUiDataMapperProvider: Provider
    // Read as PaymentManager by orderResultUseCase, qrPaymentApi, paymentStatusUseCase and
    // paymentApiProvider.
    lateinit var paymentManagerProvider: Provider
    lateinit var superPriorityPackagesProviderProvider: Provider
    lateinit var controlPanelDataMapperProvider: Provider
    lateinit var subscriptionContentAreaRepositoryProvider: Provider

    // Runs after every property initializer above it and before every one declared below it, in
    // file order. The fields below (the player-screen holders, wildfireNetworkServiceProvider,
    // subscriptionRepositoryProvider, promoPopupRepository and others) are still null while it
    // runs. So nothing called from here may read them.
    init {
        // Each block is named after a number near its range and assigns only its own fields: 450
        // covers 459 to 474, 475 covers 475 to 496, 498 covers 505 to 517, and 521 covers 521 to
        // 538.
        initProviders450()
        initProviders475()
        initProviders498()
        initProviders521()
    }

    // Builds a new graph on every call: a catfish data producer over a new
    // promoDecoratorProvider(), a new config facade wrapped in KeyedUseCase twice (first with 8,
    // then with 1), and a new cooldown use case. Only the profile manager, the catfish banner
    // manager and the feature toggle manager come from providers.
    fun createBlockedChannelUseCase(): LiveBlockedCatfishUseCase {
        val profileManager = profileManagerProvider.get() as ProfileManager
        // ConfigProvider(8) and CatfishBannerDefaults() are new objects on each call, not the
        // constructor's configProvider fields. catfishPromoUseCase and tvAreaBannerDataProducer
        // build ConfigProvider(8) the same way.
        val catfishBannerDataProducer = CatfishBannerDataProducer(ConfigProvider(8),
            promoDecoratorProvider(), CatfishBannerDefaults())
        val remoteConfigCatfishBannerManager = remoteConfigCatfishBannerManagerProvider.get() as RemoteConfigCatfishBannerManager
        val featureToggleManager = featureToggleManagerProvider.get() as FeatureToggleManager
        // The inner KeyedUseCase wraps the flag reader with 8, and the outer one wraps that use
        // case with 1. The cooldown use case on the next lines is passed as built here, while
        // catfishPromoUseCase wraps its own one more time.
        val flagUseCase = KeyedUseCase(RemoteFlagReader(firebaseConfigManager()), 8)
        val wrappedFlagUseCase = KeyedUseCase(flagUseCase, 1)
        val promoCooldownUseCase = promoCooldownUseCase()
        return LiveBlockedCatfishUseCase(profileManager, catfishBannerDataProducer, remoteConfigCatfishBannerManager,
            featureToggleManager, wrappedFlagUseCase, promoCooldownUseCase)
    }

    // Each builder gets its own MemoryCache (the import alias of app.settings3.SettingsStore), so
    // nothing cached by one builder is seen by another. The asset repository comes from
    // assetRepositoryOldProvider.
    internal fun createSeasonGridBuilder(): AssetDetailsUseCase {
        val assetRepository = assetRepositoryOldProvider.get() as AssetSourceRepository
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val memoryCache = MemoryCache()
        // Set before the cache reaches the builder, so the builder always sees an empty
        // LinkedHashMap, which keeps entries in insertion order.
        memoryCache.entries = LinkedHashMap()
        val imagePoolMapper = ImagePoolMapper()
        return AssetDetailsUseCase(assetRepository, resourcesProvider, memoryCache, imagePoolMapper)
    }

    // A new CompositeUseCase around the decorator on each call. settingsPreferenceUseCase and
    // playerInfoMapper build different wrappers over the same decorator provider.
    fun userPrefsUseCase(): CompositeUseCase {
        val decorator = userPrefsDecoratorProvider.get() as UserPrefsDecorator
        return CompositeUseCase(decorator)
    }

    // The playback fragments' player info mapper: toPlaybackSource reads the user defaults from
    // the decorator; it does not read the kind.
    fun playerInfoMapper(): PlaybackBridge {
        // A new PlaybackBridge per call, with 0 as its second argument.
        val decorator = userPrefsDecoratorProvider.get() as UserPrefsDecorator
        return PlaybackBridge(decorator, 0)
    }

    // ResourceMapper(23) is created here on each call rather than taken from the constructor's
    // resourceMapper fields. The order id provider, the resources and the user session come from
    // providers. The user session is the DoubleCheck from initProviders475, so every order use
    // case shares it.
    fun promoOrderUseCase(): PromoOrderUseCase {
        val promoOrderIdProvider = promoOrderIdProviderProvider.get() as PromoOrderIdProvider
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val userSessionState = userSessionStateProvider.get() as UserSessionState
        val orderResourceMapper = ResourceMapper(23)
        return PromoOrderUseCase(orderResourceMapper, promoOrderIdProvider, resourcesProvider, userSessionState)
    }

    // upsellRepositoryProvider is DoubleCheck-wrapped, so every use case from here wraps the same
    // repository. paymentProductsUseCase is a caller.
    fun createUpsellUseCase(): SingleDependencyUseCase {
        val upsellRepository = upsellRepositoryProvider.get() as UpsellRepository
        return SingleDependencyUseCase(upsellRepository)
    }

    // Delegates to contentUiMapper(), so each call returns a freshly built mapper with its own
    // FeatureToggleManager.
    fun createAssetPreviewMapper(): ContentUiMapper = contentUiMapper()

    // Every call builds a complete new mapper, including its own FeatureToggleManager instead of
    // featureToggleManagerProvider's object. homeContentUseCase, contentGroupsUseCase,
    // sportEventDetailsUseCase, selsaLixUseCase, createRelatedUseCase and createAssetPreviewMapper
    // each get their own instance.
    fun contentUiMapper(): ContentUiMapper {
        val productTypeMapper = ProductTypeMapper()
        val minimalPriceResponseMapper = MinimalPriceResponseMapper(productTypeMapper)
        val paymentLabelResponseMapper = PaymentLabelResponseMapper()
        // ProductAvailabilityUseCase is built from the context on each call, like the network and
        // image mappers beside it.
        val productAvailabilityUseCase = ProductAvailabilityUseCase(contextModule.context)
        val contentMapper = contentMapperProvider.get() as ContentMapper
        val eventChannelInfoResponseMapper = EventChannelInfoResponseMapper()
        val paymentLabelUiMapper = paymentLabelUiMapperProvider.get() as PaymentLabelUiMapper
        // Built inline from the shared preferences, the toggle source, the profile manager and a
        // new config facade. Changing the wiring of featureToggleManagerProvider therefore does
        // not change what this mapper gets.
        val featureToggleManager = FeatureToggleManager(sharedPreferencesProvider.get() as SharedPreferences,
            featureToggleSourceProvider.get() as FeatureToggleSource, profileManagerProvider.get() as ProfileManager,
            firebaseConfigManager())
        val securityModePaymentLabelUiMapper = securityModePaymentLabelUiMapperProvider.get() as SecurityModePaymentLabelUiMapper
        val imagePoolMapper = ImagePoolMapper()
        return ContentUiMapper(paymentLabelUiMapper, securityModePaymentLabelUiMapper, productAvailabilityUseCase,
            minimalPriceResponseMapper, paymentLabelResponseMapper, contentMapper, eventChannelInfoResponseMapper,
            imagePoolMapper, featureToggleManager)
    }

    // Wraps the purchase gateway (imported as UserPasswordRepository) in RepositoryUseCase with 1.
    // contentAreaTvUseCase and selsaLixUseCase use other RepositoryUseCase forms.
    fun userPasswordUseCase(): RepositoryUseCase {
        val userPasswordRepository = userPasswordRepositoryProvider.get() as UserPasswordRepository
        return RepositoryUseCase(userPasswordRepository, 1)
    }

    // The handler is created with no arguments and its manager is set afterwards. Callers get it
    // only after the assignment, so the handler never leaves this method without a manager.
    fun analyticsEventHandler(): AnalyticsEventHandler {
        val analyticsManager = analyticsManagerProvider.get() as AnalyticsManager
        val eventTrackingMapper = TrackingMapper(20)
        EventFormatter(eventTrackingMapper)
        val handler = AnalyticsEventHandler()
        // Property injection: the handler takes no constructor arguments, so the shared analytics
        // manager reaches it through this assignment.
        handler.analyticsManager = analyticsManager
        return handler
    }

    // A new PlaybackInfoUseCase per call, over the session store, playable info, the
    // AssetRepository provider, the last-location handler and the shared feature toggle manager.
    fun createPlaybackDataFactory(): PlaybackInfoUseCase {
        val playbackSessionStore = playbackSessionStoreProvider.get() as PlaybackSessionStore
        val playableInfoRepository = playableInfoRepositoryProvider.get() as PlayableInfoRepository
        val assetRepository = assetRepositoryProvider.get() as AssetRepository
        val lastLocationHandler = lastLocationHandlerProvider.get() as LastLocationHandler
        val featureToggleManager = featureToggleManagerProvider.get() as FeatureToggleManager
        return PlaybackInfoUseCase(playbackSessionStore, playableInfoRepository, assetRepository, lastLocationHandler,
            featureToggleManager)
    }

    // A new LiveContentUseCase per call over the live repository, the content mapper and the
    // resources.
    fun liveContentUseCase(): LiveContentUseCase {
        val liveRepository = liveRepositoryProvider.get() as LiveRepository
        val contentMapper = contentMapperProvider.get() as ContentMapper
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        return LiveContentUseCase(liveRepository, contentMapper, resourcesProvider)
    }

    // createAuthBaseUseCase, createAuthInteractor and authFlowUseCase all return a new
    // AuthFlowUseCase on each call.
    fun createAuthBaseUseCase(): AuthFlowUseCase {
        return authFlowUseCase()
    }

    // A new DeviceInfoUseCase over the device id provider and the profile manager.
    // createMenuUseCase builds one through this method for each ProfileDataProvider.
    fun deviceInfoUseCase(): DeviceInfoUseCase {
        val deviceIdProvider = deviceIdProviderProvider.get() as DeviceIdProvider
        val profileManager = profileManagerProvider.get() as ProfileManager
        return DeviceInfoUseCase(deviceIdProvider, profileManager)
    }

    // A new RemoteFlagReader over a new facade, held in ComponentHolder with 1. filtersHolder and
    // drmComponents build ComponentHolder with other arguments.
    fun remoteFlagsHolder(): ComponentHolder {
        val remoteFlagReader = RemoteFlagReader(firebaseConfigManager())
        return ComponentHolder(remoteFlagReader, 1)
    }

    // Assigns eleven providers numbered from 459 to 474. It reads component, which the property
    // initializers have already set by the time init calls this.
    fun initProviders450() {
        val component = this.component
        httpClientProvider = SwitchingProviders.create(component, 459)
        updateFlowLoggerProvider = SwitchingProviders.create(component, 460)
        productRepositoryProvider = SwitchingProviders.create(component, 461)
        filtersRepositoryProvider = SwitchingProviders.create(component, 463)
        contentAreaCacheResourceProvider = SwitchingProviders.create(component, 464)
        compilationRemoteRepositoryProvider = SwitchingProviders.create(component, 465)
        contentGroupResourceProvider = SwitchingProviders.create(component, 466)
        contentGroupCacheStateHolderProvider = SwitchingProviders.create(component, 467)
        assetStorageRepositoryProvider = SwitchingProviders.create(component, 468)
        secondaryContentGroupResourceProvider = SwitchingProviders.create(component, 471)
        assetPurchasedHolderProvider = SwitchingProviders.create(component, 474)
    }

    // Builds the update chain anew on each call. The resolver is built over the remote config held
    // inside a new facade, a flavor ConfigFactory, the flavor provider (read a second time), the
    // flow logger and the shared scope. The checker then takes that resolver, the soft-update
    // counter, a notifier over the context, the logger read again and Dispatchers.IO.
    fun updateChecker(): UpdateChecker {
        val configManager = firebaseConfigManager()
        val flavorProviderSource = this.flavorProviderProvider
        val flavorProvider = flavorProviderSource.get() as FlavorProvider
        val flavorConfigFactory = ConfigFactory(flavorProvider, 28)
        val updateFlavorProvider = flavorProviderSource.get() as FlavorProvider
        val updateFlowLogger = updateFlowLoggerProvider.get() as UpdateFlowLogger
        val coroutineScope = coroutineScopeProvider.get() as Scope
        // configManager.remoteConfigsHolder.remoteConfig hands the resolver the remote config
        // object inside the facade, not the facade itself.
        val updateConfigResolver = UpdateConfigResolver(configManager.remoteConfigsHolder.remoteConfig, flavorConfigFactory, updateFlavorProvider,
            updateFlowLogger, coroutineScope)
        val softUpdateCounterDataStore = softUpdateCounterDataStoreProvider.get() as SoftUpdateCounterDataStore
        val checkerLogger = updateFlowLoggerProvider.get() as UpdateFlowLogger
        val defaultScheduler = Dispatchers.Default
        val ioScheduler = Dispatchers.IO
        // Dagger's Preconditions.checkNotNull throws NullPointerException on null. Dispatchers.IO
        // is never null, so this check always passes.
        Preconditions.checkNotNull(ioScheduler)
        val context = contextModule.context
        val updateNotifier = UpdateNotifier(context)
        // UpdateChecker takes the resolver first and the IO dispatcher last. The checker's logger
        // is a second read of updateFlowLoggerProvider.
        return UpdateChecker(updateConfigResolver, softUpdateCounterDataStore, updateNotifier, checkerLogger,
            ioScheduler)
    }

    // Assigns nine providers numbered from 475 to 496. userSessionStateProvider and
    // upsellRepositoryProvider are DoubleCheck-wrapped, and the other seven come straight from
    // SwitchingProviders.create.
    fun initProviders475() {
        val component = this.component
        // promoOrderUseCase, orderResultUseCase, subscriptionStatusUseCase,
        // deprecatedPackagesListUseCase and the promo purchase flow read this shared session.
        // Calling initProviders475 again would store a new DoubleCheck, and the next reader would
        // get a new object.
        userSessionStateProvider = DoubleCheck.provider(SwitchingProvider(component, 476, 1))
        vodControlPanelDataMapperProvider = SwitchingProviders.create(component, 475)
        billingRepositoryProvider = SwitchingProviders.create(component, 478)
        countOfSeriesHolderProvider = SwitchingProviders.create(component, 480)
        userPasswordRepositoryProvider = SwitchingProviders.create(component, 481)
        failureUpaOrderResultMapperProvider = SwitchingProviders.create(component, 482)
        catfishDataStoreProvider = SwitchingProviders.create(component, 491)
        drmExtendedLoggingProviderProvider = SwitchingProviders.create(component, 493)
        // A DoubleCheck, so createUpsellUseCase and upsellPackageService share one repository.
        upsellRepositoryProvider = DoubleCheck.provider(SwitchingProvider(component, 496, 1))
    }

    // Wraps the object from billingRepositoryProvider, the same provider that balanceUseCase and
    // orderResultUseCase read.
    fun billingUseCase(): androidx.room.x_2 {
        val billingRepository = billingRepositoryProvider.get() as BillingRepository
        return androidx.room.x_2(billingRepository)
    }

    // Four providers: the last-location handler (505, read by createPlaybackDataFactory), the
    // catfish banner manager (509), the order failure mapper (511, read by four order flows) and
    // the soft-update counter (517, read by updateChecker).
    fun initProviders498() {
        val component = this.component
        lastLocationHandlerProvider = SwitchingProviders.create(component, 505)
        remoteConfigCatfishBannerManagerProvider = SwitchingProviders.create(component, 509)
        failureOrderResultMapperProvider = SwitchingProviders.create(component, 511)
        softUpdateCounterDataStoreProvider = SwitchingProviders.create(component, 517)
    }

    // UpdateSource is built over a new DeviceEnvironment from newContextModule(). updateSource()
    // instead wraps one UpdateSource around another built over httpClientProvider's object.
    // createUpdaterUseCase returns this variant and createAppUpdater the other.
    fun updateSourceFromContext(): UpdateSource {
        val updateContextModule = newContextModule()
        return UpdateSource(updateContextModule)
    }

    // Assigns five providers numbered from 521 to 538. Only
    // subscriptionPackageUiDataMapperProvider is DoubleCheck-wrapped.
    fun initProviders521() {
        val component = this.component
        // Shared by packageUiUseCase, packagesListUseCase, createPromoRepo and
        // deprecatedPackagesListUseCase. Each of those builds its own PackageUiMapper around this
        // one instance.
        subscriptionPackageUiDataMapperProvider = DoubleCheck.provider(SwitchingProvider(component, 521, 1))
        paymentManagerProvider = SwitchingProviders.create(component, 526)
        superPriorityPackagesProviderProvider = SwitchingProviders.create(component, 528)
        controlPanelDataMapperProvider = SwitchingProviders.create(component, 537)
        subscriptionContentAreaRepositoryProvider = SwitchingProviders.create(component, 538)
    }

    // Reads the profile repository first but passes the user session first, matching the
    // constructor's order of arguments.
    fun subscriptionStatusUseCase(): SubscriptionStatusUseCase {
        val profileRepository = profileRepositoryProvider.get() as ProfileRepository
        val userSessionState = userSessionStateProvider.get() as UserSessionState
        return SubscriptionStatusUseCase(userSessionState, profileRepository)
    }

    // A new use case on each call over the shared cooldown storage, with 2. catfishPromoUseCase
    // wraps the result in another PromoCooldownUseCase with 1, while createBlockedChannelUseCase
    // passes it as built here.
    internal fun promoCooldownUseCase(): PromoCooldownUseCase {
        val promoCooldownStorage = promoCooldownStorageProvider.get() as PromoCooldownStorage
        return PromoCooldownUseCase(promoCooldownStorage, 2)
    }

    // StoredAssetUseCase and AssetStoreUseCase are import aliases of one class. This method,
    // storedAssetCleanupUseCase, storedAssetReaderUseCase and createAssetStoreUseCase build it
    // identically over the same repository provider. contentGroupsUseCase alone uses its
    // two-argument form with an AssetStoreMapper.
    fun storedAssetUseCase(): StoredAssetUseCase {
        val assetStorageRepository = assetStorageRepositoryProvider.get() as AssetStorageRepository
        return StoredAssetUseCase(assetStorageRepository)
    }

    // Assembles six parts on each call. They are the shared promo banner manager, a VOD pair with
    // a fresh contentUiMapper(), a filter use case over a new config facade, pinCodeUseCase(), a
    // content-area use case with its menu mapper, and the content area repository wrapped with 3.
    // The resources provider is read twice, both times from the same provider.
    fun homeContentUseCase(): HomeContentUseCase {
        val promoBannerManager = promoBannerManagerProvider.get() as PromoBannerManager
        val vodRepository = vodRepositoryProvider.get() as VodRepository
        val contentUiMapper = contentUiMapper()
        // PairedUseCase with 10 pairs the VOD repository with the fresh mapper. pinCodeUseCase and
        // productPurchaseUseCase build other PairedUseCase forms with 0 and 21.
        val vodUseCase = PairedUseCase(10, vodRepository, contentUiMapper)
        val filtersRepository = filtersRepositoryProvider.get() as FiltersRepository
        val filterResourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val configManager = firebaseConfigManager()
        val filterUiUseCase = FilterUiUseCase(filtersRepository, filterResourcesProvider, configManager)
        val pinCodeUseCase = pinCodeUseCase()
        val contentAreaCacheResource = contentAreaCacheResourceProvider.get() as CacheResource
        val deviceResourcesMapper = deviceResourcesMapper()
        val profileStorage = profileStorageProvider.get() as ProfileStorage
        val menuResourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val authStorage = authStorageProvider.get() as AuthStorage
        val menuDataHolder = menuDataHolderProvider.get() as MenuDataHolder
        // MenuUseCase is the import alias of tv.menu.area.ContentAreaMenuMapper. It is built only
        // to go into the content area use case on the next line, over profile storage, resources,
        // auth storage and the menu data holder.
        val menuUseCase = MenuUseCase(profileStorage, menuResourcesProvider, authStorage, menuDataHolder)
        val contentAreaUseCase = ContentAreaUseCase(contentAreaCacheResource, deviceResourcesMapper, menuUseCase)
        val contentAreaRepository = contentAreaRepositoryProvider.get() as ContentAreaRepository
        // RepositoryUseCase with 3 around the content area repository. contentGroupUseCase,
        // drmErrorLogger, selsaLixUseCase and userPasswordUseCase use this class with other
        // constants.
        val contentAreaRepositoryUseCase = RepositoryUseCase(contentAreaRepository, 3)
        return HomeContentUseCase(promoBannerManager, vodUseCase, filterUiUseCase, pinCodeUseCase, contentAreaUseCase,
            contentAreaRepositoryUseCase)
    }

    // Another name for firebaseConfigManager(), so each call returns a new facade.
    fun createRemoteConfigFacade(): FirebaseConfigManager = firebaseConfigManager()

    // Not cached: each call makes a new facade over the config source and the defaults. Objects
    // built at different times therefore hold different facades over the same two provider
    // results. Many methods call this, and promoDisplayUseCase calls it twice in one method.
    fun firebaseConfigManager(): FirebaseConfigManager {
        return FirebaseConfigManager(firebaseConfigSourceProvider.get() as FirebaseConfigSource,
            configDefaultsProvider.get() as ConfigDefaults)
    }

    // CompositeUseCase with 12 over the asset source repository and playbackAssetUseCase(), with
    // false as the last argument.
    fun assetSourceUseCase(): CompositeUseCase {
        val assetSourceRepository = assetSourceRepositoryProvider.get() as AssetSourceRepository
        val playbackAssetUseCase = playbackAssetUseCase()
        return CompositeUseCase(12, assetSourceRepository, playbackAssetUseCase, false)
    }

    // Each call builds a new selector from an AnimationSettingsReader over the animation
    // preferences plus both scroll calculators. It also creates a new CoroutineScope that the
    // returned factory holds.
    fun gridScrollHelper(): ScrollControllerFactory {
        val animationSettingPreferences = animationSettingPreferencesProvider.get() as AnimationSettingPreferences
        val noAnimationScrollCalculator = noAnimationScrollCalculatorProvider.get() as NoAnimationScrollCalculator
        val defaultScrollCalculator = defaultScrollCalculatorProvider.get() as DefaultScrollCalculator
        // The reader is built with 0 as its second argument. The selector receives it before the
        // default and no-animation calculators, and that order must match its constructor.
        val animationSettingsReader = AnimationSettingsReader(animationSettingPreferences, 0)
        val scrollCalculatorSelector = ScrollCalculatorSelector(animationSettingsReader, defaultScrollCalculator,
            noAnimationScrollCalculator)
        val job = SupervisorJob()
        val defaultScheduler = Dispatchers.Default
        // With SupervisorJob, a failing child coroutine does not cancel the scope or its siblings.
        // Nothing in this method cancels the scope, and work in it runs on Dispatchers.IO.
        val scope = CoroutineScope(job + Dispatchers.IO)
        return ScrollControllerFactory(scrollCalculatorSelector, scope)
    }

    // A new reporter on each call, with its own DeviceInfoCollector, TrackingMapper(20) and
    // ErrorCodeMapper(4), plus the shared analytics manager and the context.
    fun playerErrorReporter(): PlayerErrorReporter {
        val deviceInfoCollector = deviceInfoCollector()
        val analyticsManager = analyticsManagerProvider.get() as AnalyticsManager
        val errorTrackingMapper = TrackingMapper(20)
        val errorCodeMapper = ErrorCodeMapper(4)
        val context = contextModule.context
        return PlayerErrorReporter(deviceInfoCollector, analyticsManager, errorTrackingMapper, errorCodeMapper, context)
    }

    // This UpdateConfigResolver takes three arguments, unlike the five-argument form in
    // updateChecker. The UpdateSource here is built over httpClientProvider's DeviceEnvironment.
    fun updateConfigResolver(): UpdateConfigResolver {
        val client = httpClientProvider.get() as HttpClient
        val updateSource = UpdateSource(client)
        // Two newContextModule() calls give the resolver and the ApkCleaner two separate
        // DeviceEnvironment objects over the same context.
        val updateContextModule = newContextModule()
        val holderContextModule = newContextModule()
        val contextHolder = ApkCleaner(holderContextModule)
        return UpdateConfigResolver(updateSource, updateContextModule, contextHolder)
    }

    // Builds the DRM error logger anew on each call. deviceInfoCollector() runs twice, so the
    // licence log collector and the error logger each hold their own collector.
    fun drmErrorLogger(): DrmErrorLogger {
        val deviceInfoCollector = deviceInfoCollector()
        val elasticSearchHelper = elasticSearchHelperProvider.get() as ElasticSearchHelper
        val dataProvider = drmDataProviderProvider.get() as DrmDataProvider
        // The DRM data provider goes in RepositoryUseCase with 13. The licence store and the
        // extended-logging provider come from a var provider and a lateinit provider.
        val dataUseCase = RepositoryUseCase(dataProvider, 13)
        val context = contextModule.context
        val licenceMapper = IndexedMapper(1)
        // A second collector, separate from the one built at the top, goes to LicenceLogCollector.
        // The first goes to DrmErrorLogger.
        val logDeviceInfoCollector = deviceInfoCollector()
        val licenceMessageStore = actualLicenceMessageInMemoryStoreProvider.get() as ActualLicenceMessageInMemoryStore
        val drmExtendedLoggingProvider = drmExtendedLoggingProviderProvider.get() as DrmExtendedLoggingProvider
        val licenceLogCollector = LicenceLogCollector(context, licenceMapper, logDeviceInfoCollector,
            licenceMessageStore, drmExtendedLoggingProvider)
        return DrmErrorLogger(licenceLogCollector, deviceInfoCollector, dataUseCase, elasticSearchHelper)
    }

    // Several methods build PackageTextMapper(resourcesProvider, n) and differ only in that
    // constant. The title mapper uses 0, the period mapper 1, the status mapper 3, this method 4,
    // the label mapper 5 and the badge mapper 6. packageResourceMapper uses a different
    // constructor.
    fun packageDescriptionMapper(): PackageTextMapper {
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        return PackageTextMapper(resourcesProvider, 4)
    }

    // Both reads of contentAreaTvRepositoryProvider go to the same provider, one for the loader
    // and one for its error tracker. deviceResourcesMapper() adds a new mapper on each call.
    fun contentAreaLoader(): ContentAreaLoader {
        val contentAreaTvRepository = contentAreaTvRepositoryProvider.get() as ContentAreaTvRepository
        val repository = contentAreaTvRepositoryProvider.get() as ContentAreaTvRepository
        val firebaseCrashlyticsProvider = firebaseCrashlyticsProviderProvider.get() as FirebaseCrashlyticsProvider
        val errorTracker = ContentAreaErrorTracker(repository, firebaseCrashlyticsProvider)
        val deviceResourcesMapper = deviceResourcesMapper()
        return ContentAreaLoader(contentAreaTvRepository, errorTracker, deviceResourcesMapper)
    }

    // A new ProgramPlayTypeMapper on each call. programResponseMapper builds its own in the same
    // way, and wildfireNetworkService uses both methods.
    fun epgResponseMapper(): EpgResponseMapper {
        val programPlayTypeMapper = ProgramPlayTypeMapper()
        return EpgResponseMapper(programPlayTypeMapper)
    }

    // Each call builds a new controller and a new PlayerStateHolder (the import alias of
    // app.drm.DrmErrorHelper). The delegate, resolver, track selector helper and plugin manager
    // come from the providers created with 432, 336, 319 and 433.
    fun playerController(): PlayerController {
        val playerDelegate = playerDelegateProvider.get() as PlayerDelegate
        val streamResolver = streamResolverProvider.get() as StreamResolver
        val trackSelectorHelper = trackSelectorHelperProvider.get() as TrackSelectorHelper
        val pluginManager = pluginManagerProvider.get() as PluginManager
        // A new state holder per controller, so no two PlayerController objects share one.
        // alternatePlayerController does the same.
        val playerStateHolder = PlayerStateHolder()
        return PlayerController(playerDelegate, streamResolver, trackSelectorHelper, pluginManager, playerStateHolder)
    }

    // The playback fragments' player (exoPlayerController): the controller over plugin manager 433, the
    // plugin manager the VOD base also hands the fragment.
    fun createPlayerDelegateUseCase(): PlayerController = playerController()

    // The home screen's own playback data holder (HomeFragmentBase), apart from provider 566's shared one.
    fun createPlaybackDataHolder(): PlaybackDataHolder = PlaybackDataHolder()

    // A new OrderResultUseCase with its own OrderResultParser, over the payment manager, the
    // billing repository, failure's SubscriptionFailureMapper and the shared user session.
    fun orderResultUseCase(): OrderResultUseCase {
        val paymentManager = paymentManagerProvider.get() as PaymentManager
        val billingRepository = billingRepositoryProvider.get() as BillingRepository
        val failureOrderResultMapper = failureOrderResultMapperProvider.get() as FailureOrderResultMapper
        val orderResultParser = OrderResultParser()
        val userSessionState = userSessionStateProvider.get() as UserSessionState
        return OrderResultUseCase(paymentManager, billingRepository, failureOrderResultMapper, orderResultParser,
            userSessionState)
    }

    // The same construction as storedAssetUseCase, under another name for another caller.
    fun storedAssetCleanupUseCase(): StoredAssetUseCase {
        val assetStorageRepository = assetStorageRepositoryProvider.get() as AssetStorageRepository
        return StoredAssetUseCase(assetStorageRepository)
    }

    // A new PurchaseUseCase on each call, with a new balanceUseCase(); the other six parts come
    // from providers.
    fun purchaseUseCase(): PurchaseUseCase {
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val subscriptionManager = subscriptionManagerProvider.get() as SubscriptionManager
        val productRepository = productRepositoryProvider.get() as ProductRepository
        val balanceUseCase = balanceUseCase()
        val promoOrderIdProvider = promoOrderIdProviderProvider.get() as PromoOrderIdProvider
        val failureOrderResultMapper = failureOrderResultMapperProvider.get() as FailureOrderResultMapper
        val clearCacheWithReasonListener = clearCacheWithReasonListenerProvider.get() as ClearCacheWithReasonListener
        return PurchaseUseCase(resourcesProvider, subscriptionManager, productRepository, balanceUseCase,
            promoOrderIdProvider, failureOrderResultMapper, clearCacheWithReasonListener)
    }

    // The same construction as createAsyncLoaderConfig below, so each call returns a new
    // AsyncLoaderConfig over the purchase gateway.
    fun createLoadingHelper(): loader.AsyncLoaderConfig =
        loader.AsyncLoaderConfig(userPasswordRepositoryProvider.get() as UserPasswordRepository)

    // The EPG channels and live player content view models take the same loader config, built
    // fresh per call from the purchase gateway.
    fun createAsyncLoaderConfig(): loader.AsyncLoaderConfig =
        loader.AsyncLoaderConfig(userPasswordRepositoryProvider.get() as UserPasswordRepository)

    // Nine dependencies passed by position; the banner manager goes in as bannerActionHandler. The
    // failure mapper is app.subscription's SubscriptionFailureMapper, not the one the other order
    // flows read.
    internal fun createPromoUseCase(): PromoPurchaseUseCase {
        val productRepository = productRepositoryProvider.get() as ProductRepository
        val subscriptionManager = subscriptionManagerProvider.get() as SubscriptionManager
        val userPasswordRepository = userPasswordRepositoryProvider.get() as UserPasswordRepository
        val balanceUseCase = balanceUseCase()
        val userTypeProvider = userTypeProviderProvider.get() as UserTypeProvider
        val failureUpaOrderResultMapper = failureUpaOrderResultMapperProvider.get() as FailureUpaOrderResultMapper
        val bannerActionHandler = promoBannerManagerProvider.get() as PromoBannerManager
        val profileManager = profileManagerProvider.get() as ProfileManager
        val analyticsManager = analyticsManagerProvider.get() as AnalyticsManager
        return PromoPurchaseUseCase(productRepository, subscriptionManager,
            userPasswordRepository, balanceUseCase, userTypeProvider, failureUpaOrderResultMapper, bannerActionHandler,
            profileManager, analyticsManager)
    }

    // A new PreferenceUseCase with 4 over the decorator. homeGridController gets one through this
    // method, and contentAreaTvUseCase builds another form with 15.
    fun settingsPreferenceUseCase(): PreferenceUseCase {
        val decorator = userPrefsDecoratorProvider.get() as UserPrefsDecorator
        return PreferenceUseCase(decorator, 4)
    }

    // A new use case over the product repository, failure's SubscriptionFailureMapper and the
    // clear-cache listener.
    fun promoOrderCommonUseCase(): PromoOrderCommonUseCase {
        val productRepository = productRepositoryProvider.get() as ProductRepository
        val failureOrderResultMapper = failureOrderResultMapperProvider.get() as FailureOrderResultMapper
        val clearCacheWithReasonListener = clearCacheWithReasonListenerProvider.get() as ClearCacheWithReasonListener
        return PromoOrderCommonUseCase(productRepository, failureOrderResultMapper,
            clearCacheWithReasonListener)
    }

    // Identical to playerController() except for the delegate (299) and the plugin manager (303).
    // The stream resolver and track selector helper providers are the same ones playerController
    // uses.
    fun alternatePlayerController(): PlayerController {
        val playerDelegate = alternatePlayerDelegateProvider.get() as PlayerDelegate
        val streamResolver = streamResolverProvider.get() as StreamResolver
        val trackSelectorHelper = trackSelectorHelperProvider.get() as TrackSelectorHelper
        val pluginManager = alternatePluginManagerProvider.get() as PluginManager
        val playerStateHolder = PlayerStateHolder()
        return PlayerController(playerDelegate, streamResolver, trackSelectorHelper, pluginManager, playerStateHolder)
    }

    // superPriorityPackagesProviderProvider is read twice: once wrapped in KeyedUseCase with 5 and
    // once passed as it is. Three methods return this same type with different argument lists
    // (this one, startupUseCase and productPackagesUseCase), and the argument types pick the
    // constructor.
    fun packageUiUseCase(): androidx.lifecycle.b_2 {
        val packageTitleMapper = packageTitleMapper()
        val packageLabelUseCase = packageLabelUseCase()
        val subscriptionPackageUiDataMapper = subscriptionPackageUiDataMapperProvider.get() as SubscriptionPackageUiDataMapper
        val superPriorityPackagesProvider = superPriorityPackagesProviderProvider.get() as SuperPriorityPackagesProvider
        // The KeyedUseCase wrapper with 5 and the provider's own object are passed as two separate
        // arguments.
        val superPriorityUseCase = KeyedUseCase(superPriorityPackagesProvider, 5)
        val packagesProvider = superPriorityPackagesProviderProvider.get() as SuperPriorityPackagesProvider
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        return androidx.lifecycle.b_2(packageTitleMapper, packageLabelUseCase, subscriptionPackageUiDataMapper,
            superPriorityUseCase, packagesProvider, resourcesProvider)
    }


    // CompositeUseCase with 25 over new title and description mappers, with false last.
    fun packageTextUseCase(): CompositeUseCase {
        val packageTitleMapper = packageTitleMapper()
        val packageDescriptionMapper = packageDescriptionMapper()
        return CompositeUseCase(25, packageTitleMapper, packageDescriptionMapper, false)
    }

    // A new FragmentLifecycleLogger over the logger provider's object on each call.
    fun createAppInitializationUseCase(): lifecycle.FragmentLifecycleLogger {
        val logger = loggerProvider.get() as Logger
        return lifecycle.FragmentLifecycleLogger(logger)
    }

    // Uses PackageTextMapper's other constructor, a ResourceMapper(27) followed by the resources,
    // which is the reverse order of the (resources, n) form.
    fun packageResourceMapper(): PackageTextMapper {
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val packageResourceMapper = ResourceMapper(27)
        return PackageTextMapper(packageResourceMapper, resourcesProvider)
    }

    // A new QrPaymentApi over the payment client. paymentApiProvider reads the same provider.
    fun qrPaymentApi(): QrPaymentApi {
        val paymentManager = paymentManagerProvider.get() as PaymentManager
        return QrPaymentApi(paymentManager)
    }

    // The returned dependencies hold five new objects, none of them shared across calls.
    internal fun packageRowPresenter(): SubmitPaymentDependencies {
        val packageTitleMapper = packageTitleMapper()
        val packageLabelUseCase = packageLabelUseCase()
        val packageDescriptionMapper = packageDescriptionMapper()
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val resources = contextModule.context.resources
        // Two separate OrderFieldFormatter objects are built over the same Resources, one for each
        // slot that takes one. The date format is the SHORT date style of the default locale at
        // call time.
        return SubmitPaymentDependencies(OrderFieldFormatter(resources), RentalPeriodFormatter(), OrderFieldFormatter(resources),
            ResourceProvider(contextModule.context), java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT))
    }

    // One UpdateSource is built over httpClientProvider's DeviceEnvironment, and a second one
    // wraps the first, so each call returns a new pair.
    fun updateSource(): UpdateSource {
        val client = httpClientProvider.get() as HttpClient
        val clientUpdateSource = UpdateSource(client)
        return UpdateSource(clientUpdateSource)
    }

    // The 0 form of PackageTextMapper. packageUiUseCase, packageTextUseCase and
    // productPackagesUseCase each build one of their own through this method.
    fun packageTitleMapper(): PackageTextMapper {
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        return PackageTextMapper(resourcesProvider, 0)
    }

    // Reads secondaryContentGroupResourceProvider (471). The other content-group factories read
    // contentGroupResourceProvider (466), so this use case sees a different cache resource
    // provider.
    fun contentGroupUseCase(): RepositoryUseCase {
        val contentGroupResource = secondaryContentGroupResourceProvider.get() as CacheResource
        return RepositoryUseCase(contentGroupResource, 2)
    }

    // Wraps a new PackageTextMapper with 5 in SingleDependencyUseCase with 11. createUpsellUseCase
    // and profileUseCase use the same class with other arguments.
    fun packageLabelUseCase(): SingleDependencyUseCase {
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val packageLabelMapper = PackageTextMapper(resourcesProvider, 5)
        return SingleDependencyUseCase(packageLabelMapper, 11)
    }

    // profileStorageProvider's object cast to OrderInMemoryStorage, wrapped in KeyedUseCase with
    // 10.
    fun orderStorageUseCase(): KeyedUseCase {
        val orderInMemoryStorage = profileStorageProvider.get() as OrderInMemoryStorage
        return KeyedUseCase(orderInMemoryStorage, 10)
    }

    fun packageStatusMapper(): PackageTextMapper {
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        return PackageTextMapper(resourcesProvider, 3)
    }

    // A new LiveContentGroupSource on each call. contentGroupsUseCase and
    // createSecurityModeUseCase each get their own.
    fun liveContentGroupSource(): LiveContentGroupSource {
        val liveRepository = liveRepositoryProvider.get() as LiveRepository
        return LiveContentGroupSource(liveRepository)
    }

    // A new ProfileMapper over the avatar URL resolver; wildfireNetworkService gets one from here.
    fun createProfileMapper(): ProfileMapper {
        val resolver = userAvatarUrlResolverProvider.get() as UserAvatarUrlResolver
        return ProfileMapper(resolver)
    }

    // A new use case over the playable info, the session store, the shared feature toggle manager
    // and the user type provider.
    fun createGetChannelStreamUseCase(): PlaybackPermissionUseCase {
        val playableInfoRepository = playableInfoRepositoryProvider.get() as PlayableInfoRepository
        val playbackSessionStore = playbackSessionStoreProvider.get() as PlaybackSessionStore
        val featureToggleManager = featureToggleManagerProvider.get() as FeatureToggleManager
        val userTypeProvider = userTypeProviderProvider.get() as UserTypeProvider
        return PlaybackPermissionUseCase(playableInfoRepository, playbackSessionStore, featureToggleManager,
            userTypeProvider)
    }

    // The profile switch screen's repository, over the session and the user store of provider 33.
    fun createLoginLifecycleUseCase(): UserRepository =
        UserRepository(ProfileDataSource(wfSessionProvider.get() as WFSession, profileStorageProvider.get() as ProfileStorage))

    // A new use case with 6, over the profile repository, the session, the AssetRepository
    // provider and the one DoubleCheck-held switch listener.
    fun switchProfileUseCase(): SwitchProfileUseCase {
        val profileRepository = profileRepositoryProvider.get() as ProfileRepository
        val session = wfSessionProvider.get() as WFSession
        val assetRepository = assetRepositoryProvider.get() as AssetRepository
        val switchProfileListener = switchProfileListenerProvider.get() as SwitchProfileListener
        return SwitchProfileUseCase(profileRepository, session, assetRepository, switchProfileListener, 6)
    }

    // The resources are read as channels first and pagination second, but TripleUseCase gets
    // pagination first and channels second. It takes them by position, so swapping them would hand
    // it the wrong caches.
    fun channelsUseCase(): TripleUseCase {
        val channelsResource = contentGroupChannelsProvider.get() as CacheResource
        val paginationChannelsResource = contentGroupPaginationChannelsProvider.get() as CacheResource
        val cgTimeExpirationRemoteConfig = cgTimeExpirationRemoteConfigProvider.get() as CgTimeExpirationRemoteConfig
        // The expiry config is the third argument and 1 the fourth; profileAccessUseCase uses the
        // same class with 20.
        return TripleUseCase(paginationChannelsResource, channelsResource, cgTimeExpirationRemoteConfig, 1)
    }

    // A new ProgramPlayTypeMapper inside a new ProgramResponseMapper on each call.
    fun programResponseMapper(): ProgramResponseMapper {
        val programPlayTypeMapper = ProgramPlayTypeMapper()
        return ProgramResponseMapper(programPlayTypeMapper)
    }

    // PreferenceUseCase with 15 over the TV content area repository.
    fun contentAreaTvUseCase(): PreferenceUseCase {
        val contentAreaTvRepository = contentAreaTvRepositoryProvider.get() as ContentAreaTvRepository
        return PreferenceUseCase(contentAreaTvRepository, 15)
    }

    // Builds the banner side through bannerProvider() and a new CatfishPromoBannerCreator over a
    // new data producer. The flag use case is the same double KeyedUseCase chain as in
    // createBlockedChannelUseCase.
    fun catfishPromoUseCase(): CatfishPromoUseCase {
        val bannerProvider = bannerProvider()
        val profileManager = profileManagerProvider.get() as ProfileManager
        val remoteConfigCatfishBannerManager = remoteConfigCatfishBannerManagerProvider.get() as RemoteConfigCatfishBannerManager
        val featureToggleManager = featureToggleManagerProvider.get() as FeatureToggleManager
        val flagUseCase = KeyedUseCase(RemoteFlagReader(firebaseConfigManager()), 8)
        val wrappedFlagUseCase = KeyedUseCase(flagUseCase, 1)
        // A new data producer over ConfigProvider(8), a new promoDecoratorProvider() and new
        // defaults, the same as the one createBlockedChannelUseCase passes without a creator
        // around it.
        val catfishPromoBannerCreator = CatfishPromoBannerCreator(CatfishBannerDataProducer(ConfigProvider(8),
            promoDecoratorProvider(), CatfishBannerDefaults()))
        val promoOrderIdProvider = promoOrderIdProviderProvider.get() as PromoOrderIdProvider
        val promoCooldownUseCase = promoCooldownUseCase()
        // PromoCooldownUseCase has a form that takes another PromoCooldownUseCase. Here it wraps
        // the base one with 1, and the wrapper is what CatfishPromoUseCase receives.
        val wrappedCooldownUseCase = PromoCooldownUseCase(promoCooldownUseCase, 1)
        return CatfishPromoUseCase(bannerProvider,
            profileManager, remoteConfigCatfishBannerManager, featureToggleManager, wrappedFlagUseCase,
            catfishPromoBannerCreator, promoOrderIdProvider, wrappedCooldownUseCase)
    }

    // Builds a complete content-group stack on each call. It consists of a local-plus-remote
    // repository, a data source with a new mapper, a remote source over the compilation
    // repository, caches, a fresh contentUiMapper(), cache state, expiry config and an auth
    // reader, plus a live source and an aggregator that joins them.
    fun contentGroupsUseCase(): ContentGroupsUseCase {
        val assetsDb = assetsDbProvider.get() as AssetsDb
        val assetsLocalSource = AssetsLocalSource(assetsDb)
        val remoteContentGroupRepository = remoteContentGroupRepositoryProvider.get() as RemoteContentGroupRepository
        // The repository takes a new local source over the assets database and the shared content
        // API. contentGroupInfoUseCase and createContentAreaMapper build the same pair.
        val contentGroupRepository = ContentGroupRepository(assetsLocalSource, remoteContentGroupRepository)
        val contentGroupMapper = ContentGroupMapper()
        val contentGroupDataSource = ContentGroupDataSource(contentGroupRepository, contentGroupMapper)
        val compilationRemoteRepository = compilationRemoteRepositoryProvider.get() as CompilationRemoteRepository
        val contentGroupResource = contentGroupResourceProvider.get() as CacheResource
        val livePaginationResource = contentGroupPaginationChannelsProvider.get() as CacheResource
        val contentUiMapper = contentUiMapper()
        val contentGroupCacheStateHolder = contentGroupCacheStateHolderProvider.get() as ContentGroupCacheStateHolder
        val cgTimeExpirationRemoteConfig = cgTimeExpirationRemoteConfigProvider.get() as CgTimeExpirationRemoteConfig
        val authStorage = authStorageProvider.get() as AuthStorage
        val authStateReader = AuthStateReader(authStorage)
        // Seven arguments by position; livePaginationResource is the shared pagination provider's
        // object and comes sixth.
        val remoteSource = ContentGroupRemoteSource(compilationRemoteRepository, contentGroupResource, contentUiMapper,
            contentGroupCacheStateHolder, cgTimeExpirationRemoteConfig, livePaginationResource, authStateReader)
        val liveSource = liveContentGroupSource()
        // The aggregator is configured through properties after construction. Both sources and the
        // cache must be set before the returned use case runs, and this method sets all three
        // before returning.
        val aggregator = ContentGroupsAggregator()
        aggregator.remoteSource = remoteSource
        aggregator.liveSource = liveSource
        val contentGroupCache = ContentGroupCache()
        // The cache object is new on each call, and clear() empties it before it is shared, so
        // each content-group stack starts with no cached groups.
        contentGroupCache.entries.clear()
        aggregator.cache = contentGroupCache
        // The remote source and the aggregator receive the same ContentGroupCache object, so both
        // work on one cache.
        remoteSource.contentGroupCache = contentGroupCache
        val profileRepository = profileRepositoryProvider.get() as ProfileRepository
        val assetStoreMapper = AssetStoreMapper()
        val assetStorageRepository = assetStorageRepositoryProvider.get() as AssetStorageRepository
        val assetStoreUseCase = AssetStoreUseCase(assetStoreMapper,
            assetStorageRepository)
        // Takes the data source, the aggregator, the profile repository and an AssetStoreUseCase
        // in its two-argument form, with 22 last.
        return ContentGroupsUseCase(contentGroupDataSource, aggregator, profileRepository, assetStoreUseCase, 22)
    }

    // The 1 form of PackageTextMapper over the resources.
    fun packagePeriodMapper(): PackageTextMapper {
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        return PackageTextMapper(resourcesProvider, 1)
    }

    // Each call returns a new collector whose parts are all new: CPU, display over the context,
    // memory, network, OS, codec and build info. drmErrorLogger and playerErrorReporter build
    // their own through this method.
    fun deviceInfoCollector(): DeviceInfoCollector {
        val cpuInfo = CpuInfo()
        val context = contextModule.context
        val displayInfo = DisplayInfo(context)
        val memoryInfo = MemoryInfo()
        val networkInfo = NetworkInfo()
        val osInfo = OsInfo()
        val codecMapper = IndexedMapper(1)
        val codecFactory = IndexedFactory(1)
        val codecLogger = LoggerModule(codecFactory)
        // The codec info gets its own IndexedMapper(1) and a LoggerModule over IndexedFactory(1).
        // Neither is the constructor's indexedMapper or loggerModule field.
        val codecInfo = CodecInfo(codecMapper, codecLogger)
        IndexedMapper(1)
        val buildInfo = BuildInfo()
        return DeviceInfoCollector(cpuInfo, displayInfo, memoryInfo, networkInfo, osInfo, codecInfo, buildInfo)
    }

    // Returns a new PromoCodeHelper on each call; homeGridController gets one from here.
    fun promoCodeHelper(): PromoCodeHelper {
        promoOrderIdProviderProvider.get() as PromoOrderIdProvider
        return PromoCodeHelper()
    }

    // Six new parts on each call: ConfigFactory(29), an EventFormatter with 0, a ContextConfig
    // over the context, ConfigProvider(29), an EventDispatcher and a flag reader over a new
    // facade. ComponentHolder receives them in that order.
    fun drmComponents(): ComponentHolder {
        val drmConfigFactory = ConfigFactory(29)
        val context = contextModule.context
        val drmContextConfig = ContextConfig(context)
        val drmConfigProvider = ConfigProvider(29)
        val eventFormatter = EventFormatter(0)
        val eventDispatcher = EventDispatcher()
        val configManager = firebaseConfigManager()
        val remoteFlagReader = RemoteFlagReader(configManager)
        return ComponentHolder(drmConfigFactory, eventFormatter, drmContextConfig, drmConfigProvider, eventDispatcher,
            remoteFlagReader)
    }

    // A new provider on each call over the decorator repository, config and storage providers. The
    // blocked-channel, catfish, area-banner, promo-popup and paymentConfig paths each get their
    // own.
    internal fun promoDecoratorProvider(): PromoDecoratorProvider {
        return PromoDecoratorProvider(promoDecoratorRepositoryProvider.get() as PromoDecoratorRepository,
            promoDecorConfigProvider.get() as PromoDecorConfig, promoDecorStorageProvider.get() as PromoDecorStorage)
    }

    // A new DrmDeviceInfo over the context, always with PlatformType.TV.
    fun createDrmErrorConfigFactory(): DrmDeviceInfo {
        val context = contextModule.context
        return DrmDeviceInfo(context, PlatformType.TV)
    }

    // A new ControlGlueController over the timer manager and the seek bar manager providers.
    fun controlGlueController(): ControlGlueController {
        val controlGlueTimerManager = controlGlueTimerManagerProvider.get() as ControlGlueTimerManager
        val seekBarManager = seekBarManagerProvider.get() as SeekBarManager
        return ControlGlueController(controlGlueTimerManager, seekBarManager)
    }

    // A new DrmAssetUseCase over the AssetRepository provider and the playback session store.
    fun createDrmManifestUseCase(): DrmAssetUseCase {
        val assetRepository = assetRepositoryProvider.get() as AssetRepository
        val playbackSessionStore = playbackSessionStoreProvider.get() as PlaybackSessionStore
        return DrmAssetUseCase(assetRepository, playbackSessionStore)
    }

    // Takes 28 dependencies by position. The local reads are not in constructor order:
    // contentAreaRepository is read before homeLoaderManager but passed after promozoneManager.
    // playerController() and previewPlayerFactory() build new objects for each controller, while
    // blankRowWidgetProvider and gridChannelStreamManagerProvider are DoubleCheck-wrapped and
    // shared.
    fun homeGridController(): HomeGridController {
        val gridLastZappedAreaIdHelper = gridLastZappedAreaIdHelperProvider.get() as GridLastZappedAreaIdHelper
        val gridFocusHelper = GridFocusHelper()
        val animationSettingPreferences = animationSettingPreferencesProvider.get() as AnimationSettingPreferences
        // Comes from contentAreaTvRepositoryProvider, cast to ContentAreaTvRepository, not from
        // contentAreaRepositoryProvider as the local name might suggest.
        val contentAreaRepository = contentAreaTvRepositoryProvider.get() as ContentAreaTvRepository
        val homeLoaderManager = homeLoaderManagerProvider.get() as HomeLoaderManager
        val promozoneManager = promozoneManagerProvider.get() as PromozoneManager
        val homeNavigator = homeContentNavigationProvider.get() as HomeContentNavigation
        val mainNavigator = mainNavigatorProvider.get() as MainNavigator
        val gridAdapterFactory = gridAdapterFactoryProvider.get() as GridAdapterFactory
        val gridRowWidgetFactory = gridRowWidgetFactoryProvider.get() as GridRowWidgetFactory
        val pinnedMenuListener = pinnedMenuListenerProvider.get() as PinnedMenuListener
        val errorHandler = errorHandlerProvider.get() as ErrorHandler
        val analyticsNavigationEventListener = analyticsNavigationEventListenerProvider.get() as AnalyticsNavigationEventListener
        val promoOrderIdProvider = promoOrderIdProviderProvider.get() as PromoOrderIdProvider
        val promoCodeHelper = promoCodeHelper()
        val contentGroupItemWidget = contentGroupItemWidgetProvider.get() as ContentGroupItemWidget
        val blankRowWidget = blankRowWidgetProvider.get() as BlankRowWidget
        val promoZoneItemWidget = promoZoneItemWidgetProvider.get() as PromoZoneItemWidget
        val horizontalMenuWidget = horizontalMenuWidgetProvider.get() as HorizontalMenuWidget
        val showMoreItemWidget = showMoreItemWidgetProvider.get() as ShowMoreItemWidget
        val areaBannerItemWidget = areaBannerItemWidgetProvider.get() as AreaBannerItemWidget
        val eventItemWidget = eventItemWidgetProvider.get() as EventItemWidget
        val widgetDelegate = widgetDelegateProvider.get() as WidgetDelegate
        val securityModeWidget = securityModeWidgetProvider.get() as SecurityModeWidget
        // Each grid controller gets its own PlayerController over the 432 and 433 providers, not
        // the alternate pair.
        val playerController = playerController()
        val gridChannelStreamManager = gridChannelStreamManagerProvider.get() as GridChannelStreamManager
        val settingsPreferenceUseCase = settingsPreferenceUseCase()
        val previewPlayerFactory = previewPlayerFactory()
        return HomeGridController(gridLastZappedAreaIdHelper, gridFocusHelper, animationSettingPreferences,
            homeLoaderManager, promozoneManager, contentAreaRepository, homeNavigator, mainNavigator,
            gridAdapterFactory, gridRowWidgetFactory, pinnedMenuListener, errorHandler,
            analyticsNavigationEventListener, promoOrderIdProvider, promoCodeHelper, contentGroupItemWidget,
            blankRowWidget, promoZoneItemWidget, horizontalMenuWidget, showMoreItemWidget, areaBannerItemWidget,
            eventItemWidget, widgetDelegate, securityModeWidget, playerController, gridChannelStreamManager,
            settingsPreferenceUseCase, previewPlayerFactory)
    }

    // The grid screens' toasts go through the main navigator, which hands them to the main screen.
    fun providerGridFragmentInjection(): ProviderGridFragmentInjection {
        val homeNavigator = homeContentNavigationProvider.get() as HomeContentNavigation
        val mainNavigator = mainNavigatorProvider.get() as MainNavigator
        // An anonymous ToastEmitter that forwards each event to mainNavigator.openDetails. It
        // captures the navigator read above and keeps it for as long as the emitter lives.
        val toastEmitter = object : ToastEmitter {
            override fun emit(event: ToastEvent) = mainNavigator.openDetails(event)
        }
        val pinnedMenuListener = pinnedMenuListenerProvider.get() as PinnedMenuListener
        // The error handler provider's object is cast to ErrorPresenter here and to ErrorHandler
        // in homeGridController.
        val errorPresenter = errorHandlerProvider.get() as app.errors.ErrorPresenter
        val analyticsListener = analyticsNavigationEventListenerProvider.get() as AnalyticsNavigationEventListener
        // The info panel follows one screen's lifecycle, so each grid screen gets its own.
        val gridInfoManager = com.selletix.presentation.tv.core.xml.transferred.util.grid.GridItemInfoLayoutManager()
        val animationSettingPreferences = animationSettingPreferencesProvider.get() as AnimationSettingPreferences
        return ProviderGridFragmentInjection(homeNavigator, toastEmitter, pinnedMenuListener, errorPresenter,
            analyticsListener, gridInfoManager, animationSettingPreferences)
    }

    // The episodes loader is a new object over assetRepositoryOldProvider's object.
    // assetSourceUseCase builds one through this method.
    fun playbackAssetUseCase(): PlaybackAssetUseCase {
        val assetRepository = assetRepositoryOldProvider.get() as AssetSourceRepository
        val playbackAssetLoader = PlaybackAssetLoader(assetRepository)
        val countOfSeriesHolder = countOfSeriesHolderProvider.get() as CountOfSeriesHolder
        return PlaybackAssetUseCase(playbackAssetLoader, countOfSeriesHolder)
    }

    // TripleUseCase with 20 over the profile repository, the purchase gateway and the user type
    // provider.
    fun profileAccessUseCase(): TripleUseCase {
        val profileRepository = profileRepositoryProvider.get() as ProfileRepository
        val userPasswordRepository = userPasswordRepositoryProvider.get() as UserPasswordRepository
        val userTypeProvider = userTypeProviderProvider.get() as UserTypeProvider
        return TripleUseCase(profileRepository, userPasswordRepository, userTypeProvider, 20)
    }

    // This and createMultiHandler both return a new RemoteFlagReader over a new facade on each
    // call.
    fun createOtpBuilder(): RemoteFlagReader = remoteFlagReader()

    fun createMultiHandler(): RemoteFlagReader = remoteFlagReader()

    fun remoteFlagReader(): RemoteFlagReader {
        val configManager = firebaseConfigManager()
        return RemoteFlagReader(configManager)
    }

    // Reads subscriptionAssetRepositoryProvider (71) as AssetSourceRepository, the same provider
    // packageDetailsUseCase reads.
    fun createSubscriptionOrderHandler(): PackagePurchaseUseCase {
        val subscriptionManager = subscriptionManagerProvider.get() as SubscriptionManager
        val repository = subscriptionAssetRepositoryProvider.get() as AssetSourceRepository
        val clearCacheWithReasonListener = clearCacheWithReasonListenerProvider.get() as ClearCacheWithReasonListener
        val promoOrderIdProvider = promoOrderIdProviderProvider.get() as PromoOrderIdProvider
        val familyPackageProvider = familyPackageProviderProvider.get() as FamilyPackageProvider
        return PackagePurchaseUseCase(subscriptionManager, repository, clearCacheWithReasonListener,
            promoOrderIdProvider, familyPackageProvider)
    }

    // A new PaymentStatusUseCase with its own PaymentStatusMapper over the payment client.
    fun paymentStatusUseCase(): PaymentStatusUseCase {
        val paymentManager = paymentManagerProvider.get() as PaymentManager
        val paymentStatusMapper = PaymentStatusMapper()
        return PaymentStatusUseCase(paymentManager, paymentStatusMapper)
    }

    // Casts authStorageProvider's object to LocalStorage, where every other reader casts it to
    // AuthStorage.
    fun pinCodeCheckUseCase(): PinCodeCheckUseCase {
        val storage = authStorageProvider.get() as LocalStorage
        val pinCodeRepository = pinCodeRepositoryProvider.get() as PinCodeRepository
        return PinCodeCheckUseCase(storage, pinCodeRepository)
    }

    // PairedUseCase with 0 pairs the pin code repository with auth storage. homeContentUseCase
    // takes one from here on each call.
    fun pinCodeUseCase(): PairedUseCase {
        val pinCodeRepository = pinCodeRepositoryProvider.get() as PinCodeRepository
        val authInMemoryStorage = authStorageProvider.get() as AuthStorage
        return PairedUseCase(0, pinCodeRepository, authInMemoryStorage)
    }

    // KeyedUseCase with 9 over the cooldown storage that promoCooldownUseCase and
    // promoDisplayUseCase also read.
    fun promoCooldownCheckUseCase(): KeyedUseCase {
        val promoCooldownStorage = promoCooldownStorageProvider.get() as PromoCooldownStorage
        return KeyedUseCase(promoCooldownStorage, 9)
    }

    // createAssetReactionControllerB builds the same thing, a new controller over the
    // AssetRepository provider and the analytics manager.
    fun createAssetReactionController(): AssetAnalyticsUseCase {
        val assetRepository = assetRepositoryProvider.get() as AssetRepository
        val analyticsManager = analyticsManagerProvider.get() as AnalyticsManager
        return AssetAnalyticsUseCase(assetRepository, analyticsManager)
    }

    // Seven parts, two of them built per call: balanceUseCase() and packageUiUseCase(), which in
    // turn builds its own mappers.
    fun packageDetailsUseCase(): PackageDetailsUseCase {
        val repository = subscriptionAssetRepositoryProvider.get() as AssetSourceRepository
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val balanceUseCase = balanceUseCase()
        val promoOrderIdProvider = promoOrderIdProviderProvider.get() as PromoOrderIdProvider
        val clearCacheWithReasonListener = clearCacheWithReasonListenerProvider.get() as ClearCacheWithReasonListener
        val familyPackageProvider = familyPackageProviderProvider.get() as FamilyPackageProvider
        val packageUiUseCase = packageUiUseCase()
        return PackageDetailsUseCase(repository, resourcesProvider, balanceUseCase, promoOrderIdProvider,
            clearCacheWithReasonListener, familyPackageProvider, packageUiUseCase)
    }

    // ProductDataUseCase with 17 over a new asset store mapper and the storage repository.
    // productDataUseCase uses the 0 form over the product repository instead.
    fun assetStoreDataUseCase(): ProductDataUseCase {
        val assetStoreMapper = AssetStoreMapper()
        val assetStorageRepository = assetStorageRepositoryProvider.get() as AssetStorageRepository
        return ProductDataUseCase(17, assetStoreMapper, assetStorageRepository)
    }

    // Passes the session from wfSessionProvider and the profile manager.
    // liveAgeVerificationUseCase builds a different class from the same two providers.
    fun createAge21VerificationUseCase(): AgeVerificationPreferencesUseCase {
        val profileRepository = profileRepositoryProvider.get() as ProfileRepository
        val profileManager = profileManagerProvider.get() as ProfileManager
        return AgeVerificationPreferencesUseCase(wfSessionProvider.get() as WFSession, profileManager)
    }

    // SingleDependencyUseCase with 17 over the profile repository.
    fun profileUseCase(): SingleDependencyUseCase {
        val profileRepository = profileRepositoryProvider.get() as ProfileRepository
        return SingleDependencyUseCase(profileRepository, 17)
    }

    // A new StartPageUseCase over the start page preferences; createSplashUseCase passes one from
    // here together with the same preferences.
    fun startPageUseCase(): StartPageUseCase {
        val startPagePreferences = startPagePreferencesProvider.get() as StartPagePreferences
        return StartPageUseCase(startPagePreferences)
    }


    // A new PlaybackAccessUseCase over the toggle manager, the user type,
    // contentGroupResourceProvider's cache and the expiry config.
    fun playbackAccessUseCase(): PlaybackAccessUseCase {
        val featureToggleManager = featureToggleManagerProvider.get() as FeatureToggleManager
        val userTypeProvider = userTypeProviderProvider.get() as UserTypeProvider
        val contentGroupResource = contentGroupResourceProvider.get() as CacheResource
        val cgTimeExpirationRemoteConfig = cgTimeExpirationRemoteConfigProvider.get() as CgTimeExpirationRemoteConfig
        return PlaybackAccessUseCase(featureToggleManager, userTypeProvider, contentGroupResource,
            cgTimeExpirationRemoteConfig)
    }

    // The 6 form of PackageTextMapper.
    fun packageBadgeMapper(): PackageTextMapper {
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        return PackageTextMapper(resourcesProvider, 6)
    }

    // Returns a new DeviceEnvironment over the context with a Short of 0. updateSourceFromContext,
    // updateConfigResolver (twice) and the settings applier plugin each get their own, and
    // settingsUseCase builds the same pair inline.
    fun newContextModule(): DeviceEnvironment {
        val context = contextModule.context
        return DeviceEnvironment(context, 0.toShort())
    }

    // ComponentHolder with 3 over the filters repository.
    fun filtersHolder(): ComponentHolder {
        val filtersRepository = filtersRepositoryProvider.get() as FiltersRepository
        return ComponentHolder(filtersRepository, 3)
    }

    // A new DeviceResourcesMapper over the resources and the manufacturer. homeContentUseCase and
    // contentAreaLoader each build their own.
    fun deviceResourcesMapper(): DeviceResourcesMapper {
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val manufacturer = manufacturerProvider.get() as Manufacturer
        return DeviceResourcesMapper(resourcesProvider, manufacturer)
    }

    // A new producer on each call, with a new ConfigProvider(8) and a new
    // promoDecoratorProvider(), over the shared resources and decorator repository.
    fun tvAreaBannerDataProducer(): TvAreaBannerDataProducer {
        return TvAreaBannerDataProducer(resourcesProviderProvider.get() as ResourcesProvider,
            promoDecoratorRepositoryProvider.get() as PromoDecoratorRepository, ConfigProvider(8), promoDecoratorProvider())
    }

    // A new use case over contentGroupResourceProvider's cache, the expiry config and a new live
    // content-group source.
    fun createSecurityModeUseCase(): SecurityModeUseCase {
        val cacheDataProvider = contentGroupResourceProvider.get() as CacheResource
        val cgTimeExpirationRemoteConfig = cgTimeExpirationRemoteConfigProvider.get() as CgTimeExpirationRemoteConfig
        val liveContentGroupSource = liveContentGroupSource()
        return SecurityModeUseCase(cacheDataProvider, cgTimeExpirationRemoteConfig, liveContentGroupSource)
    }

    // A new TariffMapper over a new DurationMapper; wildfireNetworkService uses it.
    fun tariffMapper(): TariffMapper {
        val durationMapper = DurationMapper()
        return TariffMapper(durationMapper)
    }

    // Calls tvAreaBannerDataProducer() twice, once for the promo area creator and once for the
    // simple creator, so the two creators do not share a producer.
    fun bannerProvider(): BannerProvider {
        val orderBannerSource = orderBannerSourceProvider.get() as OrderBannerSource
        val profileStorage = profileStorageProvider.get() as ProfileStorage
        val bannerMapper = ConfigProvider(8)
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        // This producer goes only to PromoAreaBannerCreator, alongside the resources read just
        // above.
        val promoAreaDataProducer = tvAreaBannerDataProducer()
        val promoAreaBannerCreator = PromoAreaBannerCreator(resourcesProvider,
            promoAreaDataProducer)
        // The second read of profileStorageProvider in this method, this time cast to
        // OrderInMemoryStorage. The first read, as ProfileStorage, goes to the same provider.
        val orderInMemoryStorage = profileStorageProvider.get() as OrderInMemoryStorage
        val factoryMapper = IndexedMapper(8)
        // The factory is new on each call, built from IndexedMapper(8) and 5.
        val bannerFactory = MediaComponentFactory(factoryMapper, 5)
        val configManager = firebaseConfigManager()
        val remoteFlagReader = RemoteFlagReader(configManager)
        val flagUseCase = KeyedUseCase(remoteFlagReader, 8)
        val promoBannerProvider = PromoBannerProvider(orderBannerSource,
            profileStorage, bannerMapper, promoAreaBannerCreator, orderInMemoryStorage, bannerFactory, flagUseCase)
        // A second producer, separate from the one above, for SimpleAreaBannerCreator.
        val simpleAreaDataProducer = tvAreaBannerDataProducer()
        val simpleAreaBannerCreator = SimpleAreaBannerCreator(simpleAreaDataProducer)
        return BannerProvider(promoBannerProvider, simpleAreaBannerCreator)
    }

    // A single KeyedUseCase with 7 around a new flag reader. The catfish paths use 8 and add a
    // second wrapper with 1.
    fun remoteFlagUseCase(): KeyedUseCase {
        return KeyedUseCase(RemoteFlagReader(firebaseConfigManager()), 7)
    }

    // PairedUseCase with 21 over the product and subscription repositories.
    fun productPurchaseUseCase(): PairedUseCase {
        val productRepository = productRepositoryProvider.get() as ProductRepository
        val subscriptionManager = subscriptionManagerProvider.get() as SubscriptionManager
        return PairedUseCase(21, productRepository, subscriptionManager)
    }

    // A new builder over the resources, the content mapper and the VOD control panel mapper
    // provider.
    fun createAssetInfoRowBuilder(): VodControlPanelUseCase {
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val contentMapper = contentMapperProvider.get() as ContentMapper
        val vodControlPanelDataMapper = vodControlPanelDataMapperProvider.get() as VodControlPanelDataMapper
        return VodControlPanelUseCase(resourcesProvider, contentMapper, vodControlPanelDataMapper)
    }

    // Builds the info use case from assetRepositoryOldProvider, a fresh contentUiMapper() and
    // assetPurchaseUseCase(). The control panel is built from the resources, the content mapper
    // and the panel data mapper, and contentMapperProvider is read twice.
    fun sportEventDetailsUseCase(): SportEventDetailsUseCase {
        val repository = assetRepositoryOldProvider.get() as AssetSourceRepository
        val contentUiMapper = contentUiMapper()
        val assetPurchaseUseCase = assetPurchaseUseCase()
        val detailsUseCase = GetSportEventInfoUseCase(repository, contentUiMapper, assetPurchaseUseCase)
        vodRepositoryProvider.get() as VodRepository
        val sportDataModule = DataModule(18)
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val contentMapper = contentMapperProvider.get() as ContentMapper
        val controlPanelDataMapper = controlPanelDataMapperProvider.get() as ControlPanelDataMapper
        val sportControlPanelUseCase = SportControlPanelUseCase(resourcesProvider, contentMapper,
            controlPanelDataMapper)
        val detailsContentMapper = contentMapperProvider.get() as ContentMapper
        val orderInMemoryStorage = profileStorageProvider.get() as OrderInMemoryStorage
        // orderInMemoryStorage comes from profileStorageProvider and is cast again, to
        // LiveWatchRepository, at this call. That provider's object must implement it as well, or
        // this method throws ClassCastException.
        return SportEventDetailsUseCase(detailsUseCase, sportControlPanelUseCase,
            detailsContentMapper, orderInMemoryStorage as LiveWatchRepository)
    }

    // A new use case over the analytics manager, three preference providers and the language
    // provider.
    fun settingsUseCase(): SettingsUseCase {
        val analyticsManager = analyticsManagerProvider.get() as AnalyticsManager
        val startPagePreferences = startPagePreferencesProvider.get() as StartPagePreferences
        val animationSettingPreferences = animationSettingPreferencesProvider.get() as AnimationSettingPreferences
        val autoPlayTrailerPreferences = autoPlayTrailerPreferencesProvider.get() as AutoPlayTrailerPreferences
        val languageProvider = languageProviderProvider.get() as LanguageProvider
        val context = contextModule.context
        // Two separate DeviceEnvironment objects over the same context, one for settings and one
        // for language, built the way newContextModule() builds them.
        val settingsContextModule = DeviceEnvironment(context, 0.toShort())
        val languageContextModule = DeviceEnvironment(context, 0.toShort())
        return SettingsUseCase(analyticsManager, startPagePreferences, animationSettingPreferences,
            autoPlayTrailerPreferences, languageProvider, settingsContextModule, languageContextModule)
    }

    // A new VOD details loader on each call, with a fresh contentUiMapper(), a new asset purchase
    // use case and a new facade, wrapped in RepositoryUseCase with 16.
    fun selsaLixUseCase(): RepositoryUseCase {
        val vodRepository = vodRepositoryProvider.get() as VodRepository
        val repository = assetRepositoryOldProvider.get() as AssetSourceRepository
        val contentUiMapper = contentUiMapper()
        val contentMapper = contentMapperProvider.get() as ContentMapper
        val assetPurchaseUseCase = assetPurchaseUseCase()
        val configManager = firebaseConfigManager()
        // The single-argument form of PairedUseCase, around the new facade.
        val configUseCase = PairedUseCase(configManager)
        val selsaLixLoader = VodDetailsLoader(vodRepository, repository, contentUiMapper, contentMapper,
            assetPurchaseUseCase, configUseCase)
        return RepositoryUseCase(selsaLixLoader, 16)
    }

    // A new product data use case and a new PackageUiMapper over the shared package UI data
    // mapper, on each call.
    fun packagesListUseCase(): CompositeDependency {
        val productDataUseCase = productDataUseCase()
        val packageItemMapper = PackageItemMapper()
        val subscriptionPackageUiDataMapper = subscriptionPackageUiDataMapperProvider.get() as SubscriptionPackageUiDataMapper
        val packageUiMapper = PackageUiMapper(packageItemMapper, subscriptionPackageUiDataMapper)
        return CompositeDependency(productDataUseCase, packageUiMapper)
    }

    // Delegates to createAssetStoreUseCase, so each call builds a new one.
    fun assetStoreUseCase(): AssetStoreUseCase = createAssetStoreUseCase()

    // Builds nothing: returns loginRepositoryProvider's object, cast to LoginRepository.
    fun createAuthRepository(): LoginRepository = loginRepositoryProvider.get() as LoginRepository

    fun createContentAreaRepository(): ContentAreaRepository =
        contentAreaRepositoryProvider.get() as ContentAreaRepository

    // Returns the one Tracer that tracerProvider's DoubleCheck keeps.
    fun createTracer(): Tracer = tracer.get()

    fun createServerInfo(): ServerInfoManager = serverInfoManager.get()

    // Uses the one-argument form of AssetStoreUseCase; createTaggedHolder builds one from here for
    // each call.
    fun createAssetStoreUseCase(): AssetStoreUseCase {
        val assetStorageRepository = assetStorageRepositoryProvider.get() as AssetStorageRepository
        return AssetStoreUseCase(assetStorageRepository)
    }

    // The home grid's content groups: an area's groups from the server, kept for the rows' lookups
    fun createTaggedHolder(): GetContentGroupsInteractor = GetContentGroupsInteractor(
        subscriptionContentAreaRepositoryProvider.get() as SubscriptionContentAreaRepository, createAssetStoreUseCase())

    /** The grid view models' content-group loader (their createProductResourceProvider slot). */
    fun createProductResourceProvider(): GridDataLoader {
        // A new AssetResponseMapper shares one ProductTypeMapper between its price mapper and
        // itself. The preview mapper is a fresh contentUiMapper() by way of
        // createAssetPreviewMapper().
        val productTypeMapper = ProductTypeMapper()
        return GridDataLoader(assetCacheProvider.get() as AssetCache, wfSessionProvider.get() as WFSession, createAssetPreviewMapper(),
            AssetResponseMapper(PaymentLabelResponseMapper(), MinimalPriceResponseMapper(productTypeMapper), productTypeMapper),
            liveRepositoryProvider.get() as LiveRepository)
    }

    /** The grid view models' live channel refresher (their createMeasurementHelper slot). */
    fun createMeasurementHelper(): LiveChannelRepository =
        LiveChannelRepository(liveRepositoryProvider.get() as LiveRepository)

    // Identical to createAssetReactionController: a new controller over the same two providers.
    fun createAssetReactionControllerB(): AssetAnalyticsUseCase {
        val assetRepository = assetRepositoryProvider.get() as AssetRepository
        val analyticsManager = analyticsManagerProvider.get() as AnalyticsManager
        return AssetAnalyticsUseCase(assetRepository, analyticsManager)
    }

    // A new use case with its own AreaTextMapper over the resources.
    fun subscriptionAreaUseCase(): SubscriptionAreaUseCase {
        val subscriptionContentAreaRepository = subscriptionContentAreaRepositoryProvider.get() as SubscriptionContentAreaRepository
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val areaTextMapper = AreaTextMapper(resourcesProvider)
        return SubscriptionAreaUseCase(subscriptionContentAreaRepository, areaTextMapper)
    }

    // Builds two PromoCooldownConfig objects over separate facades and settings readers. The
    // constructor receives displayConfig second and cooldownConfig third, the reverse of the order
    // they are built in.
    internal fun promoDisplayUseCase(): PromoDisplayUseCase {
        val promoCooldownStorage = promoCooldownStorageProvider.get() as PromoCooldownStorage
        val configManager = firebaseConfigManager()
        val settingsReader = PromoSettingsReader(promoSettingsSourceProvider.get() as PromoSettingsSource)
        val cooldownConfig = PromoCooldownConfig(configManager, settingsReader)
        val displayMapper = ConfigProvider(28)
        // The second config, built from new objects rather than from configManager and
        // settingsReader above.
        val displayConfig = PromoCooldownConfig(firebaseConfigManager(),
            PromoSettingsReader(promoSettingsSourceProvider.get() as PromoSettingsSource))
        return PromoDisplayUseCase(promoCooldownStorage, displayConfig, cooldownConfig, displayMapper)
    }

    // CompositeUseCase with 9 over the purchased-asset holder and the clear-cache listener, with
    // false last. sportEventDetailsUseCase and selsaLixUseCase each build one through this method.
    fun assetPurchaseUseCase(): CompositeUseCase {
        val assetPurchasedHolder = assetPurchasedHolderProvider.get() as AssetPurchasedHolder
        val clearCacheListener = clearCacheWithReasonListenerProvider.get() as ClearCacheWithReasonListener
        return CompositeUseCase(9, assetPurchasedHolder, clearCacheListener, false)
    }

    /** The subscription details screen's lookup of a subscription by id, over the network service's orders. */
    fun createPromoRepo(): app.state4.SubscriptionRepository {
        // A new PackageUiMapper with its own PackageItemMapper, over the shared package UI data
        // mapper.
        val packageItemMapper = PackageItemMapper()
        val subscriptionPackageUiDataMapper = subscriptionPackageUiDataMapperProvider.get() as SubscriptionPackageUiDataMapper
        // Uses the shared network service from wildfireNetworkServiceProvider, which is built on
        // the first get().
        return app.state4.SubscriptionRepository(wildfireNetworkServiceProvider.get(),
            PackageUiMapper(packageItemMapper, subscriptionPackageUiDataMapper))
    }

    // A new use case over the subscription content area repository, a new balance use case and the
    // resources.
    fun createPromoDetailsRepo(): SubscriptionBalanceAreaUseCase {
        val subscriptionContentAreaRepository = subscriptionContentAreaRepositoryProvider.get() as SubscriptionContentAreaRepository
        val balanceUseCase = balanceUseCase()
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        return SubscriptionBalanceAreaUseCase(subscriptionContentAreaRepository, balanceUseCase, resourcesProvider)
    }

    // Seven parts on each call, including a new config facade. The recommendations manager is the
    // SingleCheck-cached one, and startupUseCase and createMenuLoader each build one through this
    // method.
    fun createRecommendationsUseCase(): RecommendationsUseCase {
        val recommendationsManager = recommendationsManagerProvider.get() as RecommendationsManager
        val contentAreaRepository = remoteContentGroupRepositoryProvider.get() as RemoteContentGroupRepository
        val preferences = sharedPreferencesProvider.get() as SharedPreferences
        val loginRepository = loginRepositoryProvider.get() as LoginRepository
        val workManagerProvider = workManagerProviderProvider.get() as WorkManagerProvider
        val configManager = firebaseConfigManager()
        val buildConfigProvider = buildConfigProviderProvider.get() as BuildConfigProvider
        return RecommendationsUseCase(recommendationsManager, contentAreaRepository, preferences, loginRepository,
            workManagerProvider, configManager, buildConfigProvider)
    }

    // A new factory over the context and IndexedMapper(23); homeGridController gets one per
    // controller.
    fun previewPlayerFactory(): PreviewPlayerFactory {
        val context = contextModule.context
        return PreviewPlayerFactory(context, IndexedMapper(23))
    }

    // Delegates to deprecatedPackagesListUseCase, so each call builds a new one.
    fun createSubscriptionListDataUseCase(): DeprecatedPackagesListUseCase = deprecatedPackagesListUseCase()

    // Passes the shared network service, a new balance use case, a new PackageUiMapper, a second
    // new PackageItemMapper for list items and the user type provider's object.
    fun deprecatedPackagesListUseCase(): DeprecatedPackagesListUseCase {
        val productDataUseCase = productDataUseCase()
        val balanceUseCase = balanceUseCase()
        val packageItemMapper = PackageItemMapper()
        val subscriptionPackageUiDataMapper = subscriptionPackageUiDataMapperProvider.get() as SubscriptionPackageUiDataMapper
        val packageUiMapper = PackageUiMapper(packageItemMapper, subscriptionPackageUiDataMapper)
        val listItemMapper = PackageItemMapper()
        val userSessionState = userSessionStateProvider.get() as UserSessionState
        return DeprecatedPackagesListUseCase(wildfireNetworkServiceProvider.get(), balanceUseCase, packageUiMapper,
            listItemMapper, userTypeProviderProvider.get() as UserTypeProvider)
    }

    // The same construction as storedAssetUseCase.
    fun storedAssetReaderUseCase(): StoredAssetUseCase {
        val assetStorageRepository = assetStorageRepositoryProvider.get() as AssetStorageRepository
        return StoredAssetUseCase(assetStorageRepository)
    }

    // Delegates to authFlowUseCase, so each call builds a new one.
    fun createAuthInteractor(): AuthFlowUseCase = authFlowUseCase()

    // A new AuthFlowUseCase over the auth data store, the login repository, the right-side dialog
    // store, the catfish data store, the analytics manager and Dispatchers.IO.
    fun authFlowUseCase(): AuthFlowUseCase {
        val authDataStore = authDataStoreProvider.get() as AuthDataStore
        val loginRepository = loginRepositoryProvider.get() as LoginRepository
        val authRightSideDialogDataStore = authRightSideDialogDataStoreProvider.get() as AuthRightSideDialogDataStore
        val catfishDataStore = catfishDataStoreProvider.get() as CatfishDataStore
        val analyticsManager = analyticsManagerProvider.get() as AnalyticsManager
        val defaultScheduler = Dispatchers.Default
        val ioScheduler = Dispatchers.IO
        // As in updateChecker, Dagger's check passes because Dispatchers.IO is never null.
        Preconditions.checkNotNull(ioScheduler)
        return AuthFlowUseCase(authDataStore, loginRepository, authRightSideDialogDataStore, catfishDataStore,
            analyticsManager, ioScheduler)
    }

    // ProductDataUseCase with 0 over the product repository and the clear-cache listener.
    // packagesListUseCase builds one per call through this method.
    fun productDataUseCase(): ProductDataUseCase {
        val productRepository = productRepositoryProvider.get() as ProductRepository
        val clearCacheWithReasonListener = clearCacheWithReasonListenerProvider.get() as ClearCacheWithReasonListener
        return ProductDataUseCase(0, productRepository, clearCacheWithReasonListener)
    }

    // Delegates to liveAgeVerificationUseCase, which builds a new use case over the session and
    // the profile manager.
    fun createAgeVerificationUseCase(): AgeVerificationUseCase = liveAgeVerificationUseCase()

    fun liveAgeVerificationUseCase(): AgeVerificationUseCase {
        val profileRepository = wfSessionProvider.get() as WFSession
        val profileManager = profileManagerProvider.get() as ProfileManager
        return AgeVerificationUseCase(profileRepository, profileManager)
    }

    // Delegates to startupUseCase, so it returns a new object on each call.
    fun lifecycleOwner(): androidx.lifecycle.b_2 = startupUseCase()

    // Builds a new recommendations use case, content area loader and age verification use case on
    // each call. The login, profile and menu stack repositories come from providers.
    fun startupUseCase(): androidx.lifecycle.b_2 {
        val loginRepository = loginRepositoryProvider.get() as LoginRepository
        val profileRepository = profileRepositoryProvider.get() as ProfileRepository
        val recommendationsUseCase = createRecommendationsUseCase()
        val contentAreaLoader = contentAreaLoader()
        val menuStackDataRepository = menuStackDataRepositoryProvider.get() as MenuStackDataRepository
        val ageVerificationUseCase = liveAgeVerificationUseCase()
        return androidx.lifecycle.b_2(loginRepository, profileRepository, recommendationsUseCase, contentAreaLoader,
            menuStackDataRepository, ageVerificationUseCase)
    }

    // Builds the label mapper twice: once directly as PackageTextMapper(…, 5), and again inside
    // packageLabelUseCase(), which wraps another such mapper in SingleDependencyUseCase(…, 11).
    fun productPackagesUseCase(): androidx.lifecycle.b_2 {
        val productRepository = productRepositoryProvider.get() as ProductRepository
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val packageTitleMapper = packageTitleMapper()
        val labelResourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val packageLabelMapper = PackageTextMapper(labelResourcesProvider, 5)
        val packageLabelUseCase = packageLabelUseCase()
        val packageDescriptionMapper = packageDescriptionMapper()
        return androidx.lifecycle.b_2(productRepository, resourcesProvider, packageTitleMapper, packageLabelMapper,
            packageLabelUseCase, packageDescriptionMapper)
    }

    // SessionUseCase with 4 over the login repository, the session and the profile manager.
    fun sessionUseCase(): SessionUseCase {
        val loginRepository = loginRepositoryProvider.get() as LoginRepository
        val session = wfSessionProvider.get() as WFSession
        val profileManager = profileManagerProvider.get() as ProfileManager
        return SessionUseCase(loginRepository, session, profileManager, 4)
    }

    // A new BalanceUseCase over billingRepositoryProvider's object on each call. The purchase,
    // promo purchase, package details, promo details and deprecated list factories each get their
    // own.
    fun balanceUseCase(): BalanceUseCase {
        val billingRepository = billingRepositoryProvider.get() as BillingRepository
        return BalanceUseCase(billingRepository)
    }

    /** The submit payment screen's order repository: the orders and subscription APIs of the network service. */
    fun createPaymentFlow(): repository.OrderRepository {
        // Calls wildfireNetworkService(), which builds a new service, rather than reading
        // wildfireNetworkServiceProvider's shared one. That one new service goes both to the
        // PackagesRepository and to the OrderRepository.
        val networkService = wildfireNetworkService()
        val failureOrderResultMapper = failureOrderResultMapperProvider.get() as failure.SubscriptionFailureMapper
        return repository.OrderRepository(repository.OrderRepository.PackagesRepository(networkService), networkService,
            failureOrderResultMapper)
    }

    // Delegates to paymentProductsUseCase, which builds a new upsell use case and a new package UI
    // use case on each call.
    fun createProductsUseCase(): PaymentProductsUseCase = paymentProductsUseCase()

    fun paymentProductsUseCase(): PaymentProductsUseCase {
        val upsellUseCase = createUpsellUseCase()
        val packageUiUseCase = packageUiUseCase()
        return PaymentProductsUseCase(upsellUseCase, packageUiUseCase)
    }

    // KeyedUseCase with 4 over the pin code repository.
    fun pinCodeRepositoryUseCase(): KeyedUseCase {
        val pinCodeRepository = pinCodeRepositoryProvider.get() as PinCodeRepository
        return KeyedUseCase(pinCodeRepository, 4)
    }

    // The tier upsell repository (index 496), under the name the EPG programs view model reads it by.
    @Suppress("UNCHECKED_CAST")
    val upsellPackageService get() = upsellRepositoryProvider as javax.inject.Provider<UpsellRepository>

    // Custom getters like this one read the lateinit field on every access, so they return
    // whatever provider initProviders last stored. Reading them before the init block finishes
    // throws UninitializedPropertyAccessException.
    @Suppress("UNCHECKED_CAST")
    val packagesRepo get() = productRepositoryProvider as javax.inject.Provider<ProductRepository>

    // Another name for createRecommendationsUseCase.
    fun createMenuLoader(): RecommendationsUseCase = createRecommendationsUseCase()

    // The start page preferences reach SplashUseCases twice, inside the new StartPageUseCase and
    // on their own.
    fun createSplashUseCase(): SplashUseCases {
        val startPagePreferences = startPagePreferencesProvider.get() as StartPagePreferences
        return SplashUseCases(startPageUseCase(), startPagePreferences)
    }

    // Another name for settingsUseCase().
    fun updateAllFirebaseUserPropertiesUseCase(): SettingsUseCase = settingsUseCase()

    // createAppUpdater returns the nested UpdateSource from updateSource(). The next two factories
    // return updateConfigResolver() and updateSourceFromContext().
    fun createAppUpdater(): UpdateSource = updateSource()

    fun createUpdaterCoreUseCase(): UpdateConfigResolver = updateConfigResolver()

    fun createUpdaterUseCase(): UpdateSource = updateSourceFromContext()

    // A new EpgLoader over the live repository (read as PlayerSettingsStore), the content mapper
    // and the resources.
    fun createEpgLoader(): EpgLoader {
        val playerSettingsStore = liveRepositoryProvider.get() as PlayerSettingsStore
        val programInfoFormatter = contentMapperProvider.get() as ContentMapper
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        return EpgLoader(playerSettingsStore, programInfoFormatter, resourcesProvider)
    }

    // The content area repository is read once, and the same object goes both to the factory and
    // into the ContentAreaSource.
    fun createContentAreaFlowFactory(): ContentAreaFlowFactory {
        val contentAreaRepository = contentAreaRepositoryProvider.get() as ContentAreaRepository
        val messageLogger = messageLoggerProvider.get() as MessageLogger
        val contentAreaSource = ContentAreaSource(contentAreaRepository, messageLogger)
        val resourcesProvider = resourcesProviderProvider.get() as ResourcesProvider
        val buildConfigProvider = buildConfigProviderProvider.get() as BuildConfigProvider
        val tvPlatformConfig = TvPlatformConfig(contextModule.context, buildConfigProvider)
        return ContentAreaFlowFactory(contentAreaRepository, contentAreaSource,
            SideMenuFactory(resourcesProvider, tvPlatformConfig))
    }

    // Returns the one AppFlowTracerHolder kept by appFlowTracerHolderProvider's DoubleCheck.
    fun createDispatcher(): AppFlowTracerHolder = appFlowTracerHolderProvider.get() as AppFlowTracerHolder

    // Returns profileRepositoryProvider's object, cast to ProfileRepository.
    fun createRemoteConfig(): ProfileRepository = profileRepositoryProvider.get() as ProfileRepository

    // Casts profileStorageProvider's object to UserSession, another of the types that one store
    // must implement.
    fun createSubscriptionUseCase(): CheckUserBlockedUseCase =
        CheckUserBlockedUseCase(userTypeProviderProvider.get() as UserTypeProvider, profileStorageProvider.get() as UserSession)

    // Fills the App's fields from providers in this order. Every cast throws ClassCastException if
    // a provider returns another type.
    override fun injectApp(app: App) {
        app.preferenceStorage = sharedPreferencesProvider.get() as SharedPreferences
        app.analyticsManager = analyticsManagerProvider.get() as AnalyticsLogger
        app.flipperInitializer = flipperInitializerProvider.get() as FlipperInitializer
        app.contentCacheManager = contentCacheManagerProvider.get() as ContentCacheManager
        app.playerConfigInitializer = playerConfigInitializerProvider.get() as Initializer
        app.cacheInitializer = cacheInitializerProvider.get() as Initializer
        app.loggerFactory = logSenderFactoryProvider.get() as LogSenderFactory
        app.deviceIdProvider = deviceIdProviderProvider.get() as DeviceIdProvider
        // connectionMonitor is typed, so no cast is needed. perfTracer below is the same.
        app.connectionManager = connectionMonitor.get()
        app.internetConnectionMonitor = internetConnectionMonitorProvider.get() as InternetConnectionMonitor
        app.observeAuthStateChange = observeAuthStateChangeProvider.get() as ObserveAuthStateChange
        app.checkOutdatedHistoryUseCase = checkOutdatedHistoryUseCaseProvider.get() as CheckOutdatedHistoryUseCase
        app.configuration = configurationProvider.get() as Configuration
        app.workerConfiguration = hiltWorkerFactoryProvider.get() as AppWorkerFactory
        // A new facade from firebaseConfigManager(), not one held anywhere else.
        app.remoteConfig = firebaseConfigManager()
        app.firebaseConfigLogger = firebaseConfigLoggerProvider.get() as FirebaseConfigLogger
        app.tvConfigLogger = tvConfigListenerProvider.get() as TvConfigListener
        app.tvUtils = tvUtilsProvider.get() as TvUtils
        app.perfTracer = tracer.get()
    }


    // The Hilt bases' members (the player screens' HiltPlaybackFragment and LivePlaybackFragmentBase, the grid
    // screens' and the dialogs' bases). The player screens' plain holders, one per screen.
    @JvmField val playbackStatisticsProvider: javax.inject.Provider<statistics.PlaybackStatistics> =
        javax.inject.Provider { statistics.PlaybackStatistics() }
    // Plain providers with no caching: this field and the holders around it build a new object on
    // each get().
    @JvmField val profileProviderProvider: javax.inject.Provider<profile.ProfileProvider> =
        javax.inject.Provider { profile.ProfileProvider() }
    @JvmField val livePlaybackDelegateProvider: javax.inject.Provider<com.selletix.presentation.tv.playback.ui.live.playback.LivePlaybackDelegate> =
        javax.inject.Provider { com.selletix.presentation.tv.playback.ui.live.playback.LivePlaybackDelegate() }
    // A new AdBannerLoader on each get(), one per screen.
    @JvmField val adBannerLoaderProvider: javax.inject.Provider<ads.AdBannerLoader> =
        javax.inject.Provider { ads.AdBannerLoader() }
    // The player settings: one interactor for the player screens, their settings columns and the settings applier.
    @JvmField val playerSettingsInteractor: javax.inject.Provider<com.selletix.feature.tv.playback.settings.core.SettingsInteractor> =
        DoubleCheck.provider(javax.inject.Provider<com.selletix.feature.tv.playback.settings.core.SettingsInteractor> {
            // Built once (DoubleCheck): an interactor over a PlaybackSettingsStore over a
            // SettingsHolder on the context. configStore and settingApplierPluginProvider call
            // get() on this field inside their own lambdas, so all of them share this interactor.
            com.selletix.feature.tv.playback.settings.core.PlayerSettingsInteractor(
                com.selletix.feature.tv.playback.settings.core.repository.PlaybackSettingsStore(storage.SettingsHolder(contextModule.context))
            )
        })
    // The player settings dialog's previews and the item it takes them from.
    @JvmField val settingsPreviewFactory: javax.inject.Provider<app.player.settings.SettingsPreviewFactory> =
        javax.inject.Provider { app.player.settings.SettingsPreviewFactory(ResourceProvider(contextModule.context), app.lambdas.QualityLockProvider()) }
    // A new SettingValueAdapterHolder on each get().
    @JvmField val settingValueAdapterHolderProvider: javax.inject.Provider<app.preview3.SettingValueAdapterHolder> =
        javax.inject.Provider { app.preview3.SettingValueAdapterHolder() }
    // A new ConfigStore on each get(), always over the one shared settings interactor.
    @JvmField val configStore: javax.inject.Provider<playable.ConfigStore> = javax.inject.Provider { playable.ConfigStore(playerSettingsInteractor.get()) }
    // The player screens' settings applier: re-applies the stored player settings after track events.
    @JvmField val settingApplierPluginProvider: javax.inject.Provider<com.selletix.presentation.tv.core.xml.transferred.player.settings.PlayerSettingApplierPlugin> =
        javax.inject.Provider {
            // A new plugin on each get(). It shares the interactor but has its own
            // SubtitleTrackSelector over a new DeviceEnvironment and its own SettingSpeedManager.
            com.selletix.presentation.tv.core.xml.transferred.player.settings.PlayerSettingApplierPlugin(
                playerSettingsInteractor.get() as com.selletix.feature.tv.playback.settings.core.SettingsInteractor,
                app.empty.SubtitleTrackSelector(newContextModule(), app.empty.EmptyMarker()),
                fl.SettingSpeedManager()
            )
        }
    // Plain providers: this one and the helpers after it build a new object on each get().
    @JvmField val livePlaybackHelperProvider: javax.inject.Provider<com.selletix.presentation.tv.playback.ui.live.LivePlaybackHelper> =
        javax.inject.Provider { com.selletix.presentation.tv.playback.ui.live.LivePlaybackHelper() }
    @JvmField val liveExtrasProvider: javax.inject.Provider<liveextras.LiveExtras> =
        javax.inject.Provider { liveextras.LiveExtras() }
    @JvmField val playbackExtrasProvider: javax.inject.Provider<playbackextras.PlaybackExtras> =
        javax.inject.Provider { playbackextras.PlaybackExtras() }
    @JvmField val assetDetailsDependencyProvider: javax.inject.Provider<details.AssetDetailsDependency> =
        javax.inject.Provider { details.AssetDetailsDependency() }
    // The resources the leanback subscription screen's base reads (index 15).
    @JvmField val provideResourcesProvider: Provider = resourcesProviderProvider
    @JvmField val activityDependencyProvider: javax.inject.Provider<dependency.ActivityDependency> =
        javax.inject.Provider { dependency.ActivityDependency() }
    @JvmField val hotKeyInterceptorProvider: javax.inject.Provider<hotkeys.HotKeyInterceptorProvider> =
        javax.inject.Provider { hotkeys.HotKeyInterceptorProvider() }
    @JvmField val playbackDependency: javax.inject.Provider<playback.PlaybackDependency> =
        javax.inject.Provider { playback.PlaybackDependency() }
    // Whether the parental-control PIN screen shows: one for the component, set by that screen (its base reads
    // it as parentalControlVisibilityProvider) and read by the player screens (as parentalControlManagerProvider).
    @JvmField val parentalControlVisibilityProvider: javax.inject.Provider<parental.ParentalControlVisibility> =
        DoubleCheck.provider(javax.inject.Provider { parental.ParentalControlVisibility() })
    // The same DoubleCheck object as parentalControlVisibilityProvider, so a value set through one
    // name is seen through the other.
    @JvmField val parentalControlManagerProvider: javax.inject.Provider<parental.ParentalControlVisibility> =
        parentalControlVisibilityProvider
    // The age-21 settings group over the active profile (the chooser's view model reads it as ageSettingsFactory).
    @JvmField val ageSettingsFactory: javax.inject.Provider<age.AgeSettingsPreferences> =
        DoubleCheck.provider(javax.inject.Provider { age.AgeSettingsPreferences(profileManagerProvider.get() as ProfileManager) })
    // The virtual audio-track info loaded by channel: one cache for the component, so a channel's info is
    // fetched once across the live screens' plugins.
    @JvmField val virtualAudioTrackHolderProvider: javax.inject.Provider<virtualcache.VirtualInfoCache> =
        DoubleCheck.provider(javax.inject.Provider { virtualcache.VirtualInfoCache() })
    // Opens the web screen for the info, promo and payment-result dialogs.
    @JvmField val configHolderProvider: javax.inject.Provider<app.webintent.ConfigHolder> =
        javax.inject.Provider { app.webintent.ConfigHolder() }
    // The order-result handler of the grid screens, over the home navigation (its QR screens and its
    // subscription dialogs); one per screen, as it keeps the screen's progress and result views.
    @JvmField val subscriptionResultHandlerProvider: javax.inject.Provider<app.callback.SubscriptionResultHandler> =
        javax.inject.Provider {
            // The same navigation object fills both of the handler's first two parameters. Each
            // get() builds a new handler with a new thank-you mapper and a new HandlerDependency.
            val navigation = homeContentNavigationProvider.get() as HomeContentNavigation
            app.callback.SubscriptionResultHandler(navigation, navigation, app.promo.thankyou.PromoThankYouMapper(),
                dependency.HandlerDependency())
        }
    // The live screen's order-result handler, over the live player's navigator.
    @JvmField val promoPurchaseResultNavigationManagerProvider: javax.inject.Provider<app.callback.SubscriptionResultHandler> =
        javax.inject.Provider {
            // Its navigator must be a LivePlaybackNavigator, or this cast throws. It fills the
            // same two parameters that the grid handler fills with the home navigation.
            val navigator = livePlaybackNavigatorProvider.get() as com.ixdezo.tv.navigation.playback.LivePlaybackNavigator
            app.callback.SubscriptionResultHandler(navigator, navigator, app.promo.thankyou.PromoThankYouMapper(),
                dependency.HandlerDependency())
        }

    // A new PromoThankYouMapper on each call; the two handler providers above build their own.
    fun promoThankYouPageDataManager(): app.promo.thankyou.PromoThankYouMapper = app.promo.thankyou.PromoThankYouMapper()

    // The payment server's API, from the payment client (index of paymentManagerProvider) the QR payment API
    // also uses.
    fun paymentApiProvider(): payment.PaymentApiProvider {
        // The anonymous provider captures the client read when this method runs.
        val paymentClient = paymentManagerProvider.get() as PaymentManager
        return object : payment.PaymentApiProvider {
            /**
             * Calls getApi() on every service() call, so the API object is fetched again each
             * time, always from the one captured client.
             */
            override fun service(): com.ixdezo.android.payment.data.PaymentApi = paymentClient.getApi()
        }
    }

    // The payment methods screen's list: the payment systems and saved cards the payment API returns.
    fun createPaymentUseCase(): com.selletix.feature.shared.payment.core.usecase.GetPaymentMethodsUseCase =
        com.selletix.feature.shared.payment.core.usecase.GetPaymentMethodsUseCase(paymentApiProvider(),
            app.paymentresult.RemoteResultMapper())

    // @JvmStatic makes each accessor a static method on AppComponent for Java callers. Each
    // returns the field stored from the constructor, which is the module object the caller passed
    // in.
    companion object {
        @JvmStatic
        fun coreModuleOf(component: AppComponent): CoreModule {
            return component.coreModule
        }

        // Returns the same CoreModule as coreModuleOf.
        @JvmStatic
        fun deviceModule(component: AppComponent): CoreModule = component.coreModule

        @JvmStatic
        fun coreBindingsModuleOf(component: AppComponent): CoreBindingsModule {
            return component.coreBindingsModule
        }

        @JvmStatic
        fun contextModuleOf(component: AppComponent): ContextModule {
            return component.contextModule
        }

        @JvmStatic
        fun indexedMapperOf(component: AppComponent): IndexedMapper {
            return component.indexedMapper
        }

        @JvmStatic
        fun storageModuleOf(component: AppComponent): StorageModule {
            return component.storageModule
        }

        @JvmStatic
        fun thirdIndexedFactoryOf(component: AppComponent): IndexedFactory {
            return component.thirdIndexedFactory
        }

        @JvmStatic
        fun secondStorageModuleOf(component: AppComponent): StorageModule {
            return component.secondStorageModule
        }

        @JvmStatic
        fun mapperModuleOf(component: AppComponent): MapperModule {
            return component.mapperModule
        }

        @JvmStatic
        fun featureConfigModuleOf(component: AppComponent): FeatureConfigModule {
            return component.featureConfigModule
        }

        @JvmStatic
        fun featureFlagsModuleOf(component: AppComponent): FeatureFlagsModule {
            return component.featureFlagsModule
        }

        @JvmStatic
        fun indexedFactoryOf(component: AppComponent): IndexedFactory {
            return component.indexedFactory
        }

        @JvmStatic
        fun featureHostModuleOf(component: AppComponent): FeatureHostModule {
            return component.featureHostModule
        }
    }

    // The content-group info use case ViewModelFactory reads for the big-screen and show-more view
    // models: the same content-group repository contentGroupsUseCase() builds over the local asset
    // source and the content API, with the group-info mapper.
    @JvmField val contentGroupInfoUseCase: javax.inject.Provider<com.brimetec.data.content_group.ContentGroupInfoUseCase> =
        javax.inject.Provider {
            // A new ContentGroupInfoUseCase on each get(), with a new repository, a new local
            // source and a new ContentGroupInfoMapper. Only the database and content API come from
            // providers.
            com.brimetec.data.content_group.ContentGroupInfoUseCase(
                ContentGroupRepository(
                    AssetsLocalSource(assetsDbProvider.get() as AssetsDb),
                    remoteContentGroupRepositoryProvider.get() as RemoteContentGroupRepository
                ),
                com.lordeLio.dto.content.mapper.ContentGroupInfoMapper()
            )
        }

    // The live screen's decreased-speed provider (its base reads it as the screen's playback speed provider):
    // over the decrease-speed experiment use case's session, remote config and Firestore repository, whose
    // member cache the use case fills.
    @JvmField val playbackSpeedProviderProvider: javax.inject.Provider<app.playback.speed.PlaybackSpeedProvider> =
        DoubleCheck.provider(javax.inject.Provider {
            // On the first get(), reads userSession, remoteConfigModule and
            // decreaseSpeedRepository from the use case and keeps those references for the
            // component's lifetime.
            val useCase = decreaseSpeedExperimentUseCase.get()
            app.playback.speed.PlaybackSpeedProvider(useCase.userSession, useCase.remoteConfigModule,
                useCase.decreaseSpeedRepository)
        })

    // The brimetec network service, one per component, built as di/AppModule.provideWildfireNetworkService builds
    // it (positional arguments in the order of its constructor) over the session (17), the user store (33) and the
    // component's mappers. Its recommendation mapper describes VODs by the first variant (genres and plot).
    @JvmField val wildfireNetworkServiceProvider: javax.inject.Provider<com.brimetec.data.network.wildfire.WildfireNetworkService> =
        DoubleCheck.provider(javax.inject.Provider { wildfireNetworkService() })

    // The subscriptions repository over the network service, with the last subscription action kept in memory; the
    // test payments flag is read once when it is built.
    @JvmField val subscriptionRepositoryProvider: javax.inject.Provider<subscription.SubscriptionRepository> =
        DoubleCheck.provider(javax.inject.Provider<subscription.SubscriptionRepository> {
            // runBlocking waits on the calling thread until isTestPaymentsEnabled() emits its
            // first value. If the flow completes without emitting, first() throws
            // NoSuchElementException; DoubleCheck then caches nothing, and the next get() tries
            // again.
            com.brimetec.data.subscription.SubscriptionRepositoryImpl(
                com.brimetec.data.subscription.SubscriptionMemoryStorage(),
                kotlinx.coroutines.runBlocking { adsUpsellMockPreferences.get().isTestPaymentsEnabled().first() },
                wildfireNetworkServiceProvider.get()
            )
        })

    /** The splash screen's subscriptions repository. */
    fun createProfileLoader(): subscription.SubscriptionRepository = subscriptionRepositoryProvider.get()

    /** The unsubscribe promo screen's subscriptions repository. */
    fun createPromoAdapter(): subscription.SubscriptionRepository = subscriptionRepositoryProvider.get()

    // The disposables of the repositories that live as long as the component (the asset and live repositories).
    @JvmField val globalDisposable = io.reactivex.disposables.CompositeDisposable()

    // The advertising API the live view model's banner use case reads: the network service implements it.
    @JvmField val advertisingRepository: javax.inject.Provider<remote.AdvertisingApi> =
        javax.inject.Provider { wildfireNetworkServiceProvider.get() }

    // The big-screen view model's banner use cases, over the banner repository of the network service's banner API.
    @JvmField val bannerProducer: javax.inject.Provider<banner.GetBannerUseCase> = javax.inject.Provider {
        // A new GetBannerUseCase on each get(), with its own BannerRepositoryIml over the shared
        // network service and a new config facade.
        banner.GetBannerUseCase(com.brimetec.data.banner.BannerRepositoryIml(wildfireNetworkServiceProvider.get()),
            firebaseConfigManager(), profileManagerProvider.get() as com.brimetec.data.local.ProfileManager,
            sharedPreferencesProvider.get() as SharedPreferences)
    }
    @JvmField val authorizedUserBannerUseCase: javax.inject.Provider<com.brimetec.data.banner.AuthorizedUserBannerActionUseCase> =
        javax.inject.Provider {
            // Builds its own BannerRepositoryIml, separate from bannerProducer's, over the same
            // shared network service.
            com.brimetec.data.banner.AuthorizedUserBannerActionUseCase(
                com.brimetec.data.banner.BannerRepositoryIml(wildfireNetworkServiceProvider.get()))
        }

    // Builds a complete new service on each call with 21 positional arguments, so order matters.
    // wildfireNetworkServiceProvider keeps the one built on first use, while createPaymentFlow
    // calls this method directly and gets a separate service.
    fun wildfireNetworkService(): com.brimetec.data.network.wildfire.WildfireNetworkService {
        // This ProductTypeMapper is shared by the asset response mapper and its price mapper, as
        // in pagingB.
        val productTypeMapper = ProductTypeMapper()
        val assetResponseMapper = AssetResponseMapper(PaymentLabelResponseMapper(),
            MinimalPriceResponseMapper(productTypeMapper), productTypeMapper)
        // ImageUrlProvider.getInstance() supplies the image URL provider; the ImagePoolMapper is
        // new and the last argument is 0.
        val recommendationMapper = com.lordeLio.dto.content.mapper.ContentGroupResponseRecommendationMapper(
            app.recommendation2.VodRecommendationAssetMapper(app.image2.ImageUrlProvider.getInstance(), ImagePoolMapper(), 0))
        // The profile mapper, tariff mapper and program and EPG response mappers come from this
        // class's own factory methods, so each service gets new ones.
        return com.brimetec.data.network.wildfire.WildfireNetworkService(
            com.lordeLio.dto.content.mapper.ContentGroupInfoMapper(),
            assetResponseMapper,
            programResponseMapper(),
            epgResponseMapper(),
            com.brimetec.data.network.wildfire.mapper.asset.AssetTypeRequestMapper(),
            com.lordeLio.dto.play.mapper.PlayableInfoResponseMapper(),
            com.lordeLio.dto.billing.mapper.PaymentOrderResponseMapper(),
            com.lordeLio.dto.splash_screen_banner.mapper.BannerResponseMapper(),
            com.lordeLio.dto.billing.mapper.StatusPaymentOrderMapper(),
            com.brimetec.data.content.ProductContentAreaMapper(),
            com.brimetec.data.provider.superpower.SuperpowerDayProvider(sharedPreferencesProvider.get() as SharedPreferences),
            wfSessionProvider.get() as WFSession,
            createProfileMapper(),
            com.lordeLio.dto.billing.mapper.BalanceResponseMapper(),
            com.lordeLio.dto.purchase.mapper.OrderMapper(deviceType = com.ixdezo.android.domain.model.types.DeviceType.ANDROID_TV),
            tariffMapper(),
            com.lordeLio.dto.filters.mapper.CompilationQuickFilterMapper(),
            recommendationMapper,
            com.lordeLio.dto.advertising.mapper.AdBannerDTOMapper(),
            profileStorageProvider.get() as ProfileStorage,
            firebaseConfigManager()
        )
    }

    /** A new visible-items provider for each grid screen, as each attaches its own layout manager. */
    @JvmField val widgetRecyclerViewCompositeVisibleItemsProvider =
        javax.inject.Provider { visibility.CompositeVisibleItemsProvider() }

    // The match center's content group rows, which PeltaVioContentGroupsFragment's adapter creates and binds.
    @JvmField val contentGroupWidgetProvider: javax.inject.Provider<contentgroups.widget.ContentGroupWidget> =
        javax.inject.Provider { contentgroups.widget.ContentGroupWidget() }

    // The live EPG screens' presenters their Hilt bases read, one per screen: the channels screen's
    // (EPGChannelsFragmentBase), the programs screen's (EpgFragmentBase) and the days screen's
    // (EpgDaysBaseFragment).
    @JvmField val channelsDelegateProvider: javax.inject.Provider<app.epg.contract.ChannelsPresenter> =
        javax.inject.Provider { app.epg.contract.ChannelsPresenter() }
    // The programs presenter and the EPG days presenter are built anew on each get().
    @JvmField val programsPresenterProvider: javax.inject.Provider<epgpresenter.ProgramsPresenter> =
        javax.inject.Provider { epgpresenter.ProgramsPresenter() }
    @JvmField val epgDiffHelperProvider: javax.inject.Provider<tv.epg.diff.EpgDaysProgramPresenter> =
        javax.inject.Provider { tv.epg.diff.EpgDaysProgramPresenter() }

    // The live screen's channel payment check over the signed-in user's storage.
    @JvmField val liveBannerState: javax.inject.Provider<payment.LiveChannelPaymentChecker> =
        javax.inject.Provider { payment.LiveChannelPaymentChecker(authStorageProvider.get() as AuthStorage) }

    // The language screen's cleaner of cached HTTP responses, over one cache in the app's cache folder.
    @JvmField val cacheInvalidator: javax.inject.Provider<cache.url.UrlCacheCleaner> = DoubleCheck.provider(javax.inject.Provider {
        // okhttp3.Cache over cacheDir/http_cache with a limit of 10L * 1024 * 1024 = 10,485,760
        // bytes (10 MiB), past which OkHttp evicts the least recently used entries. OkHttp expects
        // only one Cache per directory, and DoubleCheck keeps it to one.
        cache.url.UrlCacheCleaner(okhttp3.Cache(java.io.File(contextModule.context.cacheDir, "http_cache"), 10L * 1024 * 1024))
    }) as javax.inject.Provider<cache.url.UrlCacheCleaner>

    // The promo code screen's navigator, one for the app: the activity publishes itself in it while alive and its
    // fragments read it back. The reporter it is handed is not read.
    @JvmField val promocodeNavigator: javax.inject.Provider<app.crash.report.CrashReportDialog> = DoubleCheck.provider(javax.inject.Provider {
        // Built once, on the first get(), over the context, ContentGroupFactory(4) and
        // crashHelper.get().
        app.crash.report.CrashReportDialog(contextModule.context, viewholder3.ContentGroupFactory(4), crashHelper.get())
    }) as javax.inject.Provider<app.crash.report.CrashReportDialog>

    // The promo popups' repository (the promo popup view model's), over the promo decorator's provider.
    @JvmField val promoPopupRepository: javax.inject.Provider<promo.PromoRepository> =
        javax.inject.Provider { promo.PromoRepository(promoDecoratorProvider()) }

    /** The database log-out empties: the assets database of provider 13. */
    fun createAuthStorage(): nl.AppDatabase = nl.AppDatabase(assetsDbProvider.get() as AssetsDb)

    // The QR-code screen's renderer of QR bitmaps.
    @JvmField val qrCodeStatusChecker: javax.inject.Provider<com.selletix.feature.tv.qrcode.api.QRGenerator> =
        javax.inject.Provider { com.selletix.feature.tv.qrcode.api.QRGenerator() }

    // The submit-payment screen's card payments and orders, over the Wildfire service's billing and
    // orders APIs; a failed card payment shows the rejected-payment dialog that closes to the screen before.
    fun createPaymentMethod(): repository.PaymentRepository =
        repository.PaymentRepository(wildfireNetworkServiceProvider.get(), repository.PaymentRepository.ErrorFactory(
            com.kyivstar.tv.nonmarket.R.string.error_payment_rejected, com.kyivstar.tv.nonmarket.R.string.empty_text,
            com.kyivstar.tv.nonmarket.R.string.dialog_button_close,
            com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionNavigationEvent.NavigateBack))

    // The player screens' screen-capture protection: the remote config holder its flag
    // (feature_screen_capture_protection) is read from, and the event handler the live screen keeps over it.
    @Suppress("UNCHECKED_CAST")
    @JvmField val screenCaptureProtectionProvider: javax.inject.Provider<FirebaseConfigSource> =
        firebaseConfigSourceProvider as javax.inject.Provider<FirebaseConfigSource>

    // A new MultiHandler on each call with 15, over the config source that
    // screenCaptureProtectionProvider re-types.
    fun createLiveEventHandler(): tracing.MultiHandler = tracing.MultiHandler(screenCaptureProtectionProvider.get(), 15)

    // The user and device fields of the active profile, for the profile screens.
    fun createMenuUseCase(): app.data.DataProvider =
        app.data.ProfileDataProvider(profileManagerProvider.get() as ProfileManager, deviceInfoUseCase(), contextModule.context)

    // The search history screen's use cases over the history database (provider 602): the time-stamp
    // update of the opened item, run when the screen stops, and the read of the active user's history.
    @JvmField val historyA: javax.inject.Provider<searchdomain.UpdateHistoryUseCase> = javax.inject.Provider {
        // Each get() builds a new SearchLocalSource, but the database underneath is
        // searchHistoryDbProvider's one DoubleCheck instance.
        searchdomain.UpdateHistoryUseCase(com.brimetec.data.search.local.SearchLocalSource(
            searchHistoryDbProvider.get() as com.brimetec.data.search.local.SearchTvHistoryDB),
            profileManagerProvider.get() as ProfileManager)
    }
    // Wired the same way as historyA, over the same database and profile manager.
    @JvmField val historyB: javax.inject.Provider<searchdomain.GetHistoryUseCaseFactory> = javax.inject.Provider {
        searchdomain.GetHistoryUseCaseFactory(com.brimetec.data.search.local.SearchLocalSource(
            searchHistoryDbProvider.get() as com.brimetec.data.search.local.SearchTvHistoryDB),
            profileManagerProvider.get() as ProfileManager)
    }

    // The settings screen's preference cards, over the start page, animation and trailer preferences.
    @JvmField val settingsMenuSourceProvider: javax.inject.Provider<preferenceitems.PreferenceItemsProvider> =
        javax.inject.Provider {
            // A new PreferenceItemsProvider on each get(), with a new RequestQueue and a new
            // AppPreferencesStore over the context, plus the three shared preference objects.
            preferenceitems.PreferenceItemsProvider(startPagePreferencesProvider.get() as StartPagePreferences,
                animationSettingPreferencesProvider.get() as AnimationSettingPreferences,
                autoPlayTrailerPreferencesProvider.get() as AutoPlayTrailerPreferences,
                datastore.RequestQueue(contextModule.context), ui.datastore.AppPreferencesStore(contextModule.context))
        }

    // The web screen's injected activity dependency: the one the warning screen keeps.
    @JvmField val activityServiceProvider: javax.inject.Provider<dependency.ActivityDependency> = activityDependencyProvider

    // The VOD screens' related-movie use case; the group's previews come from the Wildfire session
    // through the preview mapper (contentgroup.GroupAssetPreviewSource).
    fun createRelatedUseCase(): com.selletix.presentation.tv.core.xml.transferred.usecase.playback.GetRelatedListForNextPlayingMovieUseCase =
        com.selletix.presentation.tv.core.xml.transferred.usecase.playback.GetRelatedListForNextPlayingMovieUseCase(
            firebaseConfigManager(), userTypeProviderProvider.get() as UserTypeProvider,
            contentgroup.GroupAssetPreviewSource(wfSessionProvider.get() as WFSession, contentUiMapper()),
            cgTimeExpirationRemoteConfigProvider.get() as CgTimeExpirationRemoteConfig)

    // The show-more screen's content group repository, over the assets database and the content API.
    fun createContentAreaMapper(): ContentGroupRepository =
        ContentGroupRepository(AssetsLocalSource(assetsDbProvider.get() as AssetsDb),
            remoteContentGroupRepositoryProvider.get() as RemoteContentGroupRepository)

    // The developer settings screen's handler of the failures it does not handle itself: the error toast presenter.
    @Suppress("UNCHECKED_CAST")
    @JvmField val exceptionHandler: javax.inject.Provider<ErrorHandler> = errorHandlerProvider as javax.inject.Provider<ErrorHandler>

    // The VOD player's episode lookup, over the Wildfire session.
    fun createVodPlaybackHelper(): catalog.ContentProvider = catalog.SessionEpisodeProvider(wfSessionProvider.get() as WFSession)

    // The promo decorator's data provider the payment and promo order screens' popup lookup reads.
    @JvmField val paymentConfig: javax.inject.Provider<PromoDecoratorProvider> = javax.inject.Provider { promoDecoratorProvider() }
}
