/*
 * Builds the objects of the app's dependency graph, one factory function per type, in the
 * companion of an abstract Provider<Any>. Most functions ignore their parameter and return a new
 * default instance. The rest configure what they build: the remote-control button holder, the int
 * cache's map, a content cache manager tied to named data sources, a WFSession that creates a
 * ContentApi over a cookie-carrying HTTP client, and the network service that takes a WFSession.
 * Each call constructs new objects; only the arguments and the static PackUtils mapper come from
 * outside.
 */
package di

import adapters.ResponseAdapterFactory
import app.ui.factory.ViewHolderFactory
import adfree.AdFreeUpsellAnswersCache
import auth.UnauthorizedListener
import banner.BannerMapper
import app.build.config.BuildHelper
import cacheres.CacheResource
import com.lordeLio.dto.account_settings.mapper.ProfileSettingsMapper
import com.lordeLio.dto.advertising.mapper.AdBannerDTOMapper
import com.lordeLio.dto.billing.mapper.BalanceResponseMapper
import com.lordeLio.dto.billing.mapper.PaymentOrderResponseMapper
import com.lordeLio.dto.billing.mapper.StatusPaymentOrderMapper
import com.lordeLio.dto.content.mapper.ContentGroupInfoMapper
import com.lordeLio.dto.content.mapper.ContentGroupResponseRecommendationMapper
import com.lordeLio.dto.filters.mapper.CompilationQuickFilterMapper
import com.lordeLio.dto.live.mapper.EpgResponseMapper
import com.lordeLio.dto.live.mapper.ProgramResponseMapper
import com.lordeLio.dto.play.mapper.PlayableInfoResponseMapper
import com.lordeLio.dto.profile.mapper.ProfileMapper
import com.lordeLio.dto.purchase.mapper.OrderMapper
import com.lordeLio.dto.purchase.mapper.TariffMapper
import com.lordeLio.dto.splash_screen_banner.mapper.BannerResponseMapper
import com.lordeLio.network.request.RequestBodyCreator
import com.lordeLio.server_info.ServerInfoManager
import com.lordeLio.server_info.ServerParams
import com.lordeLio.util.http_client.Cookies
import com.lordeLio.util.http_client.OkHttpWfFactory
import com.lordeLio.util.serialization.PackUtils
import com.selletix.feature.tv.qrcode.api.QRGenerator as QrCodeData
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.GridLoaderManager
import com.selletix.presentation.tv.packages.core.subscription.purchase.SubscriptionOrderHandler
import com.ixdezo.android.data.cache.invalidation.ClearCacheWithReasonListenerImpl
import com.ixdezo.android.domain.exception.DrmErrorUtils
import com.ixdezo.android.domain.model.types.DeviceType
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import com.ixdezo.tv.cache.ContentCacheManager
import com.ixdezo.tv.cache.PlaybackEventBuffer
import com.brimetec.data.content.ProductContentAreaMapper
import com.brimetec.data.network.wildfire.WFSession
import com.brimetec.data.network.wildfire.WildfireNetworkService
import com.brimetec.data.network.wildfire.mapper.asset.AssetResponseMapper
import com.brimetec.data.network.wildfire.mapper.asset.AssetTypeRequestMapper
import com.brimetec.data.provider.superpower.SuperpowerDayProvider
import app.storage3.ConfigProvider
import contentarea.ContentAreaCache
import viewholder3.ContentGroupFactory
import converter.JsonConverterFactory
import httpapi.ApiClientBuilder
import httplog.NetworkLogger
import javax.inject.Provider
import locale.AppLanguageProvider
import app.livetv.watch.LiveWatchRepository
import login.AuthRepository
import app.media.MediaComponentFactory
import okhttp3.logging.HttpLoggingInterceptor
import playback.PlaybackHelper
import playbackbuttons.RemoteControlButton
import navigation.NavigationEventDataHolder
import playbackcontrol.RemotePlaybackControlButtonTypeClickHolder
import app.remote.ContentApi
import app.row.IntCache
import settings.SettingsHolder
import tiercache.TierUpsellCache
import perf.Tracer
import upsell.Mapper
import app.user.UserSessionStore
import viewholder.ItemViewHolderFactory

/**
 * The class declares nothing beyond the Provider<Any> contract, whose get stays abstract. Every
 * binding lives in the companion as a plain function that can be called without an instance.
 */
abstract class AppModule : Provider<Any> {

