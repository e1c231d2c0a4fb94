package com.ixdezo.android.wildfire

import api.AssetApi
import api.CastAndCrewRowPreviewCreator
import api.ContentApi
import api.ContentGroupRowPreviewCreator
import api.DefaultEmptyRowPreviewCreator
import api.EpisodeListRowPreviewCreator
import api.LiveApi
import api.ProfileApi
import api.PurchaseApi
import api.SearchApi
import auth.AuthListener
import com.lordeLio.dto.account_settings.mapper.ProfileSettingsMapper
import com.lordeLio.dto.advertising.mapper.AdBannerDTOMapper
import com.lordeLio.dto.area.mapper.ContentAreaMapper
import com.lordeLio.dto.area.mapper.ProductContentAreaMapper
import com.lordeLio.dto.area.mapper.PromotionEntityMapper
import com.lordeLio.dto.assets.mapper.AssetResponseMapper
import com.lordeLio.dto.assets.mapper.AssetTypeRequestMapper
import com.lordeLio.dto.assets.mapper.CrewResponseMapper
import com.lordeLio.dto.assets.mapper.EpisodeResponseMapper
import com.lordeLio.dto.assets.mapper.PinCodeStatusMapper
import com.lordeLio.dto.billing.mapper.BalanceResponseMapper
import com.lordeLio.dto.billing.mapper.PaymentOrderResponseMapper
import com.lordeLio.dto.billing.mapper.StatusPaymentOrderMapper
import com.lordeLio.dto.content.mapper.ContentGroupInfoMapper
import com.lordeLio.dto.content.mapper.MobContentGroupMapper
import com.lordeLio.dto.filters.mapper.CompilationQuickFilterMapper
import com.lordeLio.dto.filters.mapper.FilterMapper
import com.lordeLio.dto.filters.mapper.SortingMapper
import com.lordeLio.dto.live.mapper.EpgResponseMapper
import com.lordeLio.dto.live.mapper.ProgramResponseMapper
import com.lordeLio.dto.play.mapper.PlayableInfoResponseMapper
import com.lordeLio.dto.profile.mapper.ProfileMapper
import com.lordeLio.dto.promocode.mapper.PromocodeResponseMapper
import com.lordeLio.dto.promozone.mapper.PromoZoneResponseMapper
import com.lordeLio.dto.purchase.mapper.OrderMapper
import com.lordeLio.dto.purchase.mapper.OrderStatusCodeMapper
import com.lordeLio.dto.purchase.mapper.RelatedProductMapper
import com.lordeLio.dto.purchase.mapper.TariffMapper
import com.lordeLio.dto.search.mapper.SearchResultMapper
import com.lordeLio.dto.shorts.mapper.ShortsContentGroupResponseMapper
import com.lordeLio.erros.FailureMapper
import com.lordeLio.header.WFHeadersProvider
import com.lordeLio.network.request.RequestBodyCreator
import com.lordeLio.server_info.ServerInfoManager
import com.ixdezo.android.wildfire.network.api.WildfireApi
import device.DeviceCapabilitiesProvider
import app.logging5.ElasticSearchReporter
import network.NetworkChecker

