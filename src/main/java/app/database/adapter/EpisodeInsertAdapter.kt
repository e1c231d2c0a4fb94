/*
 * Binds one Episode into a 50-column INSERT OR IGNORE on the episode table. The converters that
 * turn structured fields into text are read from the VodAssetDaoImpl given at construction on
 * every bind call, so this adapter and that DAO share one set of converter instances. Every index
 * in bind must equal the position of its column in createQuery; nullable values bind NULL,
 * booleans bind 1 or 0, and Int values are widened to Long.
 */
package app.database.adapter

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.ixdezo.android.domain.model.asset.Genres
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.RatingListConverter
import com.ixdezo.android.domain.model.asset.StringListConverter
import com.ixdezo.android.domain.model.asset.VodMetaData
import com.ixdezo.android.domain.model.asset.series.Episode
import com.ixdezo.android.domain.model.types.DevicePool
import app.imagepool.ImagePool

public class EpisodeInsertAdapter(
  __db: VodAssetDaoImpl,
) : EntityInsertAdapter<Episode>() {
  /**
   * Read only for its converter fields; nothing is written back to it.
   */
  private val db: VodAssetDaoImpl

  init {
    this.db = __db
  }

  /**
   * OR IGNORE skips a row that breaks a UNIQUE, NOT NULL or PRIMARY KEY constraint instead of
   * failing; since no row changed, Room's insertAndReturnId then reports -1 for that entity.
   */
  public override fun createQuery(): String ="INSERT OR IGNORE INTO `episode` (`season_number`,`episode_label`,`closingCreditsStart`,`plot`,`rating`,`age_rating`,`duration_sec`,`last_location_sec`,`vod_metadata`,`last_audio_track_id`,`audio_localizations`,`uuid`,`parent_uuid`,`name`,`parent_name`,`type`,`provider_name`,`provider_logo_url`,`provider_external_id`,`image_pool`,`device_pool`,`number`,`is_purchased`,`is_favorite`,`is_liked`,`is_disliked`,`like_count`,`dislike_count`,`notRecommended`,`genres_list`,`release_date`,`progress`,`payment_label`,`minimal_price_product`,`is_fast_forward_enabled`,`localizedAudioTracksLanguages`,`localizedSubtitlesLanguages`,`localized_subtitles`,`countryOrigin`,`poster_url`,`trailer_url`,`is_protected`,`downloadable`,`slug`,`subscriber_types`,`age_restriction`,`payment_packages`,`intro_end`,`is_drm_required`,`watched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override
      /**
       * Fills placeholders 1 to 50 in createQuery's column order; uuid, for example, is the 12th
       * column, so it is bound at index 12.
       */
      fun bind(statement: SQLiteStatement, entity: Episode) {
    val _tmp: Int = entity.seasonNumber
    statement.bindLong(1, _tmp.toLong())
    val _tmp_1: String = entity.episodeLabel
    statement.bindText(2, _tmp_1)
    // closingCreditsStart is converted with toLong and stored as an integer at index 3.
    val _tmp_2: Long = entity.closingCreditsStart.toLong()
    statement.bindLong(3, _tmp_2)
    val _tmp_3: String? = entity.plot
    if (_tmp_3 == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmp_3)
    }

    // The ratings converter returns non-null text, so rating is never bound as NULL.
    val  _tmp_4_ratingListConverter: RatingListConverter = this.db.ratingListConverter

    val _tmpRatings = entity.ratings
    val _tmp_4: String = _tmp_4_ratingListConverter.fromType(_tmpRatings)
    statement.bindText(5, _tmp_4)
    val _tmp_5: String? = entity.ageRating
    if (_tmp_5 == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmp_5)
    }
    val _tmp_6: Int = entity.durationSec
    statement.bindLong(7, _tmp_6.toLong())
    val _tmp_7: Int = entity.lastLocationSec
    statement.bindLong(8, _tmp_7.toLong())
    val _tmp_8_vodMetaDataConverter = this.db.vodMetaDataConverter
    val _tmpVodMetaData: VodMetaData? = entity.vodMetaData
    // The converter receives the value even when it is null, and a null result binds NULL at index
    // 9.
    val _tmp_9: String? = _tmp_8_vodMetaDataConverter.fromType(_tmpVodMetaData)
    if (_tmp_9 == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmp_9)
    }
    val _tmp_10: String? = entity.lastAudioTrackId
    if (_tmp_10 == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmp_10)
    }
    val _tmp_11_audioLocalizationListConverter = this.db.audioLocalizationListConverter
    val _tmpAudioLocalizations = entity.audioLocalizations
    val _tmp_11: String = _tmp_11_audioLocalizationListConverter.fromType(_tmpAudioLocalizations)
    statement.bindText(11, _tmp_11)
    // uuid, parentAssetId, name and parentAssetName are bound as text with no null branch.
    val _tmp_12: String = entity.uuid
    statement.bindText(12, _tmp_12)
    val _tmp_13: String = entity.parentAssetId
    statement.bindText(13, _tmp_13)
    val _tmp_14: String = entity.name
    statement.bindText(14, _tmp_14)
    val _tmp_15: String = entity.parentAssetName
    statement.bindText(15, _tmp_15)
    val _tmp_16_assetTypeConverter = this.db.assetTypeConverter

    val _tmp_17 = entity.type
    // The asset type always converts to non-null text for index 16.
    val  _tmp_18: String = _tmp_16_assetTypeConverter.fromType(_tmp_17)
    statement.bindText(16, _tmp_18)
    val _tmp_19: String = entity.providerName
    statement.bindText(17, _tmp_19)
    val _tmp_20: String = entity.providerLogo
    statement.bindText(18, _tmp_20)
    val _tmp_21: String? = entity.providerExternalId
    if (_tmp_21 == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmp_21)
    }

    val _tmp_22_imagePoolConverter = this.db.imagePoolConverter

    val _tmpImagePool: ImagePool? = entity.imagePool
    // The image pool converter is only called with a non-null pool, and a null pool binds NULL
    // without reaching it; the device pool converter below is handed nulls as they are.
    val _tmp_23: String? = if (_tmpImagePool == null) null else _tmp_22_imagePoolConverter.fromType(_tmpImagePool)
    if (_tmp_23 == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmp_23)
    }
    val _tmp_24_deviceTypeConverter = this.db.deviceTypeConverter

    val _tmpDeviceTypePool: DevicePool? = entity.deviceTypePool
    val _tmp_25: String? = _tmp_24_deviceTypeConverter.fromType(_tmpDeviceTypePool)
    if (_tmp_25 == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmp_25)
    }
    // A null number binds NULL rather than 0, so an unnumbered episode stays distinct from number
    // 0.
    val _tmp_26: Int? = entity.number
    if (_tmp_26 == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmp_26.toLong())
    }
    // Nullable flags keep three states: null binds NULL, true binds 1 and false binds 0; indices
    // 24, 25, 26 and 29 follow the same pattern.
    val _tmpIsPurchased: Boolean? = entity.isPurchased
    val _tmp_27: Int?
    if (_tmpIsPurchased == null) {
      _tmp_27 = null
    } else {
      _tmp_27 = if (_tmpIsPurchased) 1 else 0
    }
    if (_tmp_27 == null) {
      statement.bindNull(23)
    } else {
      statement.bindLong(23, _tmp_27.toLong())
    }
    val _tmpIsFavorite: Boolean? = entity.isFavorite
    val _tmp_28: Int?
    if (_tmpIsFavorite == null) {
      _tmp_28 = null
    } else {
      _tmp_28 = if (_tmpIsFavorite) 1 else 0
    }
    if (_tmp_28 == null) {
      statement.bindNull(24)
    } else {
      statement.bindLong(24, _tmp_28.toLong())
    }
    val _tmpIsLiked: Boolean? = entity.isLiked
    val _tmp_29: Int?
    if (_tmpIsLiked == null) {
      _tmp_29 = null
    } else {
      _tmp_29 = if (_tmpIsLiked) 1 else 0
    }
    if (_tmp_29 == null) {
      statement.bindNull(25)
    } else {
      statement.bindLong(25, _tmp_29.toLong())
    }
    val _tmpIsDisliked: Boolean? = entity.isDisliked
    val _tmp_30: Int?
    if (_tmpIsDisliked == null) {
      _tmp_30 = null
    } else {
      _tmp_30 = if (_tmpIsDisliked) 1 else 0
    }
    if (_tmp_30 == null) {
      statement.bindNull(26)
    } else {
      statement.bindLong(26, _tmp_30.toLong())
    }
    // Like and dislike counts keep null as NULL instead of turning it into 0.
    val _tmpLikeCount: Int? = entity.likeCount
    if (_tmpLikeCount == null) {
      statement.bindNull(27)
    } else {
      statement.bindLong(27, _tmpLikeCount.toLong())
    }
    val _tmpDislikeCount: Int? = entity.dislikeCount
    if (_tmpDislikeCount == null) {
      statement.bindNull(28)
    } else {
      statement.bindLong(28, _tmpDislikeCount.toLong())
    }
    val _tmpNotRecommended: Boolean? = entity.notRecommended
    val _tmp_31: Int?
    if (_tmpNotRecommended == null) {
      _tmp_31 = null
    } else {
      _tmp_31 = if (_tmpNotRecommended) 1 else 0
    }
    if (_tmp_31 == null) {
      statement.bindNull(29)
    } else {
      statement.bindLong(29, _tmp_31.toLong())
    }
    val _tmp_32_genreListConverter = this.db.genreListConverter
    val _tmpGenresList: Genres? = entity.genresList
    val _tmp_32: String? = _tmp_32_genreListConverter.fromType(_tmpGenresList)
    if (_tmp_32 == null) {
      statement.bindNull(30)
    } else {
      statement.bindText(30, _tmp_32)
    }
    // releaseYear goes into the release_date column at index 31.
    val _tmpReleaseYear: Int? = entity.releaseYear
    if (_tmpReleaseYear == null) {
      statement.bindNull(31)
    } else {
      statement.bindLong(31, _tmpReleaseYear.toLong())
    }
    // progress keeps null as NULL, as releaseYear does.
    val _tmpProgress: Int? = entity.progress
    if (_tmpProgress == null) {
      statement.bindNull(32)
    } else {
      statement.bindLong(32, _tmpProgress.toLong())
    }

    val  _tmp_33_paymentLabelConverter = this.db.paymentLabelConverter
    val  _tmpType = entity.paymentLabel
    // The payment label always converts to non-null text.
    val  _tmp_34: String = _tmp_33_paymentLabelConverter.fromType(_tmpType)
    statement.bindText(33, _tmp_34)

    val _tmp_35_minimalPriceProductConverter = this.db.minimalPriceProductConverter
    val _tmpMinimalPriceProduct: MinimalPriceProduct? = entity.minimalPriceProduct
    val _tmp_36: String? = _tmp_35_minimalPriceProductConverter.fromType(_tmpMinimalPriceProduct)
    if (_tmp_36 == null) {
      statement.bindNull(34)
    } else {
      statement.bindText(34, _tmp_36)
    }
    // Non-nullable flags always bind 1 or 0, never NULL.
    val _tmp_37: Int = if (entity.isFastForwardEnabled) 1 else 0
    statement.bindLong(35, _tmp_37.toLong())
    // One StringListConverter instance serves indices 36, 37 and 39; index 38 uses the subtitle
    // converter's own saveListOfString.
    val _tmp_38_stringListConverter: StringListConverter = this.db.stringListConverter
    val _tmpLocalizedAudioTracks: List<String> = entity.localizedAudioTracks
    val _tmp_39: String = _tmp_38_stringListConverter.saveListOfString(_tmpLocalizedAudioTracks)
    statement.bindText(36, _tmp_39)
    val _tmp_40: String = _tmp_38_stringListConverter.saveListOfString(entity.localizedSubtitlesLanguages)
    statement.bindText(37, _tmp_40)
    val _tmp_41_localizedSubtitleConverter = this.db.localizedSubtitleConverter
    val _tmp_42: String = _tmp_41_localizedSubtitleConverter.saveListOfString(entity.localizedSubtitles)
    statement.bindText(38, _tmp_42)
    val _tmp_43: String = _tmp_38_stringListConverter.saveListOfString(entity.countryOrigin)
    statement.bindText(39, _tmp_43)
    val _tmp_44: String? = entity.posterUrl
    if (_tmp_44 == null) {
      statement.bindNull(40)
    } else {
      statement.bindText(40, _tmp_44)
    }
    val _tmp_45: String? = entity.trailerUrl
    if (_tmp_45 == null) {
      statement.bindNull(41)
    } else {
      statement.bindText(41, _tmp_45)
    }
    // isProtected, isDownloadable, isDrmRequired and watched map to 1 or 0 in the same way.
    val _tmp_46: Int = if (entity.isProtected) 1 else 0
    statement.bindLong(42, _tmp_46.toLong())
    val _tmp_47: Int = if (entity.isDownloadable) 1 else 0
    statement.bindLong(43, _tmp_47.toLong())
    val _tmp_48: String = entity.slug
    statement.bindText(44, _tmp_48)
    val _tmp_49_subscriberTypeConverter = this.db.subscriberTypeConverter
    val _tmpSubscriberTypes = entity.subscriberTypes
    val _tmp_50: String = _tmp_49_subscriberTypeConverter.fromType(_tmpSubscriberTypes)
    statement.bindText(45, _tmp_50)
    val _tmp_51: String? = entity.ageRestriction
    if (_tmp_51 == null) {
      statement.bindNull(46)
    } else {
      statement.bindText(46, _tmp_51)
    }

    // A null JSON result from the payment packages converter binds NULL at index 47.
    val _tmp_53: String? = this.db.paymentPackagesConverter.fromListToJson(entity.paymentPackageDtos)
    if (_tmp_53 == null) {
      statement.bindNull(47)
    } else {
      statement.bindText(47, _tmp_53)
    }
    // introEnd is an Int widened to Long at index 48.
    val _tmp_54: Int = entity.introEnd
    statement.bindLong(48, _tmp_54.toLong())
    val _tmp_55: Int = if (entity.isDrmRequired) 1 else 0
    statement.bindLong(49, _tmp_55.toLong())
    // Index 50 is the last of the 50 placeholders; a column added to the query needs a bind at the
    // matching index.
    val _tmp_56: Int = if (entity.watched) 1 else 0
    statement.bindLong(50, _tmp_56.toLong())
  }
}
