/*
 * Runs the menu back stack against real Room databases under Robolectric. The first test writes
 * through MenuStackDataRepositoryImpl, pops through HomeViewModel's popLastIfMoreThanOneAreas and
 * reads the rows back through the DAO. The second test writes one row to a file database, drops
 * room_master_table, then opens the same file again.
 */
package tv.oneplusone.ui.menu.data

import androidx.room.Room
import app.menu.entity.MenuStackItemEntity
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.LandingPageStatus
import com.ixdezo.tv.ui.main.home.HomeViewModel
import com.ixdezo.tv.ui.main.home.popLastIfMoreThanOneAreas
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.oneplusone.ui.menu.data.db.MenuDB
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview.MenuPreview.ContentAreaMenuPreview
import tv.oneplusone.ui.menu.ui.model.OpenMenuItemEvent

/** The home menu's back stack: MenuDB as Room builds it, driven through the repository and HomeViewModel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuStackStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Every text field of the area is derived from areaId, and the uuid gets a "uuid-" prefix, so
     * "sport" is stored as "uuid-sport". Only notInMenu varies between calls.
     */
    private fun open(areaId: String, notInMenu: Boolean) = OpenMenuItemEvent.OpenContentAreaMenuItem(
        ContentAreaMenuPreview(
            ContentArea("uuid-$areaId", areaId, areaId, 0, type = ContentArea.Type.REAL, pinProtected = false,
                pinValidated = false, landingPage = LandingPageStatus.UNKNOWN, notInMenu = notInMenu),
            false, areaId
        )
    )

    @Test
    fun opensPushBackPopsButKeepsTheRootAndClearEmpties() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, MenuDB::class.java).build()
        val repository = MenuStackDataRepositoryImpl(db)
        val home = HomeViewModel(repository)
        val dao = db.menuStackDao()
        repository.addMenuItemToStack(open("home", false))
        repository.addMenuItemToStack(open("sport", true))
        val top = dao.getLastMenuItem()!!
        // An area outside the menu remembers the area it was opened from.
        assertEquals(listOf("sport", "uuid-sport", "home"), listOf(top.menuAreaId, top.contentAreaUuid, top.parentMenuAreaId))
        // "movies" is in the menu, so its row gets no parent, even though "sport" was on top when
        // it was opened.
        repository.addMenuItemToStack(open("movies", false))
        assertNull(dao.getLastMenuItem()!!.parentMenuAreaId)

        // The stack is home, sport, movies. The first pop drops movies, the second drops sport,
        // and the third finds only home and keeps it.
        home.popLastIfMoreThanOneAreas()
        assertEquals("sport", dao.getLastMenuItem()!!.menuAreaId)
        home.popLastIfMoreThanOneAreas()
        home.popLastIfMoreThanOneAreas()
        assertEquals(listOf("home"), dao.getMenuStackItemsSync().map { it.menuAreaId })

        repository.clearMenuStack()
        assertNull(dao.getLastMenuItem())
        // Popping the now empty stack has no assertion; the test only requires that the call
        // returns without throwing.
        home.popLastIfMoreThanOneAreas()
        db.close()
    }

    /** A stack file without Room's identity row is checked against the entity's schema when opened. */
    @Test
    fun reopenedStackPassesSchemaValidation() = runBlocking {
        // A named file, unlike the in-memory builder, lets the second build open the same data.
        // Each call of this lambda makes a new database instance.
        val build = { Room.databaseBuilder(context, MenuDB::class.java, "menu-stack.db").build() }
        build().run {
            menuStackDao().insertMenuItem(MenuStackItemEntity(0, "home", "u", null, 1L))
            openHelper.writableDatabase.execSQL("DROP TABLE room_master_table")
            close()
        }
        val reopened = build()
        // The row written before the drop is read back, so reopening kept the data instead of
        // recreating the table.
        assertEquals("home", reopened.menuStackDao().getLastMenuItem()?.menuAreaId)
        reopened.close()
    }
}
