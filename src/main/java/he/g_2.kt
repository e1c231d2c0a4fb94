// Stands in for an R8-merged helper class: Room's TableInfo.read (x).
package he

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

object g_2 {
    @JvmStatic
    fun x(tableName: String, connection: SQLiteConnection): TableInfo = TableInfo.read(connection, tableName)
}
