// Stands in for an R8-merged helper class: androidx.sqlite's execSQL (i), with the arguments in the order the code passes them.
package app.state4

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object h_2 {
    @JvmStatic
    fun i(sql: String, connection: SQLiteConnection) = connection.execSQL(sql)
}
