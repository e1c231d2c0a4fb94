/*
 * Does one of two unrelated jobs, picked by kind: kind 0 turns four font arguments into a Typeface
 * through the owner, and any other kind logs a query and builds an SQLiteCursor. Arguments arrive
 * untyped and are cast for each kind, so wrong types throw ClassCastException.
 */
package db.typeface

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface

class TypefaceOrCursorFactory(private val owner: Any?, private val kind: Int) :
    (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (kind) {
            0 -> {
                val owner2 = owner as m3.d_2
                val fontFamily = first as i3.h_2
                val fontWeight = second as i3.r_2
                val fontStyle = third as i3.n_2
                val fontSynthesis = fourth as i3.o_2
                val fontResult = (owner2.F as i3.i_2).b(
                    fontFamily,
                    fontWeight,
                    fontStyle.a,
                    fontSynthesis.a,
                )
                // A result of type i3.b0_2 yields its A directly. Any other result is wrapped
                // together with the previous K, stored back into K, and its E is returned.
                return when (fontResult) {
                    is i3.b0_2 -> {
                        fontResult.A as Typeface
                    }
                    else -> {
                        // Remember the pending result so later changes can be tracked
                        g4.d_2(fontResult, owner2.K).also {
                            owner2.K = it
                        }.E as Typeface
                    }
                }
            }
            else -> {
                val queryLogger = owner as t9.e_2
                val db = first as SQLiteDatabase?
                val driver = second as SQLiteCursorDriver?
                val editTable = third as String?
                val query = fourth as SQLiteQuery?
                queryLogger.d(u9.d_2(query!!))
                return SQLiteCursor(driver, editTable, query)
            }
        }
    }
}
