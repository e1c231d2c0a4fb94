/*
 * Runs the watch-list queries against content_group and asset_with_content_group. Each method
 * prepares one SQL statement inside performBlocking on the shared RoomDatabase, binds arguments by
 * 1-based index, steps it and closes it in a finally block, so the statement is released even when
 * binding or reading throws. The converter fields are built as the object is constructed and are
 * shared by latestData and by the content_group insert adapter set up in init. Reads check isNull
 * before getText on nullable columns and turn stored integers into booleans by testing for
 * nonzero.
 */
package app.database.adapter

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import com.ixdezo.android.domain.model.asset.AssetsContentGroups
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

public class AssetDaoImpl2(
  __db: RoomDatabase,
) : AssetDao2 {
  /**
   * The only database handle; every method passes it to performBlocking, which supplies the
   * connection the statement is prepared on.
   */
  private val __db: RoomDatabase

  /**
   * latestData maps the type column's text through this converter's toType; one instance is reused
   * for every read.
   */
  internal val __nameTypeConverter: ContentGroup.NameTypeConverter = ContentGroup.NameTypeConverter()

  internal val __imageAspectRatioTypeConverter: ContentGroup.ImageAspectRatioTypeConverter =
      ContentGroup.ImageAspectRatioTypeConverter()

  /**
   * Only called from latestData when redirect_item holds text; a NULL column never reaches it.
   */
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

  /**
   * Declared without an initializer, so the init block must assign it; it stays the same instance
   * for the life of the DAO.
   */
  private val __insertAdapterOfContentGroup: EntityInsertAdapter<ContentGroup>

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so every converter
   * above already exists when this block passes this to the adapter; a converter moved below init
   * would still be null when the adapter is built.
   */
  init {
    this.__db = __db
    // The content_group insert of the ContentGroup the program declares; it reads the converter
    // fields of this DAO.
    this.__insertAdapterOfContentGroup = ContentGroupInsertAdapter(this)
  }

  /**
   * Counts the content_group_asset rows that pair the given group id with assetId; two matching
   * rows give 2, and a nonzero result means the pair is stored.
   */
  override fun countAssetEntries(pageId: String?, assetId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM content_group_asset WHERE group_id = ? AND asset_id = ?"
    // The performBlocking flags here mean not read-only and run inside a transaction.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null pageId binds SQL NULL, and group_id = NULL is never true in SQLite, so the count
        // is then 0 for any assetId.
        if (pageId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, pageId)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, assetId)
        val _result: Int
        // COUNT(*) always yields exactly one row, even when nothing matches, so the else branch
        // only guards an empty result.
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

  /**
   * toAppearanceType matches the stored text exactly and case-sensitively: "BANNER" gives BANNER,
   * while "banner" throws.
   */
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
          // Nothing catches this, so an unknown appearance_type value makes latestData throw
          // instead of returning a row.
          throw IllegalArgumentException("Can't convert value to enum, unknown value: " + this)
        }
      }
    }
  }

  // The watch-list links (asset_with_content_group) that AssetRepositoryImpl keeps through this DAO.

  private val __insertAdapterOfAssetsContentGroups: EntityInsertAdapter<AssetsContentGroups> =
      object : EntityInsertAdapter<AssetsContentGroups>() {
        // OR ABORT: a link that is already stored fails the insert (the repository catches it).
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `asset_with_content_group` (`content_group_id`,`asset_id`,`adding_time`) VALUES (?,?,?)"

        // Indices follow the column order in createQuery: contentGroupId to content_group_id,
        // assetUuid to asset_id and timeAdded to adding_time, all bound as non-null values.
        override fun bind(statement: SQLiteStatement, entity: AssetsContentGroups) {
          statement.bindText(1, entity.contentGroupId)
          statement.bindText(2, entity.assetUuid)
          statement.bindLong(3, entity.timeAdded)
        }
      }

  /**
   * The first content_group row of type WATCH_LIST (the read SwitchFunction's case 16 performs for
   * this DAO), or null when there is none.
   */
  override fun latestData(): ContentGroup? {
    // With no ORDER BY or LIMIT, the row returned is whichever matching row SQLite yields first;
    // further matches are never stepped.
    val _sql: String = "SELECT * FROM content_group WHERE type=?"
    return performBlocking(__db, true, false) { _connection ->
      val statement: SQLiteStatement = _connection.prepare(_sql)
      try {
        statement.bindText(1, "WATCH_LIST")
        // Column positions are looked up by name once, before stepping; getColumnIndexOrThrow
        // throws if the result has no column with that exact name.
        val indexUid: Int = getColumnIndexOrThrow(statement, "uuid")
        val indexContentAreaId: Int = getColumnIndexOrThrow(statement, "content_area_uuid")
        val indexName: Int = getColumnIndexOrThrow(statement, "name")
        val indexType: Int = getColumnIndexOrThrow(statement, "type")
        val indexAppearanceType: Int = getColumnIndexOrThrow(statement, "appearance_type")
        val indexImageAspectRatio: Int = getColumnIndexOrThrow(statement, "image_aspect_ratio")
        val indexIsPinProtected: Int = getColumnIndexOrThrow(statement, "is_pin_protected")
        val indexIndexInResponse: Int = getColumnIndexOrThrow(statement, "response_index")
        val indexProvider: Int = getColumnIndexOrThrow(statement, "provider")
        val indexPlayTrailer: Int = getColumnIndexOrThrow(statement, "play_trailer")
        val indexRealUid: Int = getColumnIndexOrThrow(statement, "real_uuid")
        val indexDisplayName: Int = getColumnIndexOrThrow(statement, "displayName")
        val indexOnboarding: Int = getColumnIndexOrThrow(statement, "onboarding")
        val indexPosterTitle: Int = getColumnIndexOrThrow(statement, "posterTitle")
        val indexPosterDescription: Int = getColumnIndexOrThrow(statement, "posterDescription")
        val indexGroupDescription: Int = getColumnIndexOrThrow(statement, "contentGroupDesc")
        val indexLinkBackgroundPage: Int = getColumnIndexOrThrow(statement, "linkBackgroundPage")
        val indexRedirectItem: Int = getColumnIndexOrThrow(statement, "redirect_item")
        val indexFilters: Int = getColumnIndexOrThrow(statement, "filtres")
        val indexTableView: Int = getColumnIndexOrThrow(statement, "table_view")
        var item: ContentGroup? = null
        // Stepped only once: false leaves item null, which is what a table with no WATCH_LIST row
        // returns.
        if (statement.step()) {
          item = ContentGroup()
          // uuid, name, type, appearance_type, image_aspect_ratio, real_uuid and the two poster
          // texts are read with no isNull check, so these columns are treated as always filled.
          item.uuid = statement.getText(indexUid)
          item.contentAreaId =
              if (statement.isNull(indexContentAreaId)) null else statement.getText(indexContentAreaId)
          item.name = statement.getText(indexName)
          item.type = __nameTypeConverter.toType(statement.getText(indexType))
          item.appearanceType = statement.getText(indexAppearanceType).toAppearanceType()
          item.imageAspectRatio =
              __imageAspectRatioTypeConverter.toType(statement.getText(indexImageAspectRatio))
          // Three-way mapping: NULL stays null, 0 gives false and any other integer, such as 1 or
          // 2, gives true; play_trailer uses the same rule.
          item.pinProtected =
              if (statement.isNull(indexIsPinProtected)) null
              else statement.getLong(indexIsPinProtected).toInt() != 0
          item.indexInResponse = statement.getLong(indexIndexInResponse).toInt()
          item.provider = if (statement.isNull(indexProvider)) null else statement.getText(indexProvider)
          item.playTrailer =
              if (statement.isNull(indexPlayTrailer)) null
              else statement.getLong(indexPlayTrailer).toInt() != 0
          item.realUuid = statement.getText(indexRealUid)
          // displayName, onboarding and table_view have no isNull check, so only a nonzero stored
          // value becomes true.
          item.displayName = statement.getLong(indexDisplayName).toInt() != 0
          item.onboarding = statement.getLong(indexOnboarding).toInt() != 0
          item.posterTitle = statement.getText(indexPosterTitle)
          item.posterDescription = statement.getText(indexPosterDescription)
          item.groupDescription =
              if (statement.isNull(indexGroupDescription)) null else statement.getText(indexGroupDescription)
          item.linkBackgroundPage =
              if (statement.isNull(indexLinkBackgroundPage)) null
              else statement.getText(indexLinkBackgroundPage)
          // The text is read first and the converter runs only on a non-null value, so a NULL
          // redirect_item or filtres column leaves the field null.
          val redirectItem = if (statement.isNull(indexRedirectItem)) null else statement.getText(indexRedirectItem)
          item.redirectItem = if (redirectItem == null) null else __redirectContentItemConverter.toType(redirectItem)
          val filters = if (statement.isNull(indexFilters)) null else statement.getText(indexFilters)
          item.filters = if (filters == null) null else __filterContentGroupConverter.toType(filters)
          item.isTableView = statement.getLong(indexTableView).toInt() != 0
        }
        item
      } finally {
        statement.close()
      }
    }
  }

  /**
   * Removes the link between one content group and one asset and returns how many rows were
   * deleted: 1 for a stored link, 0 when none matched.
   */
  override fun deleteEntry(contentGroupId: String, assetId: String): Int {
    val _sql: String = "DELETE FROM asset_with_content_group WHERE content_group_id =? AND asset_id =?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, contentGroupId)
        _stmt.bindText(2, assetId)
        _stmt.step()
        // getTotalChangedRows reads SQLite's change count for this connection, so it must follow
        // step() on the same connection to report this delete.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the smallest adding_time among the group's links: with times 100 and 250 stored it
   * gives 100.
   */
  override fun getLatestInsertTime(contentGroupId: String): Long {
    val _sql: String = "SELECT MIN(adding_time) FROM asset_with_content_group WHERE content_group_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, contentGroupId)
        // MIN over no rows is NULL, read as 0.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0) else 0L
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the new row id; a link that conflicts throws instead of returning one.
   */
  override fun insert(entry: AssetsContentGroups): Long =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfAssetsContentGroups.insertAndReturnId(_connection, entry)
      }

  /**
   * Inserts the whole list in one transaction and returns ids in list order; if any entry throws,
   * the transaction rolls back and no row from this call is kept. An empty list returns an empty
   * list.
   */
  override fun insert(entries: List<AssetsContentGroups>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfAssetsContentGroups.insertAndReturnIdsList(_connection, entries)
      }
}
