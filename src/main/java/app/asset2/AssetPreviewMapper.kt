/*
 * Converts asset responses (TV shows, episodes, movies, live channels, sport events, other VOD)
 * into the detail and preview models that the TV screens render. Detail mapping builds one
 * SelsaLix per asset, and the list mappers turn a list of assets into mixed preview rows, picking
 * a preview type for each item by its runtime type and by the content group and tag of the
 * request. Every preview row gets its availability text and color from the label helpers of the
 * PurchaseStateResolver base class. The companion holds stateless helpers for duration, resume
 * position, device names, broadcast state and access info, which the instance mappers call for
 * each item. Security mode content groups also read a config from the remote config holder, which
 * is cached there the first time it is read.
 */
package app.asset2

import app.access.FreeAccessRepository
import tv.payment.ProductAvailabilityUseCase
import app.payment.label.PaymentLabelMapper
import app.tv.assets.ProgramInfoFormatter
import app.user.UserSession
import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.assets.BroadcastStateResponse
import com.lordeLio.dto.assets.LiveChannel
import com.lordeLio.dto.assets.Movie
import com.lordeLio.dto.assets.SportEventResponse
import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.dto.assets.TvShow
import com.lordeLio.dto.assets.Vod
import com.lordeLio.dto.assets.mapper.EventChannelInfoResponseMapper
import com.brimetec.data.network.wildfire.mapper.asset.ImagePoolMapper
import com.brimetec.domain.navigation.GroupId
import com.lordeLio.dto.assets.mapper.MinimalPriceResponseMapper
import com.lordeLio.dto.assets.mapper.PaymentLabelResponseMapper
import com.lordeLio.dto.assets.mapper.TrailerResponseMapper
import com.lordeLio.dto.assets.mapper.mapChannelType
import com.lordeLio.dto.assets.mapper.toDomain
import com.lordeLio.dto.content.RedirectItemResponse
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreviewType
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.LastViewed
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelPreviewViewType
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.info.AssetAdditionalInfo
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.content.preview.PaymentLabelUiResponseData
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.play.enums.StreamType
import oneplusone.ui.tv.galrevia.recycler.preview.event.EventType
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import oneplusone.ui.tv.galrevia.recycler.preview.event.UiParticipant
import org.joda.time.LocalDateTime
import org.joda.time.Seconds

/**
 * Mapper shared by the detail and list paths. The user session, label mapper and availability use
 * case are not stored here and only go to PurchaseStateResolver. contextHelper is passed to the
 * base class and is also kept here, because the security mode branch reads remote config through
 * it. The internal mappers are created outside and reused for every call, so they carry no
 * per-call state from this class.
 */
