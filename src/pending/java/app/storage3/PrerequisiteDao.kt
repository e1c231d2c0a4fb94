/*
 * Runs a blocking Room call with a ContentAreaClickHandler block built from the given id and 14,
 * then casts the result to a list of strings.
 */
package app.storage3

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.asset.query.BaseDialogFragment
import app.subscription4.ContentAreaClickHandler

class PrerequisiteDao(val db: RoomDatabase) {
    val adapter = BaseDialogFragment(1)

    @Suppress("UNCHECKED_CAST")
    fun findPrerequisites(id: String): List<String> {
        val block = ContentAreaClickHandler(id, 14)
        return performBlocking(db, true, false, block) as List<String>
    }
}
