/*
 * Loads the live channels linked to one content group as a list of Asset, and is used as a
 * function that takes a database connection. It prepares one of two SELECT statements that join
 * asset_with_content_group to live_channel for groupId, binds groupId, and turns each result row
 * into a LiveChannel. Columns are read by fixed index, so the indexes depend on the order of the
 * select list. Part of each row goes into the LiveChannel constructor, and the rest is set on the
 * new object afterwards. Text columns holding structured values are decoded by the converters in
 * the AssetDaoImpl2 instance.
 */
package app.database.adapter

import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.asset.PaymentPackagesDto
import com.ixdezo.android.domain.model.asset.StreamAspectRatio
import com.ixdezo.android.domain.model.asset.live.ChannelType
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.ixdezo.android.domain.model.tiers.upsell.EpgTier
import kotlin.Function1 as Invokable
import app.imagepool.ImagePool
import androidx.sqlite.SQLiteConnection as DatabaseConnection

class LiveChannelQuery(
    val groupId: String,
    val converters: AssetDaoImpl2,
    val mode: Int,
) : Invokable<DatabaseConnection, ArrayList<Asset>> {
  /**
   * Any mode other than 0 runs the same select without ORDER BY, so the rows then come back in no
   * set order. Both statements list the same columns in the same order, so the index reads below
   * fit either one.
   */
  public override fun invoke(connection: DatabaseConnection): ArrayList<Asset> {
    // Mode 0 returns the channels in the order they were added to the group.
    val result = connection.prepare(if (mode == 0) "SELECT `is_catchup_enabled`, `current_program`, `program_finish`, `past_days`, `future_days`, `stream_ratio`, `channel_type`, `cover`, `preroll`, `marking`, `description`, `lastLocation`, `accessInfo`, `catchup_tier`, `uuid`, `parent_uuid`, `name`, `parent_name`, `type`, `provider_name`, `provider_logo_url`, `provider_external_id`, `image_pool`, `device_pool`, `number`, `is_purchased`, `is_favorite`, `is_liked`, `is_disliked`, `like_count`, `dislike_count`, `notRecommended`, `genres_list`, `release_date`, `progress`, `payment_label`, `minimal_price_product`, `is_fast_forward_enabled`, `localizedAudioTracksLanguages`, `localizedSubtitlesLanguages`, `localized_subtitles`, `countryOrigin`, `poster_url`, `trailer_url`, `is_protected`, `downloadable`, `slug`, `subscriber_types`, `age_restriction`, `payment_packages`, `intro_end`, `is_drm_required`, `watched` FROM (SELECT * FROM asset_with_content_group INNER JOIN live_channel ON asset_id = live_channel.uuid WHERE content_group_id =? ORDER BY adding_time)" else "SELECT `is_catchup_enabled`, `current_program`, `program_finish`, `past_days`, `future_days`, `stream_ratio`, `channel_type`, `cover`, `preroll`, `marking`, `description`, `lastLocation`, `accessInfo`, `catchup_tier`, `uuid`, `parent_uuid`, `name`, `parent_name`, `type`, `provider_name`, `provider_logo_url`, `provider_external_id`, `image_pool`, `device_pool`, `number`, `is_purchased`, `is_favorite`, `is_liked`, `is_disliked`, `like_count`, `dislike_count`, `notRecommended`, `genres_list`, `release_date`, `progress`, `payment_label`, `minimal_price_product`, `is_fast_forward_enabled`, `localizedAudioTracksLanguages`, `localizedSubtitlesLanguages`, `localized_subtitles`, `countryOrigin`, `poster_url`, `trailer_url`, `is_protected`, `downloadable`, `slug`, `subscriber_types`, `age_restriction`, `payment_packages`, `intro_end`, `is_drm_required`, `watched` FROM (SELECT * FROM asset_with_content_group INNER JOIN live_channel ON asset_id = live_channel.uuid WHERE content_group_id =?)")
    // The finally block closes the prepared statement even when a converter throws or the payment
    // packages check below raises an error.
    try {
      val _tmpGroupId: String = groupId
      // The only placeholder is the content_group_id filter, so groupId is bound at index 1.
      result.bindText(1, _tmpGroupId)
      val _result: ArrayList<Asset> = arrayListOf<Asset>()
      // step returns false once the rows run out, so a group with no live channels yields an empty
      // list.
      while (result.step()) {
        val _tmpIsCatchupEnabled: Boolean
        // Non-null integer flags are read as Boolean by comparing with zero: 0 gives false and any
        // other value gives true.
        _tmpIsCatchupEnabled = result.getLong(0).toInt() != 0
        val _tmpCurrentProgram: String?
        if (result.isNull(1)) {
          _tmpCurrentProgram = null
        } else {
          _tmpCurrentProgram = result.getText(1)
        }
        val _tmpProgramFinish: Long?
        if (result.isNull(2)) {
          _tmpProgramFinish = null
        } else {
          _tmpProgramFinish = result.getLong(2)
        }
        val _tmpPastDays: Int
        _tmpPastDays = result.getLong(3).toInt()
        val _tmpFutureDays: Int
        _tmpFutureDays = result.getLong(4).toInt()
        val _tmp: String
        // stream_ratio is read as non-null text with no NULL check, and its converter must return
        // a non-null StreamAspectRatio.
        _tmp = result.getText(5)
        val _tmpStreamRatio: StreamAspectRatio
        _tmpStreamRatio = converters.__assetRatioConverter.toType(_tmp)
        val _tmp_1: String
        _tmp_1 = result.getText(6)
        val _tmpChannelType: ChannelType
        _tmpChannelType = converters.__channelTypeConverter.toType(_tmp_1)
        val _tmpCover: String?
        if (result.isNull(7)) {
          _tmpCover = null
        } else {
          _tmpCover = result.getText(7)
        }
        val _tmpPreroll: String?
        if (result.isNull(8)) {
          _tmpPreroll = null
        } else {
          _tmpPreroll = result.getText(8)
        }
        val _tmpMarking: String?
        if (result.isNull(9)) {
          _tmpMarking = null
        } else {
          _tmpMarking = result.getText(9)
        }
        val _tmpDescription: String?
        if (result.isNull(10)) {
          _tmpDescription = null
        } else {
          _tmpDescription = result.getText(10)
        }
        val _tmpLastLocation: Int
        _tmpLastLocation = result.getLong(11).toInt()
        val _tmpAccessInfo: AssetAccessInfo?
        val _tmp_2: String?
        if (result.isNull(12)) {
          _tmp_2 = null
        } else {
          _tmp_2 = result.getText(12)
        }
        // Unlike most decoded columns, access info and the catch-up tier pass possibly null text
        // straight to their converters, so null handling is left to those converters.
        _tmpAccessInfo = converters.__accessInfoConverter.toAccessInfoDto(_tmp_2)
        val _tmpCatchupTier: EpgTier?
        val _tmp_3: String?
        if (result.isNull(13)) {
          _tmp_3 = null
        } else {
          _tmp_3 = result.getText(13)
        }
        _tmpCatchupTier = converters.__epgTierConverter.toEpgTier(_tmp_3)
        val _tmpUuid: String
        _tmpUuid = result.getText(14)
        val _tmpName: String
        // Only some columns feed the constructor; parent_uuid at index 15 is skipped here and set
        // on the object after construction.
        _tmpName = result.getText(16)
        val _tmpImagePool: ImagePool?
        val _tmp_4: String?
        if (result.isNull(22)) {
          _tmp_4 = null
        } else {
          _tmp_4 = result.getText(22)
        }
        // A NULL image pool gives null without calling the converter; the minimal price product
        // below follows the same pattern.
        _tmpImagePool = _tmp_4?.let {
          converters.__imagePoolConverter.toType(it)
        }
        val _tmpNumber: Int?
        if (result.isNull(24)) {
          _tmpNumber = null
        } else {
          _tmpNumber = result.getLong(24).toInt()
        }
        val _tmpIsPurchased: Boolean?
        val _tmp_5: Int?
        if (result.isNull(25)) {
          _tmp_5 = null
        } else {
          _tmp_5 = result.getLong(25).toInt()
        }
        // Nullable flags keep three states: NULL gives null, 0 gives false, and any other value
        // gives true.
        val _tmp_6: Int? = _tmp_5
        _tmpIsPurchased = _tmp_6?.let {
          it != 0
        }
        val _tmpIsFavorite: Boolean?
        val _tmp_7: Int?
        if (result.isNull(26)) {
          _tmp_7 = null
        } else {
          _tmp_7 = result.getLong(26).toInt()
        }
        val _tmp_8: Int? = _tmp_7
        _tmpIsFavorite = _tmp_8?.let {
          it != 0
        }
        val _tmpPaymentLabel: PaymentLabel
        val _tmp_9: String
        // payment_label is read as non-null text with no NULL check before conversion.
        _tmp_9 = result.getText(35)
        _tmpPaymentLabel = converters.__paymentLabelConverter.toType(_tmp_9)
        val _tmpMinimalPriceProduct: MinimalPriceProduct?
        val _tmp_10: String?
        if (result.isNull(36)) {
          _tmp_10 = null
        } else {
          _tmp_10 = result.getText(36)
        }
        _tmpMinimalPriceProduct = _tmp_10?.let {
          converters.__minimalPriceProductConverter.toType(it)
        }
        val _tmpIsFastForwardEnabled: Boolean
        _tmpIsFastForwardEnabled = result.getLong(37).toInt() != 0
        val _tmpLocalizedSubtitles: List<LocalizedSubtitle>
        val _tmp_11: String
        _tmp_11 = result.getText(40)
        // Localized subtitles come from non-null text at index 40 and are restored into a list by
        // the subtitle converter.
        _tmpLocalizedSubtitles = converters.__localizedSubtitleConverter.restoreList(_tmp_11)
        val _tmpPosterUrl: String?
        if (result.isNull(42)) {
          _tmpPosterUrl = null
        } else {
          _tmpPosterUrl = result.getText(42)
        }
        val _tmpTrailerUrl: String?
        if (result.isNull(43)) {
          _tmpTrailerUrl = null
        } else {
          _tmpTrailerUrl = result.getText(43)
        }
        val _tmpIsProtected: Boolean
        _tmpIsProtected = result.getLong(44).toInt() != 0
        val _tmpSubscriberTypes: List<Asset.SubscriberType>
        val _tmp_12: String
        _tmp_12 = result.getText(47)
        // Subscriber types are decoded from non-null text at index 47 into a list.
        _tmpSubscriberTypes = converters.__subscriberTypeConverter.toType(_tmp_12)
        val _tmpAgeRestriction: String?
        if (result.isNull(48)) {
          _tmpAgeRestriction = null
        } else {
          _tmpAgeRestriction = result.getText(48)
        }
        val _tmpIsDrmRequired: Boolean
        _tmpIsDrmRequired = result.getLong(51).toInt() != 0
        // Constructor arguments are positional and follow LiveChannel's parameter order, not the
        // column order. Swapping two arguments of the same type, such as isProtected and
        // isDrmRequired, would still compile and silently mix up the fields.
        val _item_1: LiveChannel = LiveChannel(_tmpUuid, _tmpName, _tmpImagePool, _tmpNumber,
            _tmpIsFavorite, _tmpPaymentLabel, _tmpMinimalPriceProduct,
            _tmpSubscriberTypes, _tmpPosterUrl, _tmpTrailerUrl, _tmpIsProtected,
            _tmpAgeRestriction, _tmpIsDrmRequired, _tmpIsCatchupEnabled,
            _tmpIsFastForwardEnabled, _tmpIsPurchased, _tmpCurrentProgram, _tmpProgramFinish, _tmpPastDays,
            _tmpFutureDays, _tmpStreamRatio, _tmpChannelType, _tmpCover, _tmpPreroll, _tmpMarking,
            _tmpDescription, _tmpLastLocation, _tmpLocalizedSubtitles, _tmpAccessInfo,
            _tmpCatchupTier)
        // Properties outside the constructor are assigned from here on. Parent id, parent name,
        // provider name and provider logo are read with getText without a NULL check.
        _item_1.parentAssetId = result.getText(15)
        _item_1.parentAssetName = result.getText(17)
        val _tmpType: String
        _tmpType = result.getText(18)
        // The type column is decoded by the asset type converter and overwrites whatever type the
        // constructor set.
        _item_1.type = converters.__assetTypeConverter.toType(_tmpType)
        _item_1.providerName = result.getText(19)
        _item_1.providerLogo = result.getText(20)
        val _tmpProviderExternalId: String?
        if (result.isNull(21)) {
          _tmpProviderExternalId = null
        } else {
          _tmpProviderExternalId = result.getText(21)
        }
        _item_1.providerExternalId = _tmpProviderExternalId
        val _tmp_15: String?
        if (result.isNull(23)) {
          _tmp_15 = null
        } else {
          _tmp_15 = result.getText(23)
        }
        // A NULL device pool leaves deviceTypePool null without calling the converter.
        val _tmpDeviceTypePool = _tmp_15?.let {
          converters.__deviceTypeConverter.toType(it)
        }
        _item_1.deviceTypePool = _tmpDeviceTypePool
        val _tmpIsLiked: Boolean?
        val _tmp_16: Int?
        if (result.isNull(27)) {
          _tmp_16 = null
        } else {
          _tmp_16 = result.getLong(27).toInt()
        }
        val _tmp_17: Int? = _tmp_16
        _tmpIsLiked = _tmp_17?.let {
          it != 0
        }
        _item_1.isLiked = _tmpIsLiked
        val _tmpIsDisliked: Boolean?
        val _tmp_18: Int?
        if (result.isNull(28)) {
          _tmp_18 = null
        } else {
          _tmp_18 = result.getLong(28).toInt()
        }
        val _tmp_19: Int? = _tmp_18
        _tmpIsDisliked = _tmp_19?.let {
          it != 0
        }
        _item_1.isDisliked = _tmpIsDisliked
        val _tmpLikeCount: Int?
        if (result.isNull(29)) {
          _tmpLikeCount = null
        } else {
          _tmpLikeCount = result.getLong(29).toInt()
        }
        _item_1.likeCount = _tmpLikeCount
        val _tmpDislikeCount: Int?
        if (result.isNull(30)) {
          _tmpDislikeCount = null
        } else {
          _tmpDislikeCount = result.getLong(30).toInt()
        }
        _item_1.dislikeCount = _tmpDislikeCount
        val _tmpNotRecommended: Boolean?
        val _tmp_20: Int?
        if (result.isNull(31)) {
          _tmp_20 = null
        } else {
          _tmp_20 = result.getLong(31).toInt()
        }
        val _tmp_21: Int? = _tmp_20
        _tmpNotRecommended = _tmp_21?.let {
          it != 0
        }
        _item_1.notRecommended = _tmpNotRecommended
        val _tmp_22: String?
        if (result.isNull(32)) {
          _tmp_22 = null
        } else {
          _tmp_22 = result.getText(32)
        }
        // The genres list is decoded only when the column is not NULL and is null otherwise.
        val _tmpGenresList = _tmp_22?.let {
          converters.__genreListConverter.toType(it)
        }
        _item_1.genresList = _tmpGenresList
        // The release_date column is read as an Int and stored in releaseYear.
        val _tmpReleaseYear: Int?
        if (result.isNull(33)) {
          _tmpReleaseYear = null
        } else {
          _tmpReleaseYear = result.getLong(33).toInt()
        }
        _item_1.releaseYear = _tmpReleaseYear
        val _tmpProgress: Int?
        if (result.isNull(34)) {
          _tmpProgress = null
        } else {
          _tmpProgress = result.getLong(34).toInt()
        }
        _item_1.progress = _tmpProgress
        val _tmpLocalizedAudioTracks: List<String?>
        val _tmp_23: String
        _tmp_23 = result.getText(38)
        // The audio track, subtitle language and country columns are read as non-null text and
        // restored by the same string list converter into lists of nullable strings.
        _tmpLocalizedAudioTracks = converters.__stringListConverter.restoreList(_tmp_23)
        _item_1.localizedAudioTracks = _tmpLocalizedAudioTracks
        val _tmpLocalizedSubtitlesLanguages: List<String?>
        val _tmp_24: String
        _tmp_24 = result.getText(39)
        _tmpLocalizedSubtitlesLanguages = converters.__stringListConverter.restoreList(_tmp_24)
        _item_1.localizedSubtitlesLanguages = _tmpLocalizedSubtitlesLanguages
        val _tmpCountryOrigin: List<String?>
        val _tmp_25: String
        _tmp_25 = result.getText(41)
        _tmpCountryOrigin = converters.__stringListConverter.restoreList(_tmp_25)
        _item_1.countryOrigin = _tmpCountryOrigin
        // downloadable is a non-null integer flag, where 0 gives false and any other value gives
        // true.
        _item_1.isDownloadable = result.getLong(45).toInt() != 0
        _item_1.slug = result.getText(46)
        val _tmpPaymentPackageDtos: List<PaymentPackagesDto>
        val _tmp_27: String?
        if (result.isNull(49)) {
          _tmp_27 = null
        } else {
          _tmp_27 = result.getText(49)
        }
        // The payment packages converter receives possibly null text. If it returns null, error
        // throws IllegalStateException, so the whole call fails and no partial list is returned.
        val _tmp_28: List<PaymentPackagesDto>? = converters.__paymentPackagesConverter.fromJsonToList(_tmp_27)
        if (_tmp_28 == null) {
          error("Expected NON-NULL 'kotlin.collections.List<com.ixdezo.android.domain.model.asset.PaymentPackagesDto>', but it was NULL.")
        } else {
          _tmpPaymentPackageDtos = _tmp_28
        }
        _item_1.paymentPackageDtos = _tmpPaymentPackageDtos
        // intro_end and watched are read as non-null integers, and watched becomes true for any
        // non-zero value.
        _item_1.introEnd = result.getLong(50).toInt()
        _item_1.watched = result.getLong(52).toInt() != 0
        _result.add(_item_1)
      }
      // The list holds one LiveChannel per row, in the order the rows were stepped.
      return _result
    } finally {
      result.close()
    }
  }
}
