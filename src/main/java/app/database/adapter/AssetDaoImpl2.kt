package app.database.adapter

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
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

  init {
    this.__db = __db
    // The content_group insert of the ContentGroup the program declares; it reads the converter
    // fields of this DAO.
    this.__insertAdapterOfContentGroup = ContentGroupInsertAdapter(this)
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
