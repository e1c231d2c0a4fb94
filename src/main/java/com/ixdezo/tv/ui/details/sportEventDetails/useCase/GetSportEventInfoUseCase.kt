/*
 * Loads a sport event from the asset source repository on the IO dispatcher and hands the raw
 * response to the listener. It then maps the response field by field into a SportEventDetails.
 * Missing strings become empty strings and missing lists become empty lists. Some fields are fixed
 * constants rather than read from the response. Nested parts such as images, payment label,
 * minimal price and EPG info go through the sub-mappers of AssetPreviewMapper.
 */
package com.ixdezo.tv.ui.details.sportEventDetails.useCase

import app.asset2.toAudioLocalizations
import app.asset2.AssetPreviewMapper
import app.events.SportEventResponseListener
import com.lordeLio.dto.assets.BroadcastStateResponse
import com.lordeLio.dto.assets.PlayOptionResponse
import com.lordeLio.dto.assets.mapper.toDomain
import com.lordeLio.dto.billing.PaymentLabel
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.LastViewed
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SportEventDetails
import com.ixdezo.android.domain.model.asset.PlayOptions
import com.ixdezo.android.domain.model.content.preview.EventState
import com.brimetec.data.asset.AssetSourceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class GetSportEventInfoUseCase(
    private val assetSourceRepository: AssetSourceRepository,
    private val previewMapper: AssetPreviewMapper,
    private val listener: SportEventResponseListener
) {
    /**
     * The whole block, including the network wait, runs on Dispatchers.IO. The value of its last
     * expression is the function's result.
     */
    suspend fun requestEventInfo(assetId: String): SportEventDetails = withContext(Dispatchers.IO) {
        // The rx2 await suspends until the repository's reactive source emits, and rethrows its
        // error as an exception. If that happens, the listener is never called.
        val response = assetSourceRepository.getSportEventDetails(assetId).await()
        // The listener gets the raw response before any mapping. It is notified even if a later
        // mapping step throws.
        listener.onSportEventResponse(response)

        val mapper = previewMapper
        // Some fields ignore the response. lastViewed is built with all episode and position
        // numbers set to 0, avgDurationInMin is 0, parentAssetId is null, hasFreeEpisode is false
        // and trailersList is empty. Null inputs fall back to defaults: for example, a null
        // fastForwardingCatchUpEnabled gives isFastForwardEnabled = true, a null
        // eventAiringEndTime gives 0, and a null paymentLabel is mapped from a default
        // PaymentLabel().
        val assetCard = SportEventDetails(
            id = response.id,
            providerExternalId = response.providerExternalId ?: "",
            providerName = response.providerName ?: "",
            assetType = response.type,
            name = response.name,
            plot = response.description ?: "",
            shortPlot = response.shortDescription ?: "",
            images = mapper.imagePoolMapper.mapToImageEntity(response),
            isPurchased = response.purchased,
            duration = response.duration,
            lastLocation = response.lastLocation,
            isInWatchList = response.isInWatchlist,
            isLiked = response.isLiked,
            likeCount = response.likesCount,
            countOfOrigin = response.countryOrigin?.toList() ?: emptyList(),
            isDisliked = response.isDisliked,
            dislikeCount = response.dislikeCount,
            ratings = response.ratings,
            parentalRating = response.parentalRating,
            releaseDate = response.releaseYear,
            genres = response.genres,
            isPopular = response.isPopular,
            channelLogo = response.channelLogoUrl,
            tracks = response.localizedAudioTracks,
            audioLocalization = response.mediaSourceAudioTrackLanguages.toAudioLocalizations(),
            lastAudioTrackId = response.audioTrackLanguageCode,
            subtitle = response.localizedSubtitles?.map { it.localizedLanguage },
            availableDevices = response.allowedDevices?.map { device ->
                AssetPreviewMapper.mapDeviceName(
                    device
                )
            },
            lastViewed = LastViewed(
                id = response.id,
                externalId = response.providerExternalId ?: "",
                assetType = response.type,
                label = response.name,
                episodeDuration = 0,
                episodeNumber = 0,
                lastLocation = 0,
                seasonNumber = 0
            ),
            paymentLabel = mapper.paymentLabelMapper.mapSingle(response.paymentLabel ?: PaymentLabel()),
            minimalPriceProduct = response.minimalPriceProduct?.let { product ->
                mapper.minimalPriceMapper.mapSingle(
                    product
                )
            },
            purchaseState = mapper.getPurchaseState(response.purchased),
            isFastForwardEnabled = response.fastForwardingCatchUpEnabled ?: true,
            pinProtected = response.isProtected,
            eventAiringTime = response.eventAiringTime.toLong(),
            eventAiringEndTime = response.eventAiringEndTime ?: 0,
            eventState = when (response.broadcastState) {
                // Each broadcast state maps to the EventState of the same meaning. The when has no
                // else branch, so it covers exactly these three cases.
                BroadcastStateResponse.LIVE -> EventState.Live
                BroadcastStateResponse.RECORDED -> EventState.Recorded
                BroadcastStateResponse.COMING_SOON -> EventState.ComingSoon
            },
            eventLocation = response.eventLocation ?: "",
            notRecommended = response.notRecommended() ?: false,
            closingCreditsStart = response.closingCreditsStart,
            isDownloadable = response.isDownloadable,
            introEnd = response.introEnd ?: 0,
            countryHost = response.countries?.toList() ?: emptyList(),
            playOptions = when (response.playOptions) {
                // Four named play options map one to one. Any other value falls through to
                // PlayOptions.UNKNOWN.
                PlayOptionResponse.TRAILER -> PlayOptions.TRAILER
                PlayOptionResponse.CHANNEL -> PlayOptions.CHANNEL
                PlayOptionResponse.MAIN -> PlayOptions.MAIN
                PlayOptionResponse.NOTHING -> PlayOptions.NOTHING
                else -> PlayOptions.UNKNOWN
            },
            backgroundImage = response.imageUrl.orEmpty(),
            eventEpgProgramInfo = response.eventEpgProgramInfo?.let {
                // This runs only when eventEpgProgramInfo is present. Otherwise the field stays
                // null.
                mapper.eventChannelInfoMapper.mapSingle(
                    it
                )
            },
            avgDurationInMin = 0,
            isDrmRequired = response.isDrmRequired,
            parentAssetId = null,
            hasFreeEpisode = false,
            trailersList = emptyList(),
            paymentPackages = response.assetPaymentPackages.orEmpty().map { it.toDomain() },
            assetAccessInfo = AssetPreviewMapper.mapAccessInfo(response)
        )

        // The finished card becomes the result of withContext, and so of requestEventInfo.
        assetCard
    }
}
