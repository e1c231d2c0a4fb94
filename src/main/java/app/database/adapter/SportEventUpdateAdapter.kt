/*
 * Rewrites an existing row in the events table from a SportEvent through Room. createQuery
 * supplies an UPDATE OR ABORT statement that sets 56 columns and selects the row by uuid. bind
 * fills those 56 positions exactly as SportEventInsertAdapter does, then binds the uuid once more
 * as the 57th placeholder for the WHERE clause. Converters come from the EventAssetDaoImpl passed
 * in, nullable values take a g branch, and Booleans become 1 or 0. If a constraint fails, the
 * statement is aborted instead of skipped or replaced.
 */
package app.database.adapter

import app.imagepool.ImagePool
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.event.EventEpgProgramInfo
import com.ixdezo.android.domain.model.asset.event.SportEvent
import com.ixdezo.android.domain.model.types.DevicePool
import androidx.sqlite.SQLiteStatement

class SportEventUpdateAdapter(
    private val daoImpl: EventAssetDaoImpl
) : androidx.room.EntityDeleteOrUpdateAdapter<SportEvent>() {
    public override fun createQuery(): String {
        // The SET list uses the same column order as the insert, with one extra placeholder for
        // the uuid in WHERE, so there are 57 placeholders in total.
        return "UPDATE OR ABORT `events` SET `image_url` = ?,`description` = ?,`shortDescription` = ?,`event_airing_start_timestamp` = ?,`event_airing_end_timestamp` = ?,`event_location` = ?,`countries` = ?,`list_participant` = ?,`epg_program_info` = ?,`broadcast_state` = ?,`play_option` = ?,`duration_sec` = ?,`last_location_sec` = ?,`last_audio_track_id` = ?,`audio_localizations` = ?,`age_rating` = ?,`access_info` = ?,`uuid` = ?,`parent_uuid` = ?,`name` = ?,`parent_name` = ?,`type` = ?,`provider_name` = ?,`provider_logo_url` = ?,`provider_external_id` = ?,`image_pool` = ?,`device_pool` = ?,`number` = ?,`is_purchased` = ?,`is_favorite` = ?,`is_liked` = ?,`is_disliked` = ?,`like_count` = ?,`dislike_count` = ?,`notRecommended` = ?,`genres_list` = ?,`release_date` = ?,`progress` = ?,`payment_label` = ?,`minimal_price_product` = ?,`is_fast_forward_enabled` = ?,`localizedAudioTracksLanguages` = ?,`localizedSubtitlesLanguages` = ?,`localized_subtitles` = ?,`countryOrigin` = ?,`poster_url` = ?,`trailer_url` = ?,`is_protected` = ?,`downloadable` = ?,`slug` = ?,`subscriber_types` = ?,`age_restriction` = ?,`payment_packages` = ?,`intro_end` = ?,`is_drm_required` = ?,`watched` = ? WHERE `uuid` = ?"
    }

    /**
     * Keep this method position-for-position in step with SportEventInsertAdapter.bind for 1 to
     * 56; any column added there must be added here at the same index, and the WHERE uuid moves to
     * the new last index.
     */
    public override fun bind(statement: SQLiteStatement, entity: SportEvent) {
        // imageUrl fills position 1 with no null branch, while the two descriptions can take the g
        // branch.
        statement.D(1, entity.imageUrl)
        val description = entity.description
        if (description == null) {
            statement.g(2)
        } else {
            statement.D(2, description)
        }
        val shortDescription = entity.shortDescription
        if (shortDescription == null) {
            statement.g(3)
        } else {
            statement.D(3, shortDescription)
        }
        // The start and end airing timestamps are bound through d with no null check.
        statement.d(4, entity.eventAiringTimestamp)
        statement.d(5, entity.eventAiringEndTimestamp)
        val eventLocation = entity.eventLocation
        if (eventLocation == null) {
            statement.g(6)
        } else {
            statement.D(6, eventLocation)
        }
        // countries and participants each become one String column through their converters;
        // neither result is checked for null.
        val tmpStringListConverter: String = daoImpl.stringListConverter.saveListOfString(
            entity.countries
        )
        statement.D(7, tmpStringListConverter)
        val tmpParticipantConverter: String = daoImpl.participantConverter.saveListOfString(
            entity.participants
        )
        statement.D(8, tmpParticipantConverter)
        // The EPG info is checked for null before eventChannelInfoConverter is called, so a
        // missing value takes the g branch at 9 without calling the converter.
        val relatedEpgProgramInfo: EventEpgProgramInfo? = entity.relatedEpgProgramInfo
        val tmpEventChannelInfoConverter: String? = if (relatedEpgProgramInfo == null) {
            null
        } else {
            daoImpl.eventChannelInfoConverter.saveListOfString(relatedEpgProgramInfo)
        }
        if (tmpEventChannelInfoConverter == null) {
            statement.g(9)
        } else {
            statement.D(9, tmpEventChannelInfoConverter)
        }
        // The broadcast state and play option converters always return a String, so positions 10
        // and 11 have no null branch.
        val tmpEventBroadcastStateConverter: String =
            daoImpl.eventBroadcastStateConverter.fromType(entity.broadcastState)
        statement.D(10, tmpEventBroadcastStateConverter)
        val tmpPlayOptionConverter: String = daoImpl.playOptionConverter.fromType(entity.playOption)
        statement.D(11, tmpPlayOptionConverter)
        statement.d(12, entity.durationSec)
        statement.d(13, entity.lastLocationSec)
        val lastAudioTrackId = entity.lastAudioTrackId
        if (lastAudioTrackId == null) {
            statement.g(14)
        } else {
            statement.D(14, lastAudioTrackId)
        }
        // The audio localization list always converts to a String for position 15, while ageRating
        // at 16 can be null.
        val tmpAudioLocalizationListConverter: String =
            daoImpl.audioLocalizationListConverter.fromType(entity.audioLocalizations)
        statement.D(15, tmpAudioLocalizationListConverter)
        val ageRating = entity.ageRating
        if (ageRating == null) {
            statement.g(16)
        } else {
            statement.D(16, ageRating)
        }
        // accessInfo goes to fromAccessInfoDto even when null; only the converter's nullable
        // result decides whether position 17 takes the g branch.
        val tmpAccessInfoDto: AssetAccessInfo? = entity.accessInfo
        val tmpAccessInfoDtoConverter: String? =
            daoImpl.accessInfoConverter.fromAccessInfoDto(tmpAccessInfoDto)
        if (tmpAccessInfoDtoConverter == null) {
            statement.g(17)
        } else {
            statement.D(17, tmpAccessInfoDtoConverter)
        }
        // Position 18 resets uuid in SET to the entity's own uuid, which is the same value matched
        // at 57, so the key column keeps its value.
        statement.D(18, entity.uuid)
        statement.D(19, entity.parentAssetId)
        statement.D(20, entity.name)
        statement.D(21, entity.parentAssetName)
        val tmpAssetTypeConverter: String = daoImpl.assetTypeConverter.fromType(entity.type)
        statement.D(22, tmpAssetTypeConverter)
        statement.D(23, entity.providerName)
        statement.D(24, entity.providerLogo)
        val providerExternalId = entity.providerExternalId
        if (providerExternalId == null) {
            statement.g(25)
        } else {
            statement.D(25, providerExternalId)
        }
        // imagePool is checked for null before conversion, while deviceTypePool goes to its
        // converter unchecked and only the converter's result is tested.
        val tmpImagePool: ImagePool? = entity.imagePool
        val tmpImagePoolConverter: String? =
            if (tmpImagePool == null) null else daoImpl.imagePoolConverter.fromType(tmpImagePool)
        if (tmpImagePoolConverter == null) {
            statement.g(26)
        } else {
            statement.D(26, tmpImagePoolConverter)
        }
        val tmpDevicePool: DevicePool? = entity.deviceTypePool
        val tmpDevicePoolConverter: String? = daoImpl.deviceTypeConverter.fromType(tmpDevicePool)
        if (tmpDevicePoolConverter == null) {
            statement.g(27)
        } else {
            statement.D(27, tmpDevicePoolConverter)
        }
        // Nullable Ints are widened with toLong only when present, and null takes the g branch.
        val number = entity.number
        if (number == null) {
            statement.g(28)
        } else {
            statement.d(28, number.toLong())
        }
        // Each nullable Boolean maps null to the g branch, true to 1 and false to 0. For example,
        // isFavorite true gives 1L at 30 and isFavorite null leaves 30 unset by d.
        val tmpIsPurchased: Int? = entity.isPurchased?.let { if (it) 1 else 0 }
        if (tmpIsPurchased == null) {
            statement.g(29)
        } else {
            statement.d(29, tmpIsPurchased.toLong())
        }
        val tmpIsFavorite: Int? = entity.isFavorite?.let { if (it) 1 else 0 }
        if (tmpIsFavorite == null) {
            statement.g(30)
        } else {
            statement.d(30, tmpIsFavorite.toLong())
        }
        val tmpIsLiked: Int? = entity.isLiked?.let { if (it) 1 else 0 }
        if (tmpIsLiked == null) {
            statement.g(31)
        } else {
            statement.d(31, tmpIsLiked.toLong())
        }
        val tmpIsDisliked: Int? = entity.isDisliked?.let { if (it) 1 else 0 }
        if (tmpIsDisliked == null) {
            statement.g(32)
        } else {
            statement.d(32, tmpIsDisliked.toLong())
        }
        val likeCount = entity.likeCount
        if (likeCount == null) {
            statement.g(33)
        } else {
            statement.d(33, likeCount.toLong())
        }
        val dislikeCount = entity.dislikeCount
        if (dislikeCount == null) {
            statement.g(34)
        } else {
            statement.d(34, dislikeCount.toLong())
        }
        val tmpNotRecommended: Int? = entity.notRecommended?.let { if (it) 1 else 0 }
        if (tmpNotRecommended == null) {
            statement.g(35)
        } else {
            statement.d(35, tmpNotRecommended.toLong())
        }
        // A null from genreListConverter takes the g branch at 36.
        val tmpGenreListConverter: String? =
            daoImpl.genreListConverter.fromType(entity.genresList)
        if (tmpGenreListConverter == null) {
            statement.g(36)
        } else {
            statement.D(36, tmpGenreListConverter)
        }
        // entity.releaseYear fills the release_date column at 37.
        val releaseYear = entity.releaseYear
        if (releaseYear == null) {
            statement.g(37)
        } else {
            statement.d(37, releaseYear.toLong())
        }
        val progress = entity.progress
        if (progress == null) {
            statement.g(38)
        } else {
            statement.d(38, progress.toLong())
        }
        // The payment label always converts to a String, while the minimal price product result
        // can be null and then takes the g branch at 40.
        val tmpPaymentLabelConverter: String =
            daoImpl.paymentLabelConverter.fromType(entity.paymentLabel)
        statement.D(39, tmpPaymentLabelConverter)
        val tmpMinimalPriceProductConverter: String? =
            daoImpl.minimalPriceProductConverter.fromType(entity.minimalPriceProduct)
        if (tmpMinimalPriceProductConverter == null) {
            statement.g(40)
        } else {
            statement.D(40, tmpMinimalPriceProductConverter)
        }
        val tmpIsFastForwardEnabled: Int = if (entity.isFastForwardEnabled) 1 else 0
        statement.d(41, tmpIsFastForwardEnabled.toLong())
        // Three String lists reuse stringListConverter, while localizedSubtitles at 44 uses its
        // own converter.
        val tmpLocalizedAudioTracks: String =
            daoImpl.stringListConverter.saveListOfString(entity.localizedAudioTracks)
        statement.D(42, tmpLocalizedAudioTracks)
        val tmpLocalizedSubtitlesLanguages: String =
            daoImpl.stringListConverter.saveListOfString(entity.localizedSubtitlesLanguages)
        statement.D(43, tmpLocalizedSubtitlesLanguages)
        val tmpLocalizedSubtitleConverter: String =
            daoImpl.localizedSubtitleConverter.saveListOfString(entity.localizedSubtitles)
        statement.D(44, tmpLocalizedSubtitleConverter)
        val tmpCountryOrigin: String =
            daoImpl.stringListConverter.saveListOfString(entity.countryOrigin)
        statement.D(45, tmpCountryOrigin)
        val posterUrl = entity.posterUrl
        if (posterUrl == null) {
            statement.g(46)
        } else {
            statement.D(46, posterUrl)
        }
        val trailerUrl = entity.trailerUrl
        if (trailerUrl == null) {
            statement.g(47)
        } else {
            statement.D(47, trailerUrl)
        }
        // isProtected and isDownloadable are plain Booleans and always store 0 or 1.
        val tmpIsProtected: Int = if (entity.isProtected) 1 else 0
        statement.d(48, tmpIsProtected.toLong())
        val tmpIsDownloadable: Int = if (entity.isDownloadable) 1 else 0
        statement.d(49, tmpIsDownloadable.toLong())
        statement.D(50, entity.slug)
        val tmpSubscriberTypeConverter: String =
            daoImpl.subscriberTypeConverter.fromType(entity.subscriberTypes)
        statement.D(51, tmpSubscriberTypeConverter)
        val ageRestriction = entity.ageRestriction
        if (ageRestriction == null) {
            statement.g(52)
        } else {
            statement.D(52, ageRestriction)
        }
        // A null from fromListToJson for the payment packages takes the g branch at 53.
        val tmpPaymentPackagesConverter: String? =
            daoImpl.paymentPackagesConverter.fromListToJson(entity.paymentPackageDtos)
        if (tmpPaymentPackagesConverter == null) {
            statement.g(53)
        } else {
            statement.D(53, tmpPaymentPackagesConverter)
        }
        // introEnd, isDrmRequired and watched fill 54 to 56 with no null branches.
        statement.d(54, entity.introEnd)
        val tmpIsDrmRequired: Int = if (entity.isDrmRequired) 1 else 0
        statement.d(55, tmpIsDrmRequired.toLong())
        val tmpWatched: Int = if (entity.watched) 1 else 0
        statement.d(56, tmpWatched.toLong())
        // The trailing uuid selects which row to change; if no row has this uuid, the update
        // changes nothing.
        statement.D(57, entity.uuid)
    }
}