class AssetPreviewMapper(
    userProvider: UserSession,
    paymentLabelUseCase: PaymentLabelMapper,
    productAvailabilityUseCase: ProductAvailabilityUseCase,
    internal val minimalPriceMapper: MinimalPriceResponseMapper,
    internal val paymentLabelMapper: PaymentLabelResponseMapper,
    private val spannableFactory: ProgramInfoFormatter,
    internal val eventChannelInfoMapper: EventChannelInfoResponseMapper,
    internal val imagePoolMapper: ImagePoolMapper,
    private val contextHelper: FreeAccessRepository
) : PurchaseStateResolver(userProvider, paymentLabelUseCase, contextHelper, productAvailabilityUseCase) {

    /**
     * Builds the detail model for one episode shown inside its show. Catalogue data such as names,
     * images, crew, ratings, payment label and packages comes from tvShow. Playback data comes
     * from the episode: purchase flag, duration, resume position, credits, season and episode
     * numbers and audio track. The resume counters inside lastViewed come from the show's own
     * lastViewed, and a null counter becomes 0.
     */
    fun mapTvEpisodeDetails(
        tvShow: TvShow,
        episode: TvEpisode,
        additionalInfo: AssetAdditionalInfo
    ): SelsaLix {
        // id and parentAssetId are both the show id, so the detail screen stays keyed on the show.
        // isPurchased follows the episode while purchaseState is worked out from the show's
        // purchase flag, so the two can differ. hasFreeEpisode is true only when the episode's
        // payment label type equals the exact string "FREE". Audio tracks fall back to
        // additionalInfo only when the show has no localized tracks, and a null fast forward flag
        // counts as enabled.
        return SelsaLix(
            id = tvShow.id,
            assetType = tvShow.type,
            providerExternalId = tvShow.providerExternalId.orEmpty(),
            providerName = tvShow.providerName.orEmpty(),
            name = tvShow.name,
            plot = tvShow.plot,
            shortPlot = tvShow.shortPlot.orEmpty(),
            images = imagePoolMapper.mapToImageEntity(tvShow),
            crew = tvShow.crew.sortedDistinct(),
            isPurchased = episode.purchased,
            duration = episode.duration,
            closingCreditsStart = episode.closingCreditsStart,
            trailersList = TrailerResponseMapper().mapSingle(tvShow),
            lastLocation = episode.lastLocation,
            seasonNumber = episode.seasonNumber,
            episodeNumber = episode.episodeNumber,
            isDrmRequired = tvShow.isDrmRequired,
            isInWatchList = tvShow.isInWatchlist,
            isLiked = tvShow.isLiked,
            likeCount = tvShow.likesCount,
            countOfOrigin = tvShow.countryOrigin?.toMutableList() ?: emptyList(),
            isDisliked = tvShow.isDisliked,
            dislikeCount = tvShow.dislikeCount,
            ratings = tvShow.ratings,
            parentalRating = tvShow.parentalRating,
            releaseDate = tvShow.releaseYear,
            genres = tvShow.genres,
            seasons = tvShow.seasons,
            tracks = tvShow.localizedAudioTracks
                ?: additionalInfo.audioLocalizations?.map { it.language },
            audioLocalization = episode.mediaSourceAudioTrackLanguages.toAudioLocalizations(),
            subtitle = tvShow.localizedSubtitles
                ?.map { it.localizedLanguage },
            lastAudioTrackId = episode.audioTrackLanguageCode,
            lastViewed = LastViewed(
                id = episode.id,
                externalId = episode.providerExternalId.orEmpty(),
                assetType = AssetType.TvEpisode,
                label = episode.name,
                lastLocation = tvShow.lastViewed.lastLocation ?: 0,
                episodeNumber = tvShow.lastViewed.episodeNumber ?: 0,
                episodeDuration = tvShow.lastViewed.episodeDuration ?: 0,
                seasonNumber = tvShow.lastViewed.seasonNumber ?: 0
            ),
            paymentLabel = paymentLabelMapper.mapSingle(tvShow.paymentLabel),
            minimalPriceProduct = tvShow.minimalPriceProduct?.let { minimalPriceMapper.mapSingle(it) },
            parentAssetId = tvShow.id,
            pinProtected = tvShow.isProtected,
            purchaseState = getPurchaseState(tvShow.purchased),
            hasFreeEpisode = episode.paymentLabel.type == "FREE",
            isFastForwardEnabled = tvShow.fastForwardingCatchUpEnabled ?: true,
            avgDurationInMin = tvShow.avgDuration,
            notRecommended = tvShow.notRecommended() ?: false,
            isDownloadable = tvShow.isDownloadable,
            introEnd = episode.introEnd ?: 0,
            paymentPackages = tvShow.assetPaymentPackages.orEmpty().map { it.toDomain() },
            watched = tvShow.isWatched
        )
    }

    /**
     * Only episodes and movies are mapped. Any other Vod yields SelsaLix.EMPTY. In both mapped
     * cases, the last viewed entry uses the id, item id and name passed in by the caller, with all
     * counters set to 0. Seasons are always empty.
     */
    fun mapSelsaLix(
        response: Vod,
        id: String,
        name: String,
        itemId: String?,
        additionalInfo: AssetAdditionalInfo
    ): SelsaLix {
        // The branch is chosen by the runtime type of response. The two mapped branches differ
        // mainly in where duration, resume position and numbering come from.
        return when (response) {
            is TvEpisode -> {
                // An episode takes its duration, resume position and season and episode numbers
                // from its own lastViewed block, with 0 for any missing value. For example, a
                // lastViewed with episodeDuration 2700 and a null lastLocation gives duration 2700
                // and lastLocation 0. parentAssetId points at the owning show through tvShowId,
                // and avgDurationInMin and hasFreeEpisode are fixed values here.
                SelsaLix(
                    id = response.id,
                    assetType = response.type,
                    providerExternalId = response.providerExternalId.orEmpty(),
                    providerName = response.providerName.orEmpty(),
                    name = response.name,
                    plot = response.plot,
                    shortPlot = response.shortPlot.orEmpty(),
                    images = imagePoolMapper.mapToImageEntity(response),
                    crew = response.crew.sortedDistinct(),
                    isPurchased = response.purchased,
                    duration = response.lastViewed.episodeDuration ?: 0,
                    avgDurationInMin = 0,
                    closingCreditsStart = response.closingCreditsStart,
                    lastLocation = response.lastViewed.lastLocation ?: 0,
                    isDrmRequired = response.isDrmRequired,
                    isInWatchList = response.isInWatchlist,
                    isLiked = response.isLiked,
                    likeCount = response.likesCount,
                    countOfOrigin = response.countryOrigin?.toMutableList() ?: emptyList(),
                    isDisliked = response.isDisliked,
                    dislikeCount = response.dislikeCount,
                    ratings = response.ratings,
                    parentalRating = response.parentalRating,
                    releaseDate = response.releaseYear,
                    genres = response.genres,
                    trailersList = TrailerResponseMapper().mapSingle(response),
                    isPopular = response.isPopular,
                    channelLogo = response.channelLogoUrl,
                    tracks = response.localizedAudioTracks
                        ?: additionalInfo.audioLocalizations?.map { it.language },
                    audioLocalization = response.mediaSourceAudioTrackLanguages.toAudioLocalizations(),
                    availableDevices = response.allowedDevices?.map { mapDeviceName(it) },
                    subtitle = response.localizedSubtitles
                        ?.map { it.localizedLanguage },
                    lastAudioTrackId = response.audioTrackLanguageCode,
                    lastViewed = LastViewed(
                        id = id,
                        externalId = itemId.orEmpty(),
                        assetType = response.type,
                        label = name,
                        lastLocation = 0,
                        episodeNumber = 0,
                        episodeDuration = 0,
                        seasonNumber = 0
                    ),
                    seasons = emptyList(),
                    purchaseState = getPurchaseState(response.purchased),
                    hasFreeEpisode = false,
                    paymentLabel = paymentLabelMapper.mapSingle(response.paymentLabel),
                    minimalPriceProduct = response.minimalPriceProduct?.let { minimalPriceMapper.mapSingle(it) },
                    parentAssetId = response.tvShowId,
                    isFastForwardEnabled = response.fastForwardingCatchUpEnabled ?: true,
                    pinProtected = response.isProtected,
                    notRecommended = response.notRecommended() ?: false,
                    seasonNumber = response.lastViewed.seasonNumber ?: 0,
                    episodeNumber = response.lastViewed.episodeNumber ?: 0,
                    isDownloadable = response.isDownloadable,
                    tvShowName = response.tvShowName,
                    paymentPackages = response.assetPaymentPackages.orEmpty().map { it.toDomain() },
                    introEnd = response.introEnd ?: 0,
                    watched = response.isWatched
                )
            }
            is Movie -> {
                // A movie takes duration and lastLocation straight from the response, with no
                // fallback needed. seasonNumber and episodeNumber are -1, which sets a movie apart
                // from an episode whose counters default to 0. Unlike the episode branch, no
                // parentAssetId or tvShowName is set.
                SelsaLix(
                    id = response.id,
                    assetType = response.type,
                    providerExternalId = response.providerExternalId.orEmpty(),
                    providerName = response.providerName.orEmpty(),
                    name = response.name,
                    plot = response.plot,
                    shortPlot = response.shortPlot.orEmpty(),
                    images = imagePoolMapper.mapToImageEntity(response),
                    crew = response.crew.sortedDistinct(),
                    isPurchased = response.purchased,
                    duration = response.duration,
                    avgDurationInMin = 0,
                    isDrmRequired = response.isDrmRequired,
                    isInWatchList = response.isInWatchlist,
                    isLiked = response.isLiked,
                    likeCount = response.likesCount,
                    countOfOrigin = response.countryOrigin?.toMutableList() ?: emptyList(),
                    isDisliked = response.isDisliked,
                    dislikeCount = response.dislikeCount,
                    ratings = response.ratings,
                    parentalRating = response.parentalRating,
                    releaseDate = response.releaseYear,
                    genres = response.genres,
                    trailersList = TrailerResponseMapper().mapSingle(response),
                    isPopular = response.isPopular,
                    channelLogo = response.channelLogoUrl,
                    tracks = response.localizedAudioTracks
                        ?: additionalInfo.audioLocalizations?.map { it.language },
                    audioLocalization = response.mediaSourceAudioTrackLanguages.toAudioLocalizations(),
                    availableDevices = response.allowedDevices?.map { mapDeviceName(it) },
                    subtitle = response.localizedSubtitles
                        ?.map { it.localizedLanguage },
                    lastAudioTrackId = response.audioTrackLanguageCode,
                    lastViewed = LastViewed(
                        id = id,
                        externalId = itemId.orEmpty(),
                        assetType = response.type,
                        label = name,
                        lastLocation = 0,
                        episodeNumber = 0,
                        episodeDuration = 0,
                        seasonNumber = 0
                    ),
                    seasons = emptyList(),
                    purchaseState = getPurchaseState(response.purchased),
                    lastLocation = response.lastLocation,
                    closingCreditsStart = response.closingCreditsStart,
                    paymentLabel = paymentLabelMapper.mapSingle(response.paymentLabel),
                    minimalPriceProduct = response.minimalPriceProduct?.let { minimalPriceMapper.mapSingle(it) },
                    seasonNumber = -1,
                    episodeNumber = -1,
                    hasFreeEpisode = false,
                    isFastForwardEnabled = response.fastForwardingCatchUpEnabled ?: true,
                    pinProtected = response.isProtected,
                    notRecommended = response.notRecommended() ?: false,
                    isDownloadable = response.isDownloadable,
                    paymentPackages = response.assetPaymentPackages.orEmpty().map { it.toDomain() },
                    introEnd = response.introEnd ?: 0,
                    watched = response.isWatched
                )
            }
            else -> {
                // Shows, live channels, sport events and any other Vod subtype end here, so
                // callers get the shared empty instance and never null.
                SelsaLix.EMPTY
            }
        }
    }

    /**
     * Stateless helpers that need no injected dependencies. The preview list mappers call them
     * once per item.
     */
    companion object {
        /**
         * Gives the duration that previews show. A Movie returns its own duration. A TvShow
         * returns its lastViewed episode duration, or -1 when that is null. Any asset that matches
         * neither branch returns 0, so callers can tell "no data on a show" (-1) from "type not
         * handled" (0).
         */
        fun resolveDuration(asset: Vod): Int {
            // Branch order matters only for a type that would match both checks; Movie is tested
            // first.
            when (asset) {
                is Movie -> return asset.duration
                is TvShow -> return asset.lastViewed.episodeDuration ?: -1
                else -> return 0
            }
        }

        /**
         * Same pattern as resolveDuration, applied to the resume position. A Movie uses
         * lastLocation, a TvShow uses lastViewed.lastLocation or -1 when that is missing, and
         * every other type gets 0. Progress bars in previews are built from this value together
         * with resolveDuration.
         */
        fun resolveLastLocation(asset: Vod): Int {
            when (asset) {
                is Movie -> return asset.lastLocation
                is TvShow -> return asset.lastViewed.lastLocation ?: -1
                else -> return 0
            }
        }

        /**
         * Flattens the optional accessInfo of a sport event. When accessInfo is null, available
         * becomes false. Both products still pass through toAccessInfoProduct, an extension whose
         * receiver may be null, so the mapping never fails on a missing block.
         */
        fun mapAccessInfo(response: SportEventResponse): AssetAccessInfo {
            return AssetAccessInfo(
                available = response.accessInfo?.available ?: false,
                availableProduct = response.accessInfo?.availableProduct.toAccessInfoProduct(),
                purchasedProduct = response.accessInfo?.purchasedProduct.toAccessInfoProduct()
            )
        }

        /**
         * Turns a device code from allowedDevices into the name shown in the "available on" list.
         * Codes are matched exactly and are case sensitive. An unknown code passes through
         * unchanged, so "CAR" is shown as "CAR".
         */
        fun mapDeviceName(deviceName: String): String = when (deviceName) {
            "MOBILE" -> "Android"
            "TABLET" -> "iOS"
            "TV" -> "Smart TV"
            "STB" -> "STB"
            "WEB" -> "Web"
            "ANDROID_TV" -> "Android TV"
            "APPLE_TV" -> "Apple TV"
            else -> deviceName
        }

        /**
         * Picks the event badge from the broadcast state. Only LIVE and RECORDED get their own
         * badges; any other value falls to ComingSoon.
         */
        fun mapBroadcastState(state: BroadcastStateResponse?): EventType = when (state) {
            // A missing broadcast state is treated like a future event and is never treated as
            // live.
            null -> EventType.ComingSoon
            BroadcastStateResponse.LIVE -> EventType.Live
            // Recorded events map to Record. The sport branch below treats only Live as needing a
            // progress offset.
            BroadcastStateResponse.RECORDED -> EventType.Record
            else -> EventType.ComingSoon
        }
    }

    /**
     * Builds preview rows for a content area. A LiveChannel becomes a channel preview and every
     * other Vod becomes a CalveVioPreview. Both use contentAreaTag as the group id, and a null
     * list gives an empty list. Unlike mapContentGroupPreviews, this method has no special
     * handling for sport events, the epg tag or security mode.
     */
    fun mapVodsToPreviews(
        movies: List<Vod>?,
        contentAreaTag: String,
        contentGroupType: ContentGroup.Type
    ): List<Any> {
        // The result is typed List<Any> because channel and VOD previews share no common type
        // here. Adapters have to check the type of each element.
        return movies?.map {
            when (it) {
                is LiveChannel -> {
                    // Label text and color come from the purchase flag and the product type of the
                    // minimal price product. A null text becomes an empty string and a null color
                    // becomes the EMPTY label color, so the preview always gets non-null values.
                    // The second value is a color even though it is named viewingPermitted.
                    val (label, viewingPermitted) = it.purchased.getPaymentLabel2(it.minimalPriceProduct?.productType).let { (text, color) -> text.orEmpty() to (color ?: PaymentLabelUiResponseData.EMPTY.color) }
                    ChannelBasePreview.ChannelPreview(
                        id = it.id,
                        assetType = it.type,
                        groupId = GroupId(contentAreaTag),
                        channelName = it.displayName,
                        currentProgramName = "",
                        program = Program.createEmpty(),
                        logo = it.logo.orEmpty(),
                        number = it.number,
                        purchased = it.purchased ?: false,
                        isValid = it.isValid,
                        availability = label,
                        availabilityColor = viewingPermitted,
                        previewInfo = "",
                        backgroundImages = imagePoolMapper.mapToBackgroundImageEntity(it),
                        channelType = mapChannelType(it.channelType),
                        catchupId = it.catchupId
                    )
                }
                else -> {
                    // Same label rule as for channels. The permission flag in the preview comes
                    // separately from paymentLabel.viewingPermitted.
                    val (label, viewingPermitted) = it.purchased.getPaymentLabel2(it.minimalPriceProduct?.productType).let { (text, color) -> text.orEmpty() to (color ?: PaymentLabelUiResponseData.EMPTY.color) }
                    // For an episode, the preview id is the owning show's id, so selecting it
                    // opens the show; every other type keeps its own id. episodeNumber is set only
                    // for episodes and is null otherwise.
                    CalveVioPreview(
                        id = if (it is TvEpisode) it.tvShowId else it.id,
                        assetType = it.type,
                        title = it.name,
                        content = spannableFactory.buildVodDescription(it),
                        plot = it.shortPlot.orEmpty(),
                        images = imagePoolMapper.mapToImageEntity(it),
                        channelLogo = it.channelLogoUrl,
                        playInfo = spannableFactory.buildAudioAndSeasonsInfo(it),
                        ratingInfo = spannableFactory.buildVodRatingText(it),
                        purchased = it.purchased ?: false,
                        ageRating = spannableFactory.ratingAgeLabel(it.parentalRating.value),
                        pinProtected = it.isProtected,
                        lastLocation = resolveLastLocation(it),
                        duration = resolveDuration(it),
                        episodeNumber = (it as? TvEpisode)?.episodeNumber,
                        contentGroupId = contentAreaTag,
                        contentGroupType = contentGroupType,
                        isOnboarding = false,
                        pinValidated = it.isPinValidated,
                        viewingPermitted = it.paymentLabel.viewingPermitted,
                        providerName = it.providerName.orEmpty(),
                        availability = label,
                        availabilityColor = viewingPermitted,
                        contentForAutoPlayNextMovie = spannableFactory.buildVodDescriptionWithRating(it),
                        watched = it.isWatched
                    )
                }
            }
        } ?: emptyList()
    }

    /**
     * Main mapper for content group responses. Each item goes through an ordered when, so the
     * first matching branch wins. Channels in a security mode request come first, then other
     * channels, then sport events, then every other asset when defaultGroupTag is "epg", then
     * other assets in security mode, and last the default VOD preview. responseContentGroupType is
     * written into the previews, while requestContentGroupType only chooses the security mode
     * branches.
     */
    fun mapContentGroupPreviews(
        movies: List<Vod>?,
        redirectItem: RedirectItemResponse?,
        defaultGroupTag: String?,
        groupId: String,
        responseContentGroupType: ContentGroup.Type,
        requestContentGroupType: ContentGroup.Type,
        isSportList: Boolean
    ): List<Any> {
        // The list is mutable so that an optional redirect tile can be put in front once all items
        // are mapped. A null movies list still yields an empty list, and the redirect tile can be
        // its only entry.
        val result: MutableList<Any> = movies?.map {
            when {
                // The request type is checked here and not the response type, so a security mode
                // request gets the camera style channel tile no matter what the response says.
                it is LiveChannel && requestContentGroupType == ContentGroup.Type.SECURITY_MODE -> {
                    // The double bang asserts that remote config is present; a security mode
                    // request with no remote config throws here.
                    val remoteConfigs = contextHelper.remoteConfig!!.remoteConfigsHolder
                    // The security mode config is created once and then kept in the holder
                    val securityModeConfig = remoteConfigs.securityModeConfig
                        ?: remoteConfigs.remoteConfig.getSecurityModeConfig()
                            .also { config -> remoteConfigs.securityModeConfig = config }
                    // This branch uses getPurchaseLabel in place of getPaymentLabel2. Its label is
                    // used as is, and its color may be null, which is why EMPTY.color is applied
                    // when the preview is built. Each channel gets its thumbnail URL from the
                    // security mode config by its channel id, and the URL stays null when no
                    // config exists.
                    val (label, viewingPermitted) = it.purchased.getPurchaseLabel(it.minimalPriceProduct?.productType)
                    ChannelBasePreview.ChannelPreview(
                        id = it.id,
                        assetType = it.type,
                        groupId = GroupId(groupId),
                        channelName = it.displayName,
                        currentProgramName = "",
                        program = Program.createEmpty(),
                        logo = it.logo.orEmpty(),
                        number = it.number,
                        purchased = it.purchased ?: false,
                        isValid = it.isValid,
                        availability = label,
                        availabilityColor = viewingPermitted ?: PaymentLabelUiResponseData.EMPTY.color,
                        previewInfo = "",
                        backgroundImages = imagePoolMapper.mapToBackgroundImageEntity(it),
                        thumbnailUrl = securityModeConfig?.getThumbnailUrl(it.id),
                        catchupId = it.catchupId,
                        previewType = ChannelPreviewViewType.SECURITY_MODE,
                        channelType = mapChannelType(it.channelType)
                    )
                }
                // Reached for any LiveChannel outside security mode, so channels never reach the
                // epg or VOD branches below.
                it is LiveChannel -> {
                    val (label, viewingPermitted) = it.purchased.getPaymentLabel2(it.minimalPriceProduct?.productType).let { (text, color) -> text.orEmpty() to (color ?: PaymentLabelUiResponseData.EMPTY.color) }
                    ChannelBasePreview.ChannelPreview(
                        id = it.id,
                        assetType = it.type,
                        groupId = GroupId(groupId),
                        channelName = it.displayName,
                        currentProgramName = "",
                        program = Program.createEmpty(),
                        logo = it.logo.orEmpty(),
                        number = it.number,
                        purchased = it.purchased ?: false,
                        isValid = it.isValid,
                        availability = label,
                        availabilityColor = viewingPermitted,
                        previewInfo = "",
                        backgroundImages = imagePoolMapper.mapToBackgroundImageEntity(it),
                        catchupId = it.catchupId,
                        channelType = mapChannelType(it.channelType)
                    )
                }
                // A sport event gets its label from accessInfo.available and from the product type
                // of the available product, not from the purchase flag. A missing accessInfo
                // therefore passes null into the label helper.
                it is SportEventResponse -> {
                    // The broadcast state is mapped twice, once for eventType and once for the
                    // progress check. Both calls give the same result for the same state.
                    val (label, viewingPermitted) = it.accessInfo?.available.getPaymentLabel2(it.accessInfo?.availableProduct?.productType).let { (text, color) -> text.orEmpty() to (color ?: PaymentLabelUiResponseData.EMPTY.color) }
                    SportEventBasePreview.EventLiveOrRecordPreview(
                        id = it.id,
                        providerName = it.providerName.orEmpty(),
                        type = it.type.jsonName,
                        contentGroupId = groupId,
                        assetAccessInfo = mapAccessInfo(it),
                        eventType = mapBroadcastState(it.broadcastState),
                        contentGroupType = responseContentGroupType,
                        title = it.name,
                        eventTimesTemp = it.eventAiringTime.toLong(),
                        paymentAvailabilityText = label,
                        availabilityColor = viewingPermitted,
                        channelName = it.eventEpgProgramInfo?.channelName.orEmpty(),
                        eventPosterImage = it.imageUrl,
                        backgroundImage = it.backdropImageUrl,
                        infoTitle = it.name,
                        infoDescriptions = it.shortDescription.orEmpty(),
                        participant = it.participants?.map { participant ->
                            UiParticipant(
                                id = participant.id,
                                title = participant.title,
                                logoUrl = participant.logoUrl,
                                score = participant.score
                            )
                        },
                        duration = it.duration,
                        progressOffset = if (mapBroadcastState(it.broadcastState) == EventType.Live) {
                            // eventAiringTime is turned into a Joda LocalDateTime as epoch
                            // milliseconds in the default time zone, and now is read in that same
                            // zone so the two can be compared.
                            val epgFrom = LocalDateTime(it.eventAiringTime.toLong())
                            // duration is taken as seconds here, so the event window runs from the
                            // airing time to the airing time plus duration seconds.
                            val epgTo = epgFrom.plusSeconds(it.duration)
                            val now = LocalDateTime.now()
                            // Outside the window, and for any event that is not Live, the offset
                            // is 0, so a live badge on an event that has not started or has
                            // already ended shows no progress.
                            if (now >= epgFrom && now <= epgTo) {
                                // Progress is a whole number percentage of the window that has
                                // passed, and integer division truncates it. For a 3600 second
                                // event watched 1000 seconds after it starts: 1000 * 100 / 3600 =
                                // 27. At the end of the window it reaches 100.
                                Seconds.secondsBetween(epgFrom, now).seconds * 100 / Seconds
                                    .secondsBetween(epgFrom, epgTo).seconds
                            } else 0
                        } else 0
                    )
                }
                // In an epg tagged group, every item that is not a channel or sport event becomes
                // a popular style preview. This branch comes before the security mode check, so in
                // a security mode request with the epg tag these items get this preview and not
                // the security mode one. contentGroupId comes from the item itself, with an empty
                // string as fallback, and not from groupId.
                defaultGroupTag == "epg" -> {
                    val (label, viewingPermitted) = it.purchased.getPaymentLabel2(it.minimalPriceProduct?.productType).let { (text, color) -> text.orEmpty() to (color ?: PaymentLabelUiResponseData.EMPTY.color) }
                    PopularCalveVioPreview(
                        id = if (it is TvEpisode) it.tvShowId else it.id,
                        assetType = it.type,
                        title = it.name,
                        content = spannableFactory.buildVodDescription(it),
                        plot = it.shortPlot.orEmpty(),
                        images = imagePoolMapper.mapToImageEntity(it),
                        channelLogo = it.channelLogoUrl,
                        playInfo = spannableFactory.buildAudioAndSeasonsInfo(it),
                        ratingInfo = spannableFactory.buildVodRatingText(it),
                        purchased = it.purchased ?: false,
                        isPopular = it.isPopular,
                        ageRating = spannableFactory.ratingAgeLabel(it.parentalRating.value),
                        lastLocation = resolveLastLocation(it),
                        duration = resolveDuration(it),
                        episodeNumber = (it as? TvEpisode)?.episodeNumber,
                        contentGroupId = it.contentGroupId.orEmpty(),
                        providerName = it.providerName.orEmpty(),
                        availability = label,
                        availabilityColor = viewingPermitted,
                        watched = it.isWatched
                    )
                }
                // Security mode VOD tiles use the raw images of the asset and skip the image pool
                // mapper. Background images are used when the image list is empty, and an empty
                // list is used when those are null too.
                requestContentGroupType == ContentGroup.Type.SECURITY_MODE -> {
                    // Like the channel branch, this reads isPurchased with getPurchaseLabel, and
                    // its possibly null color is replaced with EMPTY.color when the preview is
                    // built.
                    val (label, viewingPermitted) = it.isPurchased.getPurchaseLabel(it.minimalPriceProduct?.productType)
                    CalveVioPreview(
                        id = if (it is TvEpisode) it.tvShowId else it.id,
                        assetType = it.type,
                        title = it.name,
                        content = spannableFactory.buildVodDescription(it),
                        plot = it.shortPlot.orEmpty(),
                        images = it.images.takeIf { images -> images.isNotEmpty() }
                            ?: it.backgroundImages ?: emptyList(),
                        channelLogo = it.channelLogoUrl,
                        playInfo = spannableFactory.buildAudioAndSeasonsInfo(it),
                        ratingInfo = spannableFactory.buildVodRatingText(it),
                        purchased = it.purchased ?: false,
                        ageRating = spannableFactory.ratingAgeLabel(it.parentalRating.value),
                        pinProtected = it.isProtected,
                        lastLocation = resolveLastLocation(it),
                        duration = resolveDuration(it),
                        episodeNumber = (it as? TvEpisode)?.episodeNumber,
                        contentGroupId = groupId,
                        contentGroupType = responseContentGroupType,
                        isOnboarding = isSportList,
                        pinValidated = it.isPinValidated,
                        viewingPermitted = it.paymentLabel.viewingPermitted,
                        providerName = it.providerName.orEmpty(),
                        availability = label,
                        availabilityColor = viewingPermitted ?: PaymentLabelUiResponseData.EMPTY.color,
                        contentForAutoPlayNextMovie = spannableFactory.buildVodDescriptionWithRating(it),
                        watched = it.isWatched,
                        previewType = CalveVioPreviewType.SECURITY_MODE
                    )
                }
                else -> {
                    // The default branch sets isOnboarding from isSportList, the same as the
                    // security mode VOD branch, while the other list mappers always pass false.
                    val (label, viewingPermitted) = it.purchased.getPaymentLabel2(it.minimalPriceProduct?.productType).let { (text, color) -> text.orEmpty() to (color ?: PaymentLabelUiResponseData.EMPTY.color) }
                    CalveVioPreview(
                        id = if (it is TvEpisode) it.tvShowId else it.id,
                        assetType = it.type,
                        title = it.name,
                        content = spannableFactory.buildVodDescription(it),
                        plot = it.shortPlot.orEmpty(),
                        images = if (it.images.isNullOrEmpty() && it.imagesSource.isNullOrEmpty()) {
                            // Background images from the pool are used only when both the images
                            // list and the image source list are null or empty.
                            imagePoolMapper.mapToBackgroundImageEntity(it)
                        } else {
                            // In every other case the regular pool images are mapped, even when
                            // only one of the two lists has data.
                            imagePoolMapper.mapToImageEntity(it)
                        },
                        channelLogo = it.channelLogoUrl,
                        playInfo = spannableFactory.buildAudioAndSeasonsInfo(it),
                        ratingInfo = spannableFactory.buildVodRatingText(it),
                        purchased = it.purchased ?: false,
                        ageRating = spannableFactory.ratingAgeLabel(it.parentalRating.value),
                        pinProtected = it.isProtected,
                        lastLocation = resolveLastLocation(it),
                        duration = resolveDuration(it),
                        episodeNumber = (it as? TvEpisode)?.episodeNumber,
                        contentGroupId = groupId,
                        contentGroupType = responseContentGroupType,
                        isOnboarding = isSportList,
                        pinValidated = it.isPinValidated,
                        viewingPermitted = it.paymentLabel.viewingPermitted,
                        providerName = it.providerName.orEmpty(),
                        availability = label,
                        availabilityColor = viewingPermitted,
                        contentForAutoPlayNextMovie = spannableFactory.buildVodDescriptionWithRating(it),
                        watched = it.isWatched
                    )
                }
            }
        }?.toMutableList() ?: mutableListOf()

        // The redirect tile is added only when the redirect item has a content area id. It goes to
        // index 0 so that it comes before all mapped items. Both the title argument and a later
        // argument take the description, and missing texts become empty strings.
        if (redirectItem?.contentAreaId != null) {
            result.add(
                0,
                SportEventBasePreview.RedirectToPreview(
                    redirectItem.contentAreaId!!,
                    responseContentGroupType.name,
                    defaultGroupTag.orEmpty(),
                    redirectItem.title.orEmpty(),
                    redirectItem.description.orEmpty(),
                    groupId,
                    "https://cdn.media.example/content/HLS/VOD/IMAGE/tarif_img/img/Sport_area/galrevia-image2.jpg",
                    redirectItem.backdropUrl.orEmpty(),
                    redirectItem.description.orEmpty(),
                    null
                )
            )
        }
        // Returns a copy as a read-only list, so callers cannot change the working list.
        return result.toList()
    }

    /**
     * Maps a channel from the domain model, not from the response DTO used above. The product type
     * is passed by its name to the label helper. isValid is always true, a missing number becomes
     * 0, and the background holds a single ImageEntity built from the large31 pool image, whose
     * value may be null.
     */
    fun mapLiveChannelPreview(
        response: com.ixdezo.android.domain.model.asset.live.LiveChannel,
        groupId: String
    ): ChannelBasePreview.ChannelPreview {
        // Same label fallback as the DTO paths. A null isPurchased is passed on to the label
        // helper as null and is not turned into false first.
        val (label, viewingPermitted) = response.isPurchased.getPaymentLabel2(response.minimalPriceProduct?.productType?.name).let { (text, color) -> text.orEmpty() to (color ?: PaymentLabelUiResponseData.EMPTY.color) }
        return ChannelBasePreview.ChannelPreview(
            id = response.uuid,
            assetType = AssetType.LiveChannel,
            groupId = GroupId(groupId),
            channelName = response.name,
            currentProgramName = "",
            program = Program.createEmpty(),
            logo = response.posterUrl.orEmpty(),
            number = response.number ?: 0,
            purchased = response.isPurchased ?: false,
            isValid = true,
            availability = label,
            availabilityColor = viewingPermitted,
            previewInfo = "",
            backgroundImages = arrayListOf(ImageEntity(response.imagePool?.large31)),
            channelType = response.channelType
        )
    }

    /**
     * Maps every asset in the list to a plain CalveVioPreview without checking for channels or
     * sport events. Each item keeps its own contentGroupId and falls back to defaultGroupId only
     * when that is null. A null list gives an empty list.
     */
    fun mapCalveVioPreviews(
        movies: List<Vod>?,
        defaultGroupId: String,
        contentGroupType: ContentGroup.Type
    ): List<Any> {
        return movies?.map {
            // The label is computed per item with the same null fallbacks as the other mappers, so
            // every preview gets non-null availability text and color.
            val (label, viewingPermitted) = it.purchased.getPaymentLabel2(it.minimalPriceProduct?.productType).let { (text, color) -> text.orEmpty() to (color ?: PaymentLabelUiResponseData.EMPTY.color) }
            CalveVioPreview(
                id = if (it is TvEpisode) it.tvShowId else it.id,
                assetType = it.type,
                title = it.name,
                content = spannableFactory.buildVodDescription(it),
                plot = it.shortPlot.orEmpty(),
                images = imagePoolMapper.mapToImageEntity(it),
                channelLogo = it.channelLogoUrl,
                playInfo = spannableFactory.buildAudioAndSeasonsInfo(it),
                ratingInfo = spannableFactory.buildVodRatingText(it),
                purchased = it.purchased ?: false,
                ageRating = spannableFactory.ratingAgeLabel(it.parentalRating.value),
                pinProtected = it.isProtected,
                lastLocation = resolveLastLocation(it),
                duration = resolveDuration(it),
                episodeNumber = (it as? TvEpisode)?.episodeNumber,
                contentGroupId = it.contentGroupId ?: defaultGroupId,
                contentGroupType = contentGroupType,
                isOnboarding = false,
                pinValidated = it.isPinValidated,
                viewingPermitted = it.paymentLabel.viewingPermitted,
                providerName = it.providerName.orEmpty(),
                availability = label,
                availabilityColor = viewingPermitted,
                contentForAutoPlayNextMovie = spannableFactory.buildVodDescriptionWithRating(it),
                watched = it.isWatched
            )
        } ?: emptyList()
    }
}