// Service that calls the wildfire API and maps its responses to domain models
// with the injected mappers.
class WildfireNetworkService(
    wildfireApi: WildfireApi,
    private val wfHeadersProvider: WFHeadersProvider,
    private val serverFailureMapper: FailureMapper,
    private val requestBodyCreator: RequestBodyCreator,
    private val profileMapper: ProfileMapper,
    private val profileSettingsMapper: ProfileSettingsMapper,
    private val assetResponseMapper: AssetResponseMapper,
    private val episodeResponseMapper: EpisodeResponseMapper,
    private val assetTypeRequestMapper: AssetTypeRequestMapper,
    private val playableInfoResponseMapper: PlayableInfoResponseMapper,
    private val paymentOrderMapper: PaymentOrderResponseMapper,
    private val balanceResponseMapper: BalanceResponseMapper,
    private val statusPaymentOrderMapper: StatusPaymentOrderMapper,
    private val filterMapper: FilterMapper,
    private val sortingMapper: SortingMapper,
    private val compilationQuickFilterMapper: CompilationQuickFilterMapper,
    private val tariffMapper: TariffMapper,
    private val promocodeMapper: PromocodeResponseMapper,
    private val promozoneMapper: PromoZoneResponseMapper,
    private val orderMapper: OrderMapper,
    private val relatedProductMapper: RelatedProductMapper,
    private val orderStatusCodeMapper: OrderStatusCodeMapper,
    private val authListener: AuthListener,
    private val pinCodeStatusMapper: PinCodeStatusMapper,
    private val epgResponseMapper: EpgResponseMapper,
    private val programResponseMapper: ProgramResponseMapper,
    private val crewResponseMapper: CrewResponseMapper,
    private val searchResultMapper: SearchResultMapper,
    private val contentAreaMapper: ContentAreaMapper,
    private val contentGroupInfoMapper: ContentGroupInfoMapper,
    private val contentGroupMapper: MobContentGroupMapper,
    private val productContentAreaMapper: ProductContentAreaMapper,
    private val promotionEntityMapper: PromotionEntityMapper,
    private val headerProvider: WFHeadersProvider,
    networkChecker: NetworkChecker,
    private val serverInfoManager: ServerInfoManager,
    private val elasticSearchHelper: ElasticSearchReporter,
    private val adBannerDTOMapper: AdBannerDTOMapper,
    private val shortsCGResponseMapper: ShortsContentGroupResponseMapper,
    private val getDeviceCapabilitiesInteractor: DeviceCapabilitiesProvider
) : ContentGroupRowPreviewCreator,
    ProfileApi,
    PurchaseApi,
    CastAndCrewRowPreviewCreator,
    AssetApi,
    LiveApi,
    DefaultEmptyRowPreviewCreator,
    SearchApi,
    ContentApi,
    EpisodeListRowPreviewCreator {

    // Holds the injected API client that every endpoint call in this service goes through.
    private val wildfireApi: WildfireApi = wildfireApi

    // Reading this before it is assigned throws UninitializedPropertyAccessException. The
    // constructor parameter of the same name does not set it, so it must be assigned before first
    // use.
    private lateinit var networkChecker: NetworkChecker

    companion object {
        /**
         * Public const vals are inlined into every caller at compile time, so changing one of
         * these values only takes effect in code that is recompiled against it.
         */
        const val SESSION_OBTAIN_MAX_RETRY = 3

        /**
         * Declared as Long rather than Int so it can be passed directly where a Long second count
         * is expected, without a conversion at each call site.
         */
        const val SESSION_OBTAIN_RETRY_RATING_SEC = 1L
        /**
         * These two strings are compared as exact text wherever they are used, so renaming either
         * value breaks every lookup that still uses the old spelling.
         */
        const val WILDFIRE_OK_HTTP = "wildfire_ok_http"
        const val OK_HTTP_CLIENT = "OK_HTTP_CLIENT"

        /**
         * Relative path with no leading slash. It is joined to whatever base address the caller
         * uses, so adding a slash would change how the two are combined.
         */
        const val CONNECT_DEVICE_VERIFY_CODE_PATH = "partner-auth/access-code/verify"
        /**
         * Key under which page information is stored. Existing stored data stays readable only
         * while this text is unchanged.
         */
        const val SP_PAGES_INFO_PATH = "PAGES"

        /**
         * Short wire keys that tell live channels apart from VOD content. They are private, so
         * only this class depends on their exact text.
         */
        private const val WF_KEY_LIVE_CHANNEL = "lc"
        private const val WF_KEY_VOD = "vod"

        /**
         * Literal values sent for a toggle state. The server reads them as text, so their case and
         * spelling must stay exactly as written.
         */
        private const val DISABLE = "disable"
        private const val ENABLE = "enable"

        /**
         * Expected character count of a generated UUID. Anything that checks or truncates against
         * it assumes exactly 24 characters.
         */
        const val GENERATED_UUID_LENGTH = 24
    }
}
