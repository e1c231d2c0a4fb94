/*
 * Applies a LiveChannel's current field values to the existing live_channel row that has the same
 * uuid. Room compiles createQuery into a statement and calls bind for each entity. Parameters 1 to
 * 53 fill the SET list in its written order, and parameter 54 feeds the WHERE clause. Fields are
 * encoded the same way as in the insert adapter: converters turn structured fields into text,
 * booleans become 0 or 1, and missing optional values become NULL. With UPDATE OR ABORT, a
 * constraint violation stops the statement, undoes its changes and raises an error.
 */
package app.room.livechannel

import com.ixdezo.android.domain.model.asset.AssetRatioConverter
import com.ixdezo.android.domain.model.asset.StringListConverter
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import app.imagepool.ImagePool
import androidx.sqlite.SQLiteStatement as SqlStatement

/**
 * Updates the `live_channel` row whose `uuid` matches the given [LiveChannel].
 */
class LiveChannelUpdateAdapter(
    @JvmField val converters: LiveChannelConverters
) : androidx.room.EntityDeleteOrUpdateAdapter<LiveChannel>() {

    /**
     * The SET list must stay in the same order as the insert adapter's column list and as bind's
     * indexes. The trailing WHERE placeholder is number 54, one past the 53 assignments.
     */
    public override fun createQuery(): String {
        return "UPDATE OR ABORT `live_channel` SET `is_catchup_enabled` = ?,`current_program` = ?,`program_finish` = ?,`past_days` = ?,`future_days` = ?,`stream_ratio` = ?,`channel_type` = ?,`cover` = ?,`preroll` = ?,`marking` = ?,`description` = ?,`lastLocation` = ?,`accessInfo` = ?,`catchup_tier` = ?,`uuid` = ?,`parent_uuid` = ?,`name` = ?,`parent_name` = ?,`type` = ?,`provider_name` = ?,`provider_logo_url` = ?,`provider_external_id` = ?,`image_pool` = ?,`device_pool` = ?,`number` = ?,`is_purchased` = ?,`is_favorite` = ?,`is_liked` = ?,`is_disliked` = ?,`like_count` = ?,`dislike_count` = ?,`notRecommended` = ?,`genres_list` = ?,`release_date` = ?,`progress` = ?,`payment_label` = ?,`minimal_price_product` = ?,`is_fast_forward_enabled` = ?,`localizedAudioTracksLanguages` = ?,`localizedSubtitlesLanguages` = ?,`localized_subtitles` = ?,`countryOrigin` = ?,`poster_url` = ?,`trailer_url` = ?,`is_protected` = ?,`downloadable` = ?,`slug` = ?,`subscriber_types` = ?,`age_restriction` = ?,`payment_packages` = ?,`intro_end` = ?,`is_drm_required` = ?,`watched` = ? WHERE `uuid` = ?"
    }

    /**
     * Binds every SET value and then the key. If no row has the given uuid, the statement changes
     * zero rows and the SQL itself raises no error.
     */
    public override fun bind(statement: SqlStatement, entity: LiveChannel) {
        // is_catchup_enabled takes 1 for true and 0 for false, matching how the insert adapter
        // wrote it.
        statement.bindLong(1, if (entity.isCatchupEnable) 1L else 0L)
        val currentProgram: String? = entity.currentProgram
        if (currentProgram == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, currentProgram)
        }
        val currentProgramFinish: Long? = entity.currentProgramFinish
        if (currentProgramFinish == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, currentProgramFinish)
        }
        statement.bindLong(4, entity.pastSavedDays.toLong())
        statement.bindLong(5, entity.futureSavedDays.toLong())
        // The converters are read into locals once, so several columns reuse the ratio and
        // string-list converters without repeated property access.
        val liveChannelConverters: LiveChannelConverters = this.converters
        val assetRatioConverter: AssetRatioConverter = liveChannelConverters.assetRatioConverter
        val stringListConverter: StringListConverter = liveChannelConverters.stringListConverter
        statement.bindText(6, assetRatioConverter.fromType(entity.streamRatio))
        statement.bindText(7, liveChannelConverters.channelTypeConverter.fromType(entity.channelType))
        val cover: String? = entity.cover
        if (cover == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, cover)
        }
        val preroll: String? = entity.preroll
        if (preroll == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, preroll)
        }
        val marking: String? = entity.marking
        if (marking == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, marking)
        }
        val description: String? = entity.description
        if (description == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, description)
        }
        statement.bindLong(12, entity.lastLocation.toLong())
        // A null from fromAccessInfoDto becomes SQL NULL, so updating a channel whose access info
        // converts to null clears the stored accessInfo value.
        val accessInfoString: String? = liveChannelConverters.accessInfoConverter.fromAccessInfoDto(entity.accessInfo)
        if (accessInfoString == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, accessInfoString)
        }
        val catchUpTierString: String? = liveChannelConverters.epgTierConverter.fromEpgTier(entity.catchUpTier)
        if (catchUpTierString == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, catchUpTierString)
        }
        // uuid is also assigned in the SET list, and the same entity.uuid is bound again at 54, so
        // the row keeps its key. For example, a channel with uuid "a1" sets uuid = "a1" WHERE uuid
        // = "a1".
        statement.bindText(15, entity.uuid)
        statement.bindText(16, entity.parentAssetId)
        statement.bindText(17, entity.name)
        statement.bindText(18, entity.parentAssetName)
        statement.bindText(19, liveChannelConverters.assetTypeConverter.fromType(entity.type))
        statement.bindText(20, entity.providerName)
        statement.bindText(21, entity.providerLogo)
        val providerExternalId: String? = entity.providerExternalId
        if (providerExternalId == null) {
            statement.bindNull(22)
        } else {
            statement.bindText(22, providerExternalId)
        }
        val imagePool: ImagePool? = entity.imagePool
        // A null imagePool is never passed to the converter, and it clears image_pool to NULL.
        val imagePoolString: String? = if (imagePool != null) liveChannelConverters.imagePoolConverter.fromType(imagePool) else null
        if (imagePoolString == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, imagePoolString)
        }
        val devicePoolString: String? = liveChannelConverters.deviceTypeConverter.fromType(entity.deviceTypePool)
        if (devicePoolString == null) {
            statement.bindNull(24)
        } else {
            statement.bindText(24, devicePoolString)
        }
        val number: Int? = entity.number
        if (number == null) {
            statement.bindNull(25)
        } else {
            statement.bindLong(25, number.toLong())
        }
        // Every nullable flag keeps three states: true binds 1, false binds 0 and null binds NULL.
        // Every column is overwritten, so an update with isFavorite = null replaces a stored 0 or
        // 1 with NULL rather than leaving the old value.
        val isPurchased: Boolean? = entity.isPurchased
        val purchasedInt: Int? = if (isPurchased != null) {
            if (isPurchased) 1 else 0
        } else {
            null
        }
        if (purchasedInt == null) {
            statement.bindNull(26)
        } else {
            statement.bindLong(26, purchasedInt.toLong())
        }
        val isFavorite: Boolean? = entity.isFavorite
        val favoriteInt: Int? = if (isFavorite != null) {
            if (isFavorite) 1 else 0
        } else {
            null
        }
        if (favoriteInt == null) {
            statement.bindNull(27)
        } else {
            statement.bindLong(27, favoriteInt.toLong())
        }
        val isLiked: Boolean? = entity.isLiked
        val likedInt: Int? = if (isLiked != null) {
            if (isLiked) 1 else 0
        } else {
            null
        }
        if (likedInt == null) {
            statement.bindNull(28)
        } else {
            statement.bindLong(28, likedInt.toLong())
        }
        val isDisliked: Boolean? = entity.isDisliked
        val dislikedInt: Int? = if (isDisliked != null) {
            if (isDisliked) 1 else 0
        } else {
            null
        }
        if (dislikedInt == null) {
            statement.bindNull(29)
        } else {
            statement.bindLong(29, dislikedInt.toLong())
        }
        val likeCount: Int? = entity.likeCount
        if (likeCount == null) {
            statement.bindNull(30)
        } else {
            statement.bindLong(30, likeCount.toLong())
        }
        val dislikeCount: Int? = entity.dislikeCount
        if (dislikeCount == null) {
            statement.bindNull(31)
        } else {
            statement.bindLong(31, dislikeCount.toLong())
        }
        val notRecommended: Boolean? = entity.notRecommended
        val notRecommendedInt: Int? = if (notRecommended != null) {
            if (notRecommended) 1 else 0
        } else {
            null
        }
        if (notRecommendedInt == null) {
            statement.bindNull(32)
        } else {
            statement.bindLong(32, notRecommendedInt.toLong())
        }
        val genresString: String? = liveChannelConverters.genreListConverter.fromType(entity.genresList)
        if (genresString == null) {
            statement.bindNull(33)
        } else {
            statement.bindText(33, genresString)
        }
        val releaseYear: Int? = entity.releaseYear
        if (releaseYear == null) {
            statement.bindNull(34)
        } else {
            statement.bindLong(34, releaseYear.toLong())
        }
        val progress: Int? = entity.progress
        if (progress == null) {
            statement.bindNull(35)
        } else {
            statement.bindLong(35, progress.toLong())
        }
        // payment_label is bound as text with no null branch, so the converter must produce a
        // string for every label.
        statement.bindText(36, liveChannelConverters.paymentLabelConverter.fromType(entity.paymentLabel))
        val minimalPriceProductString: String? = liveChannelConverters.minimalPriceProductConverter.fromType(entity.minimalPriceProduct)
        if (minimalPriceProductString == null) {
            statement.bindNull(37)
        } else {
            statement.bindText(37, minimalPriceProductString)
        }
        statement.bindLong(38, if (entity.isFastForwardEnabled) 1L else 0L)
        // The three plain string lists share one converter, while localizedSubtitles uses its own.
        // None of these four columns is set to NULL by this code.
        statement.bindText(39, stringListConverter.saveListOfString(entity.localizedAudioTracks))
        statement.bindText(40, stringListConverter.saveListOfString(entity.localizedSubtitlesLanguages))
        statement.bindText(41, liveChannelConverters.localizedSubtitleConverter.saveListOfString(entity.localizedSubtitles))
        statement.bindText(42, stringListConverter.saveListOfString(entity.countryOrigin))
        val posterUrl: String? = entity.posterUrl
        if (posterUrl == null) {
            statement.bindNull(43)
        } else {
            statement.bindText(43, posterUrl)
        }
        val trailerUrl: String? = entity.trailerUrl
        if (trailerUrl == null) {
            statement.bindNull(44)
        } else {
            statement.bindText(44, trailerUrl)
        }
        statement.bindLong(45, if (entity.isProtected) 1L else 0L)
        statement.bindLong(46, if (entity.isDownloadable) 1L else 0L)
        statement.bindText(47, entity.slug)
        statement.bindText(48, liveChannelConverters.subscriberTypeConverter.fromType(entity.subscriberTypes))
        val ageRestriction: String? = entity.ageRestriction
        if (ageRestriction == null) {
            statement.bindNull(49)
        } else {
            statement.bindText(49, ageRestriction)
        }
        // The payment packages list is written as JSON text, or as NULL when the converter returns
        // null, and either one replaces the JSON stored before.
        val paymentPackagesJson: String? = liveChannelConverters.paymentPackagesConverter.fromListToJson(entity.paymentPackageDtos)
        if (paymentPackagesJson == null) {
            statement.bindNull(50)
        } else {
            statement.bindText(50, paymentPackagesJson)
        }
        // introEnd, widened to Long, has no null branch.
        statement.bindLong(51, entity.introEnd.toLong())
        statement.bindLong(52, if (entity.isDrmRequired) 1L else 0L)
        // watched is the last SET value, at index 53, and the uuid bound after it is the WHERE
        // key. A new column must be bound before that key, and the key index then rises to 55.
        statement.bindLong(53, if (entity.watched) 1L else 0L)
        // Value for the WHERE `uuid` = ? clause
        statement.bindText(54, entity.uuid)
    }
}
