/*
 * Writes one AssetEntity into parameters 1 to 81 of an INSERT OR REPLACE statement on
 * asset_entity, so a row that conflicts on a unique key is replaced instead of making the insert
 * fail. Room compiles the statement from createQuery and then calls bind, so parameter n must
 * match the n-th column named there; adding or moving a column means changing both places. Plain
 * fields are written directly, Booleans as 1 or 0 and enums by name. Composite values become
 * delimited strings or JSON, using converters taken from the AssetConverters passed in.
 */
package app.asset.query

import androidx.room.EntityInsertAdapter
import app.asset.AssetEntity
import ph.a_2
import androidx.sqlite.SQLiteStatement
import app.database.adapter.D
import app.database.adapter.d
import app.database.adapter.g

/**
 * __db supplies the listConverter, paymentLabelConverter, lastViewedConverter, accessInfoConverter
 * and jsonConverter used below, and several of the JSON columns call the gson instance these
 * converters expose.
 */
class AssetEntityInsertAdapter(val __db: AssetConverters) : EntityInsertAdapter<AssetEntity>() {
  /**
   * Each nullable scalar follows one pattern: a null value goes to g with its index, otherwise D
   * gets text or d gets a whole number for that same index.
   */
  override fun bind(statement: SQLiteStatement, entity: AssetEntity) {
    // The fields up to providerLogo are handed to D with no null check.
    statement.D(1, entity.uuid)
    statement.D(2, entity.entityType.name)
    statement.D(3, entity.parentAssetId)
    statement.D(4, entity.name)
    statement.D(5, entity.parentAssetName)
    statement.D(6, entity.type.name)
    statement.D(7, entity.providerName)
    statement.D(8, entity.providerLogo)
    if (entity.providerExternalId == null) {
      statement.g(9)
    } else {
      statement.D(9, entity.providerExternalId)
    }
    // A missing imagePool is written as an empty string. When a pool is present, null urls become
    // "" inside the '&' join, so the separators still mark each slot; for example, the entries
    // "a", null and "c" would give "a&&c".
    val _tmp_2 = entity.imagePool
    val _tmp_3: String?
    if (_tmp_2 == null) {
      _tmp_3 = ""
    } else {
      // All image urls of the pool, joined with '&'
      _tmp_3 = a_2.w(
        _tmp_2.smallImage,
        _tmp_2.smallTwoToThreeImage,
        _tmp_2.mediumImage,
        _tmp_2.mediumTwoToThreeImage,
        _tmp_2.largeImage,
        _tmp_2.largeThreeToOneImage,
        _tmp_2.largeTwoToThreeImage,
        _tmp_2.promoMediumThreeToOneImage,
        _tmp_2.promoLargeThreeToOneImage,
        _tmp_2.promoExtraLargeThreeToOneImage,
        _tmp_2.poster,
        _tmp_2.promoLarge16to9Image,
        _tmp_2.promoExtraLarge16to9Image,
        _tmp_2.largeThreeToTwoImage,
        _tmp_2.mediumThreeToTwoImage,
        _tmp_2.extraLargeThreeToTwoImage
      ).joinToString("&") {
        it.orEmpty()
      }
    }
    if (_tmp_3 == null) {
      statement.g(10)
    } else {
      statement.D(10, _tmp_3)
    }
    // Device types are stored by enum name, separated by commas. A null deviceTypePool, a null
    // devicePool and an empty list all give "", so these cases cannot be told apart when the value
    // is read back.
    val _tmp_4 = entity.deviceTypePool?.devicePool
    val _tmp_5: String?
    if (_tmp_4 == null) {
      _tmp_5 = ""
    } else {
      _tmp_5 = _tmp_4.joinToString(",") {
        it.name
      }
    }
    if (_tmp_5 == null) {
      statement.g(11)
    } else {
      statement.D(11, _tmp_5)
    }
    // The nullable Int fields number, likeCount, dislikeCount, releaseYear and progress take g
    // when null and are otherwise widened to Long for d.
    if (entity.number == null) {
      statement.g(12)
    } else {
      statement.d(12, entity.number.toLong())
    }
    // Nullable Booleans keep three states: null goes to g, true becomes 1 and false becomes 0.
    // isFavorite, isLiked, isDisliked and notRecommended repeat the same mapping below.
    val _tmp_6 = if (entity.isPurchased == null) {
      null
    } else {
      if (entity.isPurchased == true) 1 else 0
    }
    if (_tmp_6 == null) {
      statement.g(13)
    } else {
      statement.d(13, _tmp_6.toLong())
    }
    val _tmp_7 = if (entity.isFavorite == null) {
      null
    } else {
      if (entity.isFavorite == true) 1 else 0
    }
    if (_tmp_7 == null) {
      statement.g(14)
    } else {
      statement.d(14, _tmp_7.toLong())
    }
    val _tmp_8 = if (entity.isLiked == null) {
      null
    } else {
      if (entity.isLiked == true) 1 else 0
    }
    if (_tmp_8 == null) {
      statement.g(15)
    } else {
      statement.d(15, _tmp_8.toLong())
    }
    val _tmp_9 = if (entity.isDisliked == null) {
      null
    } else {
      if (entity.isDisliked == true) 1 else 0
    }
    if (_tmp_9 == null) {
      statement.g(16)
    } else {
      statement.d(16, _tmp_9.toLong())
    }
    if (entity.likeCount == null) {
      statement.g(17)
    } else {
      statement.d(17, entity.likeCount.toLong())
    }
    if (entity.dislikeCount == null) {
      statement.g(18)
    } else {
      statement.d(18, entity.dislikeCount.toLong())
    }
    val _tmp_10 = if (entity.notRecommended == null) {
      null
    } else {
      if (entity.notRecommended == true) 1 else 0
    }
    if (_tmp_10 == null) {
      statement.g(19)
    } else {
      statement.d(19, _tmp_10.toLong())
    }
    // A null genresList or genreList gives "", which is still passed to D instead of taking the g
    // path.
    val _tmp_11 = entity.genresList?.genreList?.joinToString(",") ?: ""
    statement.D(20, _tmp_11)
    if (entity.releaseYear == null) {
      statement.g(21)
    } else {
      statement.d(21, entity.releaseYear.toLong())
    }
    if (entity.progress == null) {
      statement.g(22)
    } else {
      statement.d(22, entity.progress.toLong())
    }
    // Stored as "type,productId,timeLeft,viewingPermitted"
    val _tmp_12 = entity.paymentLabel
    // A null productId leaves the second field empty, so the text always has four comma-separated
    // parts; for example, productId null, timeLeft 5 and viewingPermitted true give
    // "<type>,,5,true".
    val _tmp_13 = _tmp_12.productId ?: ""
    val _tmp_14 = "${_tmp_12.type}" +
      ",$_tmp_13" +
      ",${_tmp_12.timeLeft}" +
      ",${_tmp_12.viewingPermitted}"
    statement.D(23, _tmp_14)
    val _tmp_15 = entity.minimalPriceProduct
    // A null minimalPriceProduct gives "". Otherwise the amount, the currency and the productType
    // name are joined with commas, so amount 100, currency USD and a type named P give
    // "100,USD,P".
    val _tmp_17: String? =
      if (_tmp_15 == null) {
        ""
      } else {
        "${_tmp_15.price.amount},${_tmp_15.price.currency},${_tmp_15.productType.name}"
      }
    if (_tmp_17 == null) {
      statement.g(24)
    } else {
      statement.D(24, _tmp_17)
    }
    // Non-null Booleans such as this one are always written through d as 1 or 0.
    val _tmp_18: Long = if (entity.isFastForwardEnabled) 1 else 0
    statement.d(25, _tmp_18)
    // The plain lists go through listConverter.fromList, while localizedSubtitles is serialised to
    // JSON with that converter's gson instead.
    val _converter_7 = __db.listConverter
    val _tmp_19 = _converter_7.fromList(entity.localizedAudioTracks)
    statement.D(26, _tmp_19)
    val _converter_9 = __db.listConverter
    val _tmp_20 = _converter_9.fromList(entity.localizedSubtitlesLanguages)
    statement.D(27, _tmp_20)
    val _converter_10 = __db.listConverter
    val _tmp_21 = _converter_10.gson.toJson(entity.localizedSubtitles)
    statement.D(28, _tmp_21)
    val _converter_12 = __db.listConverter
    val _tmp_22 = _converter_12.fromList(entity.countryOrigin)
    statement.D(29, _tmp_22)
    if (entity.posterUrl == null) {
      statement.g(30)
    } else {
      statement.D(30, entity.posterUrl)
    }
    if (entity.trailerUrl == null) {
      statement.g(31)
    } else {
      statement.D(31, entity.trailerUrl)
    }
    val _tmp_23: Long = if (entity.isProtected) 1 else 0
    statement.d(32, _tmp_23)
    val _tmp_24: Long = if (entity.isDownloadable) 1 else 0
    statement.d(33, _tmp_24)
    statement.D(34, entity.slug)
    // subscriberTypes are separated by ';' rather than ','; an empty list gives "".
    val _tmp_25 = entity.subscriberTypes.joinToString(";") { 
      it
    }
    statement.D(35, _tmp_25)
    if (entity.ageRestriction == null) {
      statement.g(36)
    } else {
      statement.D(36, entity.ageRestriction)
    }
    val _converter_13 = __db.paymentLabelConverter
    val _tmp_26 = _converter_13.gson.toJson(entity.paymentPackageDtos)
    if (_tmp_26 == null) {
      statement.g(37)
    } else {
      statement.D(37, _tmp_26)
    }
    val _tmp_27: Long = entity.introEnd.toLong()
    statement.d(38, _tmp_27)
    val _tmp_28: Long = if (entity.isDrmRequired) 1 else 0
    statement.d(39, _tmp_28)
    if (entity.plot == null) {
      statement.g(40)
    } else {
      statement.D(40, entity.plot)
    }
    // Each rating stored as "provider,value;"
    val _ratingsBuilder = StringBuilder()
    // Every entry, the last one included, ends with ';'. Ratings A 7.5 and B 8 give "A,7.5;B,8;",
    // and an empty list gives "".
    for (rating in entity.ratings) {
      _ratingsBuilder.append(rating.ratingProviderName)
      _ratingsBuilder.append(",")
      _ratingsBuilder.append(rating.ratingValue)
      _ratingsBuilder.append(";")
    }
    val _tmp_29 = _ratingsBuilder.toString()
    statement.D(41, _tmp_29)
    if (entity.ageRating == null) {
      statement.g(42)
    } else {
      statement.D(42, entity.ageRating)
    }
    val _tmp_30: Long = entity.durationSec.toLong()
    statement.d(43, _tmp_30)
    val _tmp_31: Long = entity.lastLocationSec.toLong()
    statement.d(44, _tmp_31)
    // Stored as "audioTracks;fps;urlPattern"
    val _vodMetaData = entity.vodMetaData
    val _tmp_32: String? =
      if (_vodMetaData == null) {
        ""
      } else {
        // Audio tracks are joined with ',' inside the first ';' field, so tracks en and de with
        // fps 25 and pattern p give "en,de;25;p". A null vodMetaData gives "".
        _vodMetaData.audioTracks.joinToString(",") + ";" + _vodMetaData.fps + ";" + _vodMetaData.urlPattern
      }
    if (_tmp_32 == null) {
      statement.g(45)
    } else {
      statement.D(45, _tmp_32)
    }
    if (entity.lastAudioTrackId == null) {
      statement.g(46)
    } else {
      statement.D(46, entity.lastAudioTrackId)
    }
    // Each localization stored as "id,language;"
    val _localizationsBuilder = StringBuilder()
    // As with ratings, each localization ends with ';', so ids 1 and 2 with languages en and fr
    // give "1,en;2,fr;".
    for (localization in entity.audioLocalizations) {
      _localizationsBuilder.append(localization.id)
      _localizationsBuilder.append(",")
      _localizationsBuilder.append(localization.language)
      _localizationsBuilder.append(";")
    }
    val _tmp_33 = _localizationsBuilder.toString()
    statement.D(47, _tmp_33)
    val _tmp_34: Long = if (entity.watched) 1 else 0
    statement.d(48, _tmp_34)
    val _tmp_35: Long = entity.seasonNumber.toLong()
    statement.d(49, _tmp_35)
    statement.D(50, entity.episodeLabel)
    statement.D(51, entity.filterType)
    val _tmp_36: Long = entity.closingCreditsStart.toLong()
    statement.d(52, _tmp_36)
    // lastViewed and seasons are both serialised with lastViewedConverter's gson. Only lastViewed
    // has a null branch; seasons always goes to D.
    val _converter_18 = __db.lastViewedConverter
    val _tmp_37 = _converter_18.gson.toJson(entity.lastViewed)
    if (_tmp_37 == null) {
      statement.g(53)
    } else {
      statement.D(53, _tmp_37)
    }
    val _converter_19 = __db.lastViewedConverter
    val _tmp_38 = _converter_19.gson.toJson(entity.seasons)
    statement.D(54, _tmp_38)
    val _tmp_39: Long = if (entity.isCatchupEnable) 1 else 0
    statement.d(55, _tmp_39)
    if (entity.currentProgram == null) {
      statement.g(56)
    } else {
      statement.D(56, entity.currentProgram)
    }
    if (entity.currentProgramStart == null) {
      statement.g(57)
    } else {
      // The program start and finish values are given to d as they are, without the toLong
      // widening used for the Int fields.
      statement.d(57, entity.currentProgramStart)
    }
    if (entity.currentProgramFinish == null) {
      statement.g(58)
    } else {
      statement.d(58, entity.currentProgramFinish)
    }
    val _tmp_40: Long = entity.pastSavedDays.toLong()
    statement.d(59, _tmp_40)
    val _tmp_41: Long = entity.futureSavedDays.toLong()
    statement.d(60, _tmp_41)
    // streamRatio, channelType, broadcastState and playOption are stored by enum name, and a null
    // field takes the g path.
    val _tmp_42 = entity.streamRatio?.name
    if (_tmp_42 == null) {
      statement.g(61)
    } else {
      statement.D(61, _tmp_42)
    }
    val _tmp_43 = entity.channelType?.name
    if (_tmp_43 == null) {
      statement.g(62)
    } else {
      statement.D(62, _tmp_43)
    }
    if (entity.cover == null) {
      statement.g(63)
    } else {
      statement.D(63, entity.cover)
    }
    if (entity.preroll == null) {
      statement.g(64)
    } else {
      statement.D(64, entity.preroll)
    }
    if (entity.marking == null) {
      statement.g(65)
    } else {
      statement.D(65, entity.marking)
    }
    if (entity.description == null) {
      statement.g(66)
    } else {
      statement.D(66, entity.description)
    }
    val _tmp_44: Long = entity.lastLocation.toLong()
    statement.d(67, _tmp_44)
    val _converter_22 = __db.accessInfoConverter
    val _tmp_45 = _converter_22.gson.toJson(entity.accessInfo)
    if (_tmp_45 == null) {
      statement.g(68)
    } else {
      statement.D(68, _tmp_45)
    }
    if (entity.imageUrl == null) {
      statement.g(69)
    } else {
      statement.D(69, entity.imageUrl)
    }
    if (entity.shortDescription == null) {
      statement.g(70)
    } else {
      statement.D(70, entity.shortDescription)
    }
    if (entity.eventAiringTimestamp == null) {
      statement.g(71)
    } else {
      statement.d(71, entity.eventAiringTimestamp)
    }
    if (entity.eventAiringEndTimestamp == null) {
      statement.g(72)
    } else {
      statement.d(72, entity.eventAiringEndTimestamp)
    }
    if (entity.eventLocation == null) {
      statement.g(73)
    } else {
      statement.D(73, entity.eventLocation)
    }
    val _converter_24 = __db.listConverter
    val _tmp_46 = _converter_24.fromList(entity.countries)
    statement.D(74, _tmp_46)
    val _converter_25 = __db.jsonConverter
    // A single jsonConverter serialises both participants and relatedEpgProgramInfo; only
    // relatedEpgProgramInfo has a null branch.
    val _tmp_47 = _converter_25.gson.toJson(entity.participants)
    statement.D(75, _tmp_47)
    val _tmp_48 = _converter_25.gson.toJson(entity.relatedEpgProgramInfo)
    if (_tmp_48 == null) {
      statement.g(76)
    } else {
      statement.D(76, _tmp_48)
    }
    val _tmp_49 = entity.broadcastState?.name
    if (_tmp_49 == null) {
      statement.g(77)
    } else {
      statement.D(77, _tmp_49)
    }
    val _tmp_50 = entity.playOption?.name
    if (_tmp_50 == null) {
      statement.g(78)
    } else {
      statement.D(78, _tmp_50)
    }
    // eventType and availability go to D without a null check, and availabilityColor is widened to
    // Long.
    statement.D(79, entity.eventType)
    statement.D(80, entity.availability)
    val _tmp_51: Long = entity.availabilityColor.toLong()
    statement.d(81, _tmp_51)
  }

