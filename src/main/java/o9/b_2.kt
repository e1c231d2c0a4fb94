// Stands in for Room's TableInfo.Column under its minified name, with the constructor's argument order as the code calls it.
package o9

import androidx.room.util.TableInfo

typealias b_2 = TableInfo.Column

fun b_2(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String?, defaultValue: String?, notNull: Boolean): b_2 =
    TableInfo.Column(name, type ?: "", notNull, primaryKeyPosition, defaultValue, createdFrom)
