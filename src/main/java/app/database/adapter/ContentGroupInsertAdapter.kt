/*
 * Writes one ContentGroup into the twenty positional parameters of an INSERT OR IGNORE statement
 * on the content_group table, in the column order that createQuery lists. The EntityInsertAdapter
 * base class prepares the statement from createQuery and calls bind for each entity. Nullable
 * values go through bindNull, booleans become 1 or 0, and the appearance type is stored as its
 * constant name. The type, image aspect ratio, redirect item and filters are turned into text by
 * converters held in the AssetDaoImpl2 passed to the constructor.
 */
package app.database.adapter

import androidx.room.EntityInsertAdapter
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.content.ContentGroup.AppearanceType
import com.ixdezo.android.domain.model.content.FilterContentGroup
import com.ixdezo.android.domain.model.content.RedirectContentItem
import androidx.sqlite.SQLiteStatement as SqlStatement

public class ContentGroupInsertAdapter(
    val converters: AssetDaoImpl2,
) : EntityInsertAdapter<ContentGroup>() {
  /**
   * OR IGNORE makes SQLite skip a row that breaks a constraint, such as a duplicate key, instead
   * of failing, so an existing row stays unchanged rather than being replaced.
   */
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `content_group` (`uuid`,`content_area_uuid`,`name`,`type`,`appearance_type`,`image_aspect_ratio`,`is_pin_protected`,`response_index`,`provider`,`play_trailer`,`real_uuid`,`displayName`,`onboarding`,`posterTitle`,`posterDescription`,`contentGroupDesc`,`linkBackgroundPage`,`redirect_item`,`filtres`,`table_view`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Parameter indexes start at 1 and must match the column positions in createQuery, so adding or
   * moving a column means changing both places.
   */
  public override fun bind(statement: SqlStatement, entity: ContentGroup) {
    statement.bindText(1, entity.uuid)
    val _tmpContentAreaId: String? = entity.contentAreaId
    if (_tmpContentAreaId == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpContentAreaId)
    }
    statement.bindText(3, entity.name)
    statement.bindText(4, converters.__nameTypeConverter.fromType(entity.type))
    // The when covers every AppearanceType constant with no else branch, so adding a constant
    // stops this from compiling until it gets a stored name, for example IMAGE_CARD is stored as
    // "IMAGE_CARD".
    val _tmpAppearanceType: String =
        when (entity.appearanceType) {
      AppearanceType.BANNER -> "BANNER"
      AppearanceType.IMAGE_CARD -> "IMAGE_CARD"
      AppearanceType.IMAGE -> "IMAGE"
      AppearanceType.SIMPLE -> "SIMPLE"
      AppearanceType.WITH_TRAILERS -> "WITH_TRAILERS"
    }
    statement.bindText(5, _tmpAppearanceType)
    statement.bindText(6, converters.__imageAspectRatioTypeConverter.fromType(entity.imageAspectRatio))
    // A nullable Boolean keeps three states: null is bound as NULL, true as 1 and false as 0, so a
    // missing value stays distinct from false.
    val _tmp: Int? = entity.pinProtected?.let {
      if (it) 1 else 0
    }
    if (_tmp == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmp.toLong())
    }
    statement.bindLong(8, entity.indexInResponse.toLong())
    val _tmpProvider: String? = entity.provider
    if (_tmpProvider == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpProvider)
    }
    val _tmp_1: Int? = entity.playTrailer?.let {
      if (it) 1 else 0
    }
    if (_tmp_1 == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmp_1.toLong())
    }
    statement.bindText(11, entity.realUuid)
    // These Booleans are non-null and are always bound as 1 or 0.
    statement.bindLong(12, if (entity.displayName) 1 else 0)
    statement.bindLong(13, if (entity.onboarding) 1 else 0)
    statement.bindText(14, entity.posterTitle)
    statement.bindText(15, entity.posterDescription)
    val _tmpGroupDescription: String? = entity.groupDescription
    if (_tmpGroupDescription == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpGroupDescription)
    }
    val _tmpLinkBackgroundPage: String? = entity.linkBackgroundPage
    if (_tmpLinkBackgroundPage == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpLinkBackgroundPage)
    }
    val _tmp_2: RedirectContentItem? = entity.redirectItem
    // A null redirect item skips the converter and binds NULL, so the converter only ever receives
    // a non-null item.
    val _tmp_3: String? = _tmp_2?.let{converters.__redirectContentItemConverter.fromType(it)}
    if (_tmp_3 == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmp_3)
    }
    val _tmp_4: List<FilterContentGroup>? = entity.filters
    // Only a null filter list binds NULL; an empty list still goes through the converter and is
    // stored as whatever text it returns.
    val _tmp_5: String? = _tmp_4?.let{converters.__filterContentGroupConverter.fromType(it)}
    if (_tmp_5 == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmp_5)
    }
    statement.bindLong(20, if (entity.isTableView) 1 else 0)
  }
}
