/*
 * Overwrites the stored row of an Asset, found by its uuid, with every column recomputed from the
 * entity. The column list and the bind steps for indexes 1 to 39 match the insert adapter, so both
 * paths store the same encodings. Index 40 carries the uuid used by the WHERE clause. Room's
 * update adapter prepares the text from createQuery and calls bind once per entity. UPDATE OR
 * ABORT makes a constraint failure abort the statement and raise an error instead of writing the
 * change.
 */
package app.database.adapter

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.ixdezo.android.domain.model.asset.Asset

/**
 * The dao is used only for its converters.
 */
internal class AssetUpdateAdapter(
    private val dao: AssetDaoImpl
) : EntityDeleteOrUpdateAdapter<Asset>() {

    /**
     * uuid appears in both SET and WHERE, and bind puts entity.uuid at index 1 and at index 40, so
     * the key is rewritten to the value it already has. If no row has that uuid, nothing changes
     * and no error is raised.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `asset` SET `uuid` = ?,`parent_uuid` = ?,`name` = ?,`parent_name` = ?,`type` = ?,`provider_name` = ?,`provider_logo_url` = ?,`provider_external_id` = ?,`image_pool` = ?,`device_pool` = ?,`number` = ?,`is_purchased` = ?,`is_favorite` = ?,`is_liked` = ?,`is_disliked` = ?,`like_count` = ?,`dislike_count` = ?,`notRecommended` = ?,`genres_list` = ?,`release_date` = ?,`progress` = ?,`payment_label` = ?,`minimal_price_product` = ?,`is_fast_forward_enabled` = ?,`localizedAudioTracksLanguages` = ?,`localizedSubtitlesLanguages` = ?,`localized_subtitles` = ?,`countryOrigin` = ?,`poster_url` = ?,`trailer_url` = ?,`is_protected` = ?,`downloadable` = ?,`slug` = ?,`subscriber_types` = ?,`age_restriction` = ?,`payment_packages` = ?,`intro_end` = ?,`is_drm_required` = ?,`watched` = ? WHERE `uuid` = ?"

    /**
     * Each parameter index must match its place in the SET list, with the WHERE uuid placed after
     * all 39 columns.
     */
    override fun bind(statement: SQLiteStatement, entity: Asset) {
        statement.bindText(1, entity.uuid)
        statement.bindText(2, entity.parentAssetId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.parentAssetName)
        statement.bindText(5, dao.assetTypeConverter.fromType(entity.type))
        statement.bindText(6, entity.providerName)
        statement.bindText(7, entity.providerLogo)
        val _tmpProviderExternalId = entity.providerExternalId
        if (_tmpProviderExternalId == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpProviderExternalId)
        }
        val _tmpImagePool = entity.imagePool
        // image_pool becomes NULL when imagePool is null or its converter returns null, so an
        // update can clear a stored pool.
        val _tmp = _tmpImagePool?.let { dao.imagePoolConverter.fromType(it) }
        if (_tmp == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmp)
        }
        val _tmp_1 = dao.deviceTypeConverter.fromType(entity.deviceTypePool)
        if (_tmp_1 == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmp_1)
        }
        val _tmpNumber = entity.number
        if (_tmpNumber == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmpNumber.toLong())
        }
        val _tmpIsPurchased = entity.isPurchased
        // A null flag is written as NULL and replaces any stored 0 or 1. For example, isFavorite =
        // null clears a value that a direct flag update may have stored.
        val _tmp_2 = _tmpIsPurchased?.let { if (it) 1 else 0 }?.toLong()
        if (_tmp_2 == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmp_2)
        }
        val _tmpIsFavorite = entity.isFavorite
        val _tmp_3 = _tmpIsFavorite?.let { if (it) 1 else 0 }?.toLong()
        if (_tmp_3 == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmp_3)
        }
        val _tmpIsLiked = entity.isLiked
        val _tmp_4 = _tmpIsLiked?.let { if (it) 1 else 0 }?.toLong()
        if (_tmp_4 == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmp_4)
        }
        val _tmpIsDisliked = entity.isDisliked
        val _tmp_5 = _tmpIsDisliked?.let { if (it) 1 else 0 }?.toLong()
        if (_tmp_5 == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, _tmp_5)
        }
        val _tmpLikeCount = entity.likeCount
        if (_tmpLikeCount == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, _tmpLikeCount.toLong())
        }
        val _tmpDislikeCount = entity.dislikeCount
        if (_tmpDislikeCount == null) {
            statement.bindNull(17)
        } else {
            statement.bindLong(17, _tmpDislikeCount.toLong())
        }
        val _tmpNotRecommended = entity.notRecommended
        val _tmp_6 = _tmpNotRecommended?.let { if (it) 1 else 0 }?.toLong()
        if (_tmp_6 == null) {
            statement.bindNull(18)
        } else {
            statement.bindLong(18, _tmp_6)
        }
        // The genre list goes through its converter and is written as NULL when the converter
        // returns null.
        val _tmp_7 = dao.genreListConverter.fromType(entity.genresList)
        if (_tmp_7 == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, _tmp_7)
        }
        val _tmpReleaseYear = entity.releaseYear
        if (_tmpReleaseYear == null) {
            statement.bindNull(20)
        } else {
            // releaseYear lands in release_date as an integer.
            statement.bindLong(20, _tmpReleaseYear.toLong())
        }
        val _tmpProgress = entity.progress
        if (_tmpProgress == null) {
            statement.bindNull(21)
        } else {
            statement.bindLong(21, _tmpProgress.toLong())
        }
        // paymentLabel and subscriberTypes are always written as converter text, with no NULL
        // path.
        statement.bindText(22, dao.paymentLabelConverter.fromType(entity.paymentLabel))
        val _tmp_8 = dao.minimalPriceProductConverter.fromType(entity.minimalPriceProduct)
        if (_tmp_8 == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, _tmp_8)
        }
        statement.bindLong(24, if (entity.isFastForwardEnabled) 1L else 0L)
        // Every string list is rewritten in full from the entity's current list, so nothing of the
        // stored value is merged.
        statement.bindText(25, dao.stringListConverter.saveListOfString(entity.localizedAudioTracks))
        statement.bindText(26, dao.stringListConverter.saveListOfString(entity.localizedSubtitlesLanguages))
        statement.bindText(27, dao.localizedSubtitleConverter.saveListOfString(entity.localizedSubtitles))
        statement.bindText(28, dao.stringListConverter.saveListOfString(entity.countryOrigin))
        val _tmpPosterUrl = entity.posterUrl
        if (_tmpPosterUrl == null) {
            statement.bindNull(29)
        } else {
            statement.bindText(29, _tmpPosterUrl)
        }
        val _tmpTrailerUrl = entity.trailerUrl
        if (_tmpTrailerUrl == null) {
            statement.bindNull(30)
        } else {
            statement.bindText(30, _tmpTrailerUrl)
        }
        // These flags are non-null and always bind 1 or 0.
        statement.bindLong(31, if (entity.isProtected) 1L else 0L)
        statement.bindLong(32, if (entity.isDownloadable) 1L else 0L)
        statement.bindText(33, entity.slug)
        statement.bindText(34, dao.subscriberTypeConverter.fromType(entity.subscriberTypes))
        val _tmpAgeRestriction = entity.ageRestriction
        if (_tmpAgeRestriction == null) {
            statement.bindNull(35)
        } else {
            statement.bindText(35, _tmpAgeRestriction)
        }
        // Payment packages are stored as JSON text or as NULL.
        val _tmp_9 = dao.paymentPackagesConverter.fromListToJson(entity.paymentPackageDtos)
        if (_tmp_9 == null) {
            statement.bindNull(36)
        } else {
            statement.bindText(36, _tmp_9)
        }
        // introEnd is converted with toLong and bound as an integer, and it never binds NULL.
        statement.bindLong(37, entity.introEnd.toLong())
        statement.bindLong(38, if (entity.isDrmRequired) 1L else 0L)
        statement.bindLong(39, if (entity.watched) 1L else 0L)
        // Index 40 fills the WHERE clause, so only the row whose uuid equals the entity's uuid is
        // changed.
        statement.bindText(40, entity.uuid)
    }
}