  /**
   * The order of the column list defines the parameter indices used in bind: uuid is parameter 1
   * and availability_color is parameter 81. OR REPLACE means that an existing row with a
   * conflicting unique key is deleted before the new row is inserted.
   */
  override fun createQuery(): String =
    "INSERT OR REPLACE INTO `asset_entity` (`uuid`,`entity_type`,`parent_uuid`,`name`,`parent_name`,`type`,`provider_name`,`provider_logo_url`,`provider_external_id`,`image_pool`,`device_pool`,`number`,`is_purchased`,`is_favorite`,`is_liked`,`is_disliked`,`like_count`,`dislike_count`,`notRecommended`,`genres_list`,`release_date`,`progress`,`payment_label`,`minimal_price_product`,`is_fast_forward_enabled`,`localizedAudioTracksLanguages`,`localizedSubtitlesLanguages`,`localized_subtitles`,`countryOrigin`,`poster_url`,`trailer_url`,`is_protected`,`downloadable`,`slug`,`subscriber_types`,`age_restriction`,`payment_packages`,`intro_end`,`is_drm_required`,`plot`,`rating`,`age_rating`,`duration_sec`,`last_location_sec`,`vod_metadata`,`last_audio_track_id`,`audio_localizations`,`watched`,`season_number`,`episode_label`,`filter_type`,`closingCreditsStart`,`last_viewed`,`seasons`,`is_catchup_enabled`,`current_program`,`program_start`,`program_finish`,`past_days`,`future_days`,`stream_ratio`,`channel_type`,`cover`,`preroll`,`marking`,`description`,`lastLocation`,`access_info`,`image_url`,`shortDescription`,`event_airing_start_timestamp`,`event_airing_end_timestamp`,`event_location`,`countries`,`list_participant`,`epg_program_info`,`broadcast_state`,`play_option`,`event_type`,`availability`,`availability_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
}
