package app.database.adapter

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.database.common.RoomAdapter
import com.ixdezo.android.domain.model.asset.AssetRatioConverter
import com.ixdezo.android.domain.model.asset.AssetTypeConverter
import com.ixdezo.android.domain.model.asset.GenreListConverter
import com.ixdezo.android.domain.model.asset.ImagePoolConverter
import com.ixdezo.android.domain.model.asset.MinimalPriceProductConverter
import com.ixdezo.android.domain.model.asset.PaymentLabelConverter
import com.ixdezo.android.domain.model.asset.PaymentPackagesConverter
import com.ixdezo.android.domain.model.asset.StringListConverter
import com.ixdezo.android.domain.model.asset.SubscriberTypeConverter
import com.ixdezo.android.domain.model.asset.event.AccessInfoConverter
import com.ixdezo.android.domain.model.asset.event.EventBroadcastStateConverter
import com.ixdezo.android.domain.model.asset.event.EventChannelInfoConverter
import com.ixdezo.android.domain.model.asset.event.ParticipantConverter
import com.ixdezo.android.domain.model.asset.event.PlayOptionConverter
import com.ixdezo.android.domain.model.asset.info.AudioLocalizationListConverter
import com.ixdezo.android.domain.model.asset.live.ChannelTypeConverter
import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitleConverter
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.content.FilterContentGroupConverter
import com.ixdezo.android.domain.model.content.RedirectContentItemConverter
import com.ixdezo.android.domain.model.tiers.upsell.EpgTierConverter
import com.ixdezo.android.domain.model.types.DeviceTypeConverter

/**
 * Room DAO over the content group table: writes ContentGroup rows with the insert adapter built in
 * init and counts rows of content_group_asset. The converter fields are built once per DAO and
 * reused on every bind.
 */
