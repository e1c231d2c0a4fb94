/*
 * Assembles the domain SportEvent from a response by copying plain fields and handing nested parts
 * to injected mappers. The payment-label and minimal-price mappers receive the whole response,
 * while the participant, channel, parental-rating and product-type mappers receive only their
 * pieces. Nullable collections and strings become empty, and several missing numbers and flags
 * become 0 or false. Enum conversions differ: unmatched device names become Unknown, and a missing
 * play option is looked up as UNKNOWN. The broadcast state is converted by name with valueOf and
 * no fallback, so a name without a matching EventBroadcastState entry throws.
 */
package com.lordeLio.dto.assets.mapper.sport

import com.lordeLio.dto.assets.SportEventResponse
import com.lordeLio.dto.assets.mapper.EventChannelInfoResponseMapper
import com.lordeLio.dto.assets.mapper.ParentalRatingResponseMapper
import com.lordeLio.dto.assets.mapper.ParticipantResponseMapper
import com.lordeLio.dto.assets.mapper.toDomain
import com.lordeLio.dto.purchase.mapper.ProductTypeMapper
import com.ixdezo.android.domain.model.asset.PlayOptions
import com.ixdezo.android.domain.model.asset.event.EventBroadcastState
import com.ixdezo.android.domain.model.asset.event.SportEvent
import com.ixdezo.android.domain.model.types.DevicePool
import com.ixdezo.android.domain.model.types.DeviceType
import mapper.SingleMapper

class SportEventResponseMapper(
    private val sportEventMinimalPriceProductMapper: SportEventMinimalPriceProductMapper,
    private val sportEventPaymentLabelMapper: SportEventPaymentLabelMapper,
    private val participantResponseMapper: ParticipantResponseMapper,
    private val eventChannelInfoResponseMapper: EventChannelInfoResponseMapper,
    private val ageRatingResponseMapper: ParentalRatingResponseMapper,
    private val productTypeMapper: ProductTypeMapper,
) : SingleMapper<SportEventResponse, SportEvent> {

    fun mapList(list: List<SportEventResponse>) = mapper.Mappers.mapList(this, list)

    override fun mapSingle(source: SportEventResponse) = with(source) {
        // isPurchased prefers accessInfo.available over the response's purchased flag,
        // notRecommended defaults to false, and eventAiringEndTimestamp defaults to 0.
        SportEvent(
            uuid = id,
            name = name,
            providerName = providerName.orEmpty(),
            imageUrl = imageUrl.orEmpty(),
            description = description,
            shortDescription = shortDescription,
            countries = countries.orEmpty(),
            deviceTypePool = DevicePool(allowedDevices?.map { deviceName ->
                runCatching {
                    // valueOf throws for a name with no DeviceType entry, and runCatching turns
                    // that into DeviceType.Unknown. A null allowedDevices list gives an empty
                    // pool.
                    DeviceType.valueOf(deviceName)
                }.getOrElse {
                    DeviceType.Unknown
                }
            }.orEmpty()),
            isDisliked = isDisliked,
            isLiked = isLiked,
            notRecommended = notRecommended() ?: false,
            likeCount = likesCount,
            dislikeCount = dislikeCount,
            durationSec = duration,

            ageRating = ageRatingResponseMapper.mapSingle(parentalRating),
            isPurchased = accessInfo?.available ?: purchased,
            isProtected = isProtected,
            lastLocationSec = lastLocation,
            paymentLabel = sportEventPaymentLabelMapper.mapSingle(this),
            minimalPriceProduct = sportEventMinimalPriceProductMapper.mapSingle(this),
            eventAiringTimestamp = eventAiringTime.toLong(),
            eventAiringEndTimestamp = eventAiringEndTime ?: 0L,
            eventLocation = eventLocation,
            participants = participantResponseMapper.mapList(participants),
            relatedEpgProgramInfo = eventEpgProgramInfo?.let {
                // relatedEpgProgramInfo stays null when the response carries no EPG program info.
                eventChannelInfoResponseMapper.mapSingle(it)
            },
            broadcastState = EventBroadcastState.valueOf(broadcastState.name),
            slug = slug,

            playOption = PlayOptions.valueOf(playOptions?.name ?: "UNKNOWN"),

            paymentPackageDtos = assetPaymentPackages.orEmpty().map {
                it.toDomain()
            },
            accessInfo = accessInfo.toDomain(productTypeMapper),
            isDrmRequired = isDrmRequired,
            watched = isWatched,
        )
    }
}
