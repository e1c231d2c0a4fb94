/*
 * Checks the asset database's content-group DAO against an in-memory Room database whose queries
 * may run on the test thread. Each test writes content_group rows with raw SQL through group,
 * reads them back through the DAO, and closes the database at its end.
 */
package com.ixdezo.android.data.storage.db.asset

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import com.ixdezo.android.domain.model.asset.AssetsContentGroups
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The watch-list links AssetRepositoryImpl keeps through the asset database's content-group DAO. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AssetsDbWatchListTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own empty in-memory
     * database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AssetsDb::class.java)
        .allowMainThreadQueries().build()

    /**
     * Only type varies; the uuid also fills name and real_uuid, and every other listed column
     * takes a fixed value.
     */
    private fun group(uuid: String, type: String) = db.openHelper.writableDatabase.execSQL(
        "INSERT INTO content_group (uuid, name, type, appearance_type, image_aspect_ratio, response_index, real_uuid," +
            " displayName, onboarding, posterTitle, posterDescription, table_view) VALUES (?, ?, ?, 'SIMPLE', '16:9', 0, ?, 0, 0, '', '', 0)",
        arrayOf(uuid, uuid, type, uuid)
    )

    /** Only a WATCH_LIST group is the latest; the newest link has the lowest time; a stored link can't be added twice. */
    @Test
    fun linksOfTheWatchListGroupAreAddedOnceAndRemoved() {
        val dao = db.assetDao()
        assertNull(dao.latestData())
        // With no links stored, the latest insert time reads as 0, not null.
        assertEquals(0L, dao.getLatestInsertTime("wl"))
        group("movies", "REGULAR")
        group("wl", "WATCH_LIST")
        assertEquals("wl", dao.latestData()?.uuid)

        dao.insert(AssetsContentGroups("wl", "a1", 1000))
        dao.insert(AssetsContentGroups("wl", "a2", 999))
        // The lowest time wins: a2 (999) is returned, though a1 (1000) went in first.
        assertEquals(999L, dao.getLatestInsertTime("wl"))
        // Adding a1 again under wl fails even with a new time (998), so the time is not part of
        // what makes a link unique.
        val duplicate = runCatching { dao.insert(AssetsContentGroups("wl", "a1", 998)) }.exceptionOrNull()
        assertEquals(SQLiteConstraintException::class.java, duplicate?.javaClass)

        // deleteEntry returns the number of rows removed: 1 for the stored link, then 0 once it is
        // gone.
        assertEquals(1, dao.deleteEntry("wl", "a1"))
        assertEquals(0, dao.deleteEntry("wl", "a1"))
        // With a1 (1000) gone, a2's 999 is still the lowest time.
        assertEquals(999L, dao.getLatestInsertTime("wl"))
        db.close()
    }

    /** The watch-list group's stored filters come back with their titles whole, a "#" in one included. */
    @Test
    fun filterTitlesOfTheWatchListGroupAreReadBackWhole() {
        group("wl", "WATCH_LIST")
        // Two entries each end in "#;", and the second title holds a "#" of its own.
        db.openHelper.writableDatabase.execSQL("UPDATE content_group SET filtres = ? WHERE uuid = 'wl'", arrayOf("n#News#;h#Rock#Roll#;"))
        assertEquals(listOf("News", "Rock#Roll"), db.assetDao().latestData()?.filters?.map { it.title })
        db.close()
    }
}
