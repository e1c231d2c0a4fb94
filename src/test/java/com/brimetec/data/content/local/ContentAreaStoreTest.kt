package com.brimetec.data.content.local

import androidx.room.EmptyResultSetException
import androidx.room.Room
import com.ixdezo.android.domain.model.content.LandingPageStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The content-area cache through the DAO calls ContentAreaLocalStorage makes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentAreaStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun store() = Room.inMemoryDatabaseBuilder(context, ContentAreaDB::class.java).allowMainThreadQueries().build()

    private fun area(id: String, order: Int, type: String = "REAL", uuid: String? = null) = ContentAreaEntity(
        id, uuid, "", id, order, type, null, null, "wide-$id", true, false, LandingPageStatus.NON_LANDING, id == "sport", false
    )

    /** saveContentAreas counts ids above 0 as saved; an update clears the cache and saves the new list. */
    @Test
    fun savedAreasComeBackInMenuOrderAndAReplacementDropsTheOld() {
        val db = store()
        assertEquals(listOf(true, true), db.dao.insert(listOf(area("movies", 2), area("sport", 1, uuid = "u1"))).map { it > 0L })
        assertEquals(listOf(-1L), db.dao.insert(listOf(area("sport", 9))))
        val areas = db.dao.getAll().blockingGet()
        assertEquals(listOf("sport", "movies"), areas.map { it.areaId })
        with(areas[0]) {
            assertEquals(
                listOf<Any?>("u1", 1, null, "wide-sport", true, false, LandingPageStatus.NON_LANDING, true, false),
                listOf(uuid, order, image, image16x9, pinProtected, pinValidated, landingStatus, isPeltaVio, notInMenu)
            )
        }
        db.dao.clear()
        db.dao.insert(listOf(area("kids", 1, "SYNTHETIC")))
        assertEquals(listOf("kids"), db.dao.getAll().blockingGet().map { it.areaId })
        assertEquals(listOf("SYNTHETIC"), db.dao.getTypes().blockingGet())
        assertEquals("kids", db.dao.getAreaById("kids").blockingGet().label)
        db.dao.getAreaById("sport").test().assertError(EmptyResultSetException::class.java)
        db.close()
    }

    /** Areas are equal by id, so one moved to another menu place is still a single entry in a set. */
    @Test
    fun areasWithTheSameIdAreOneEntryInASet() {
        assertEquals(1, hashSetOf(area("movies", 1), area("movies", 2)).size)
    }

    /** observeContentAreas: the stored list is emitted at once and again after every write. */
    @Test
    fun observedAreasFollowEveryWrite() {
        val db = store()
        val ids = db.dao.observeAreas().map { list -> (list as List<*>).map { (it as ContentAreaEntity).areaId } }.test()
        ids.awaitCount(1)
        db.dao.insert(listOf(area("movies", 2), area("sport", 1)))
        ids.awaitCount(2)
        db.dao.clear()
        ids.awaitCount(3)
        ids.assertValuesOnly(emptyList(), listOf("sport", "movies"), emptyList())
        ids.dispose()
        db.close()
    }

    /** A cache file without Room's identity row is checked against the entity's schema when opened. */
    @Test
    fun reopenedCachePassesSchemaValidation() {
        val build = { Room.databaseBuilder(context, ContentAreaDB::class.java, "areas.db").allowMainThreadQueries().build() }
        build().run {
            dao.insert(listOf(area("home", 1)))
            openHelper.writableDatabase.execSQL("DROP TABLE room_master_table")
            close()
        }
        val reopened = build()
        assertEquals(listOf("home"), reopened.dao.getAll().blockingGet().map { it.areaId })
        reopened.close()
    }
}
