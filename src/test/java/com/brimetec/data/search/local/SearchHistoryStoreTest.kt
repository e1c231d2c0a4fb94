/*
 * Runs the search history DAO on an in-memory Room database through one sequence: inserts, a
 * rejected duplicate, a timestamp refresh and an age-based delete, checking order, limits, counts
 * and per-user separation along the way.
 */
package com.brimetec.data.search.local

import androidx.room.Room
import com.ixdezo.android.domain.model.search.SearchHistoryEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The search screen's history of picks, kept per user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchHistoryStoreTest {
    /**
     * The first argument is the uuid, the second the user and the last the time; both the history
     * order and the delete cutoff below are read from that time.
     */
    private fun pick(uuid: String, user: String, time: Long) = SearchHistoryEntity(uuid, user, "n$uuid", false, "MOVIE", "p", "img", time)

    /** Newest first and per user; a repeated pick is refreshed, not inserted twice; outdated picks go. */
    @Test
    fun keepsEachUsersRecentPicks() {
        val dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SearchTvHistoryDB::class.java)
            .allowMainThreadQueries().build().dao
        // "a" is stored for both u1 and u2 without error, so the duplicate rejected below is
        // unique per user and uuid, not per uuid alone.
        listOf(pick("a", "u1", 10), pick("b", "u1", 20), pick("c", "u1", 30), pick("a", "u2", 40)).forEach(dao::insert)
        // A limit of 2 keeps the two newest u1 picks, at times 30 and 20.
        assertEquals(listOf("c", "b"), dao.getHistory("u1", 2).map { it.uuid })

        // Inserting an existing pick throws, so a repeated pick has to go through updateTimestamp
        // instead.
        assertThrows(Exception::class.java) { dao.insert(pick("a", "u1", 50)) }
        // One row changes, and "a" at time 50 moves to the front.
        assertEquals(1, dao.updateTimestamp(50, "a", "u1"))
        assertEquals(listOf("a", "c", "b"), dao.getHistory("u1").map { it.uuid })
        assertEquals(3, dao.getCount("u1"))

        // Only "b" at time 20 goes: "c" at 30 and both "a" rows, at 50 and 40, stay, so a pick at
        // the cutoff itself is deleted.
        assertEquals(1, dao.deleteOutdated(20))
        assertEquals(listOf("a", "c"), dao.getHistory("u1").map { it.uuid })
        assertEquals(listOf("a"), dao.getHistory("u2").map { it.uuid })
    }
}
