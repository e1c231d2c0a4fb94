// Stands in for SQLiteStatement's bind methods under their minified names (D bindText, d bindLong, g bindNull), as the adapters here call them.
package app.database.adapter

import androidx.sqlite.SQLiteStatement

internal fun SQLiteStatement.D(index: Int, value: String) = bindText(index, value)

internal fun SQLiteStatement.d(index: Int, value: Long) = bindLong(index, value)

internal fun SQLiteStatement.d(index: Int, value: Int) = bindLong(index, value.toLong())

internal fun SQLiteStatement.g(index: Int) = bindNull(index)
