/*
 * Defines the Room row for table content_area, keyed by areaId. label and isPeltaVio map to the
 * columns name and is_match_center, and the DAO's converters store landingStatus as its enum name.
 */
package com.brimetec.data.content.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixdezo.android.domain.model.content.LandingPageStatus

@Entity(tableName = "content_area")
class ContentAreaEntity(
    @PrimaryKey
    @ColumnInfo("areaId")
    val areaId: String,
    @ColumnInfo("uuid")
    val uuid: String?,
    @ColumnInfo("promoZoneId")
    val promoZoneId: String,
    @ColumnInfo("name")
    val label: String,
    @ColumnInfo("order")
    val order: Int,
    @ColumnInfo("type")
    val type: String,
    @ColumnInfo(name = "tag")
    val tag: String?,

    @ColumnInfo(name = "image")
    val image: String?,
    @ColumnInfo(name = "image16x9")
    val image16x9: String?,

    @ColumnInfo(name = "pinProtected")
    var pinProtected: Boolean,

    @ColumnInfo(name = "pinValidated")
    val pinValidated: Boolean,

    @ColumnInfo(name = "landing")
    val landingStatus: LandingPageStatus,

    @ColumnInfo(name = "is_match_center")
    val isPeltaVio: Boolean,

    @ColumnInfo(name = "not_in_menu")
    val notInMenu: Boolean,
) {
    /**
     * Equality and hash use areaId alone, so entities that differ in any other field still count
     * as equal in sets and maps. pinProtected, the only var, can change without affecting either.
     */
    override fun equals(other: Any?): Boolean {
        return areaId == (other as? ContentAreaEntity)?.areaId
    }

    override fun hashCode(): Int {
        var result = areaId.hashCode()
        return result
    }
}