public class AssetDaoImpl2(
  __db: RoomDatabase,
) : AssetDao2 {
  private val __db: RoomDatabase

  internal val __nameTypeConverter: ContentGroup.NameTypeConverter = ContentGroup.NameTypeConverter()

  internal val __imageAspectRatioTypeConverter: ContentGroup.ImageAspectRatioTypeConverter =
      ContentGroup.ImageAspectRatioTypeConverter()

  internal val __redirectContentItemConverter: RedirectContentItemConverter =
      RedirectContentItemConverter()

  internal val __filterContentGroupConverter: FilterContentGroupConverter =
      FilterContentGroupConverter()

  val __assetTypeConverter: AssetTypeConverter = AssetTypeConverter()

  val __imagePoolConverter: ImagePoolConverter = ImagePoolConverter()

  val __deviceTypeConverter: DeviceTypeConverter = DeviceTypeConverter()

  val __genreListConverter: GenreListConverter = GenreListConverter()

  val __paymentLabelConverter: PaymentLabelConverter = PaymentLabelConverter()

  val __minimalPriceProductConverter: MinimalPriceProductConverter =
      MinimalPriceProductConverter()

  val __stringListConverter: StringListConverter = StringListConverter()

  val __localizedSubtitleConverter: LocalizedSubtitleConverter = LocalizedSubtitleConverter()

  val __subscriberTypeConverter: SubscriberTypeConverter = SubscriberTypeConverter()

  val __paymentPackagesConverter: PaymentPackagesConverter = PaymentPackagesConverter()

  val __assetRatioConverter: AssetRatioConverter = AssetRatioConverter()

  val __channelTypeConverter: ChannelTypeConverter = ChannelTypeConverter()

  private val __participantConverter: ParticipantConverter = ParticipantConverter()

  private val __eventChannelInfoConverter: EventChannelInfoConverter = EventChannelInfoConverter()

  val __accessInfoConverter: AccessInfoConverter = AccessInfoConverter()

  private val __eventBroadcastStateConverter: EventBroadcastStateConverter =
      EventBroadcastStateConverter()

  private val __playOptionConverter: PlayOptionConverter = PlayOptionConverter()

  private val __audioLocalizationListConverter: AudioLocalizationListConverter =
      AudioLocalizationListConverter()

  val __epgTierConverter: EpgTierConverter = EpgTierConverter()

  private val __insertAdapterOfContentGroup: EntityInsertAdapter<ContentGroup>

  private val __firstRoomAdapter: RoomAdapter

  private val __secondRoomAdapter: RoomAdapter

  init {
    this.__db = __db
    // INSERT OR REPLACE means a ContentGroup whose key already exists is replaced by the new row
    // rather than rejected, so a rewrite of a page group overwrites every column, including assets
    // and filter.
    this.__insertAdapterOfContentGroup = object : EntityInsertAdapter<ContentGroup>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `content_group_table` (`page_id`,`name`,`limit`,`empty_msg_id`,`redirect_url`,`parent_type`,`type`,`image_aspect_ratio`,`image_url`,`empty_state_introduction`,`info`,`images_background`,`playable`,`appearance_type`,`created`,`assets`,`filter`,`redirect`,`next_assets_url`,`ab_testing_config`,`is_circle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and must follow the column order in createQuery; adding or
      // reordering a column means moving every later index by one, or values land in the wrong
      // columns.
      protected override fun bind(statement: SQLiteStatement, entity: ContentGroup) {
        statement.bindText(1, entity.pageId)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.limit.toLong())
        statement.bindText(4, entity.emptyMsgId)
        statement.bindText(5, entity.redirectUrl)
        // A null parentType is bound as SQL NULL and never reaches the converter, so the converter
        // is only ever called with a value.
        val _tmpNameType = entity.parentType
        val _tmp: String? = if (_tmpNameType == null) null else __nameTypeConverter.fromType(_tmpNameType)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
        statement.bindText(7, entity.type)
        val _tmpImageAspectRatio = entity.imageAspectRatio
        val _tmp_1: String? = if (_tmpImageAspectRatio == null) null else __imageAspectRatioTypeConverter.fromType(_tmpImageAspectRatio)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_1)
        }
        statement.bindText(9, entity.imageUrl)
        statement.bindText(10, entity.emptyStateIntroduction)
        statement.bindText(11, entity.info)
        statement.bindText(12, entity.imagesBackground)
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        val _tmp_2: Int = if (entity.isPlayable) 1 else 0
        statement.bindLong(13, _tmp_2.toLong())
        val _tmpAppearanceType: ContentGroup.AppearanceType = entity.appearanceType
        // The appearance type is stored by its enum name, such as "IMAGE_CARD"; toAppearanceType
        // below reads it back, so renaming an enum constant breaks rows already on disk.
        val _tmp_3: String = _tmpAppearanceType.name
        statement.bindText(14, _tmp_3)
        statement.bindLong(15, entity.created)
        // Unlike the other converters this one is made anew on each bind instead of being kept in
        // a field.
        val _tmp_4: String = ContentGroupAssetConverter().fromGroupAssetsList(entity.assets)
        statement.bindText(16, _tmp_4)
        val _tmpFilter = entity.filter
        val _tmp_5: String? = if (_tmpFilter == null) null else __filterContentGroupConverter.fromType(_tmpFilter)
        if (_tmp_5 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_5)
        }
        val _tmpRedirectType = entity.redirectType
        val _tmp_6: String? = if (_tmpRedirectType == null) null else __redirectContentItemConverter.fromType(_tmpRedirectType)
        if (_tmp_6 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_6)
        }
        statement.bindText(19, entity.nextAssetsUrl)
        statement.bindText(20, entity.abTestingConfig)
        val _tmp_7: Int = if (entity.isCircle) 1 else 0
        statement.bindLong(21, _tmp_7.toLong())
      }
    }
    // The two RoomAdapter fields are built with 7 and 8 and are not used by the code in this
    // class.
    this.__firstRoomAdapter = RoomAdapter(7)
    this.__secondRoomAdapter = RoomAdapter(8)
  }

  /**
   * Returns how many rows link pageId as group_id to assetId. A null pageId is bound as NULL, and
   * since "group_id = NULL" is never true in SQL, that call always yields 0.
   */
  override fun countAssetEntries(pageId: String?, assetId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM content_group_asset WHERE group_id = ? AND asset_id = ?"
    // performBlocking runs the query on a connection from __db; the false and true flags are
    // passed through as they stand.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (pageId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, pageId)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, assetId)
        val _result: Int
        // COUNT(*) always returns one row; the fallback to 0 only covers a step that yields no
        // row.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    @JvmStatic
    public fun String.toAppearanceType(): ContentGroup.AppearanceType {
      when (this) {
        "SIMPLE" -> return ContentGroup.AppearanceType.SIMPLE
        "IMAGE_CARD" -> return ContentGroup.AppearanceType.IMAGE_CARD
        "IMAGE" -> return ContentGroup.AppearanceType.IMAGE
        "WITH_TRAILERS" -> return ContentGroup.AppearanceType.WITH_TRAILERS
        "BANNER" -> return ContentGroup.AppearanceType.BANNER
        else -> {
          // Any stored text that is not one of the five names, including a lowercase form, throws
          // instead of falling back to a default.
          throw IllegalArgumentException("Can't convert value to enum, unknown value: " + this)
        }
      }
    }
  }
}