    companion object {

        /**
         * The parameter is not used; it only ties this binding to the graph.
         */
        fun provideGridLoaderManager(contentGroupFactory: ContentGroupFactory): GridLoaderManager {
            return GridLoaderManager()
        }

        /**
         * The ConfigProvider argument is not read; the holder comes from its no-argument
         * constructor.
         */
        fun provideNavigationEventDataHolder(configProvider: ConfigProvider): NavigationEventDataHolder {
            return NavigationEventDataHolder()
        }

        fun provideRemotePlaybackControlButtonTypeClickHolder(
            configProvider: ConfigProvider,
        ): RemotePlaybackControlButtonTypeClickHolder {
            // The ConfigProvider is not read, so the starting button list is the same whatever the
            // configuration.
            val holder = RemotePlaybackControlButtonTypeClickHolder()
            // Starts with the DEFAULT button only.
            holder.buttons = arrayListOf(RemoteControlButton.DEFAULT)
            return holder
        }

        /**
         * The ConfigProvider argument is not read.
         */
        fun provideIntCache(configProvider: ConfigProvider): IntCache {
            // The map is replaced with an empty LinkedHashMap before the cache is handed out, so
            // the cache starts with no values whatever its constructor set.
            val cache = IntCache()
            // LinkedHashMap keeps values in insertion order.
            cache.values = LinkedHashMap()
            return cache
        }

        fun provideSettingsHolder(configProvider: ConfigProvider): SettingsHolder {
            return SettingsHolder()
        }

        /**
         * QrCodeData is the imported QRGenerator under an alias; the ContentGroupFactory argument
         * is not used.
         */
        fun provideQrCodeData(contentGroupFactory: ContentGroupFactory): QrCodeData {
            return QrCodeData()
        }

        /**
         * Thirteen of the twenty-one constructor arguments come from the parameters. The other
         * eight are mappers built inline, so each service gets its own copies of those eight, and
         * OrderMapper is fixed to the ANDROID_TV device type. buildHelper is taken but not passed
         * on.
         */
        fun provideWildfireNetworkService(
            buildHelper: BuildHelper,
            assetResponseMapper: AssetResponseMapper,
            programResponseMapper: ProgramResponseMapper,
            epgResponseMapper: EpgResponseMapper,
            productContentAreaMapper: ProductContentAreaMapper,
            superpowerDayProvider: SuperpowerDayProvider,
            wfSession: WFSession,
            tariffMapper: TariffMapper,
            compilationQuickFilterMapper: CompilationQuickFilterMapper,
            contentGroupResponseRecommendationMapper: ContentGroupResponseRecommendationMapper,
            adBannerDTOMapper: AdBannerDTOMapper,
            remoteConfigFacade: RemoteConfigFacade,
            userCache: UserSessionStore,
            profileMapper: ProfileMapper,
        ): WildfireNetworkService {
            // Arguments are positional, so their order must match the WildfireNetworkService
            // constructor exactly.
            return WildfireNetworkService(
                ContentGroupInfoMapper(),
                assetResponseMapper,
                programResponseMapper,
                epgResponseMapper,
                AssetTypeRequestMapper(),
                PlayableInfoResponseMapper(),
                PaymentOrderResponseMapper(),
                BannerResponseMapper(),
                StatusPaymentOrderMapper(),
                productContentAreaMapper,
                superpowerDayProvider,
                wfSession,
                profileMapper,
                BalanceResponseMapper(),
                OrderMapper(deviceType = DeviceType.ANDROID_TV),
                tariffMapper,
                compilationQuickFilterMapper,
                contentGroupResponseRecommendationMapper,
                adBannerDTOMapper,
                userCache,
                remoteConfigFacade
            )
        }

        /**
         * Like the mapper providers after it, this ignores its factory argument and returns a new
         * default instance.
         */
        fun provideDrmErrorUtils(itemViewHolderFactory: ItemViewHolderFactory): DrmErrorUtils {
            return DrmErrorUtils()
        }

        fun provideAdBannerMapper(itemViewHolderFactory: ItemViewHolderFactory): AdBannerDTOMapper {
            return AdBannerDTOMapper()
        }

        fun provideAdFreeUpsellMapper(
            itemViewHolderFactory: ItemViewHolderFactory,
        ): BannerMapper {
            return BannerMapper()
        }

        /**
         * Mapper here is the one imported from the upsell package.
         */
        fun provideTierUpsellMapper(contentGroupFactory: ContentGroupFactory): Mapper {
            return Mapper()
        }

        /**
         * Of the twelve parameters, viewHolderFactory is never read. Five go to the constructor,
         * four are registered as local data sources and two are written into cacheEntries.
         */
        fun provideTvCache(
            viewHolderFactory: ViewHolderFactory,
            subscriptionOrderHandler: SubscriptionOrderHandler,
            loginRepository: AuthRepository,
            appLanguageProvider: AppLanguageProvider,
            switchProfileListener: PlaybackEventBuffer,
            contentAreaCache: ContentAreaCache,
            assetRes: CacheResource,
            liveRes: CacheResource,
            livePaginationRes: CacheResource,
            clearCacheListener: ClearCacheWithReasonListenerImpl,
            tierUpsellCache: TierUpsellCache,
            adFreeUpsellAnswersCache: AdFreeUpsellAnswersCache
        ): ContentCacheManager {
            // The constructor takes clearCacheListener before switchProfileListener, the reverse
            // of their order in this function's parameter list, so keep the call order when
            // editing.
            return ContentCacheManager(
                subscriptionOrderHandler,
                loginRepository,
                appLanguageProvider,
                clearCacheListener,
                switchProfileListener
            ).apply {
                // These keys name the data sources inside ContentCacheManager, so they must match
                // the keys its callers use.
                registerLocalDataSource("cache_content_area", contentAreaCache)
                // assetRes, liveRes and livePaginationRes share the type CacheResource, so only
                // their names tie each one to its key. Swapping two of them at a call site would
                // still compile and register the wrong resource.
                registerLocalDataSource("cache_content_group_asset_preview", assetRes)
                registerLocalDataSource("cache_content_group_live_channel", liveRes)
                registerLocalDataSource("cache_content_group_pagination_live_channel", livePaginationRes)
                // Upsell caches go into cacheEntries directly instead of through
                // registerLocalDataSource.
                cacheEntries["cache_tier_upsell"] = tierUpsellCache
                // Indexed assignment replaces any entry already stored under the key, so each key
                // must name one cache only.
                cacheEntries["cache_ad_free_upsell_answers"] = adFreeUpsellAnswersCache
            }
        }

        /**
         * buildHelper is accepted but not read. The function first builds a ContentApi from the
         * server info and the cookie client, then hands it to WFSession together with the
         * factories it was built from.
         */
        fun provideWFSession(
            buildHelper: BuildHelper,
            serverParams: ServerParams,
            requestBodyCreator: RequestBodyCreator,
            profileMapper: ProfileMapper,
            profileSettingsMapper: ProfileSettingsMapper,
            serverInfoManager: ServerInfoManager,
            httpClient: OkHttpWfFactory,
            httpClientWithoutCookie: OkHttpWfFactory,
            unauthorizedListener: UnauthorizedListener,
            localCache: LiveWatchRepository,
            cookies: Cookies,
            perfTracer: Tracer
        ): WFSession {
            // The base URL is read once here, so a later change to the server info does not reach
            // this api instance.
            val serverWithSuffix = serverInfoManager.getServerInfo().getServerWithSuffix()
            // This client carries cookies; httpClientWithoutCookie is passed on to WFSession
            // unused here.
            val client = httpClient.create(cookies)
            // The builder argument is passed through as given.
            val builder = ApiClientBuilder(15)
            // The client has to be on the builder before build() runs, because the ContentApi is
            // created from whatever the builder holds at that point.
            builder.client(client)
            builder.addAdapterFactory(ResponseAdapterFactory())
            // Uses the shared PackUtils mapper, so JSON handling matches the rest of the app.
            val converterFactory = JsonConverterFactory.create(PackUtils.mapper)
            builder.converterFactories.add(converterFactory)
            builder.baseUrl(serverWithSuffix)
            // create(ContentApi::class.java) runs on the finished client, so every setting above
            // has to come before this line.
            val api = builder.build().create(ContentApi::class.java)
            // The cookies object given to httpClient.create above is the same one handed to
            // WFSession here. perfTracer goes before cookies in this constructor, although the
            // parameters list them the other way round.
            return WFSession(
                serverParams,
                requestBodyCreator,
                profileMapper,
                profileSettingsMapper,
                serverInfoManager,
                httpClient,
                httpClientWithoutCookie,
                unauthorizedListener,
                localCache,
                api,
                perfTracer,
                cookies,
            )
        }

        /**
         * The ContentGroupFactory argument is not read.
         */
        fun provideSoHttpLogging(contentGroupFactory: ContentGroupFactory): NetworkLogger {
            return NetworkLogger().apply {
                // NONE turns off HTTP body and header logging for this logger.
                level = HttpLoggingInterceptor.Level.NONE
            }
        }

        /**
         * The MediaComponentFactory argument is not read; the helper comes from its no-argument
         * constructor.
         */
        fun providePlaybackHelper(mediaComponentFactory: MediaComponentFactory): PlaybackHelper {
            return PlaybackHelper()
        }
    }
}
