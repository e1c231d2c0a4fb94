/*
 * Keeps a stack of opened menu areas in a Room database and exposes it as a flow. Writes run on
 * the IO dispatcher. Each change to the menu_stack_items table makes the flow re-read the whole
 * list through the DAO.
 */
package tv.oneplusone.ui.menu.data

import app.logging.Logger2 as Logger
import app.menu.entity.MenuStackItemEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

import tv.oneplusone.ui.menu.data.db.MenuDB
import tv.oneplusone.ui.menu.data.db.dao.MenuStackDao
import tv.oneplusone.ui.menu.ui.model.OpenMenuItemEvent

class MenuStackDataRepositoryImpl(
    db: MenuDB
) {
    private val dao: MenuStackDao = db.menuStackDao()

    /**
     * Every emission is a full synchronous re-read of the list, not a diff of what changed.
     */
    val menuStackItems: Flow<List<MenuStackItemEntity>> =
        db.invalidationTracker.createFlow("menu_stack_items").map { dao.getMenuStackItemsSync() }

    suspend fun addMenuItemToStack(event: OpenMenuItemEvent) {
        // Any failure here is logged and swallowed, so callers get no sign that the insert did not
        // happen.
        runCatching {
            withContext(Dispatchers.IO) {
                // Only areas outside the menu get a parent: the area id of the last stacked item,
                // or null when the stack is empty.
                val previousMenuAreaId =
                    if (event.menuItemView.contentArea.notInMenu) dao.getLastMenuItem()?.menuAreaId else null

                val menuStackItem = MenuStackItemEntity(
                    id = 0,
                    menuAreaId = event.menuItemView.contentArea.areaId,
                    contentAreaUuid = event.menuItemView.contentArea.uuid,
                    parentMenuAreaId = previousMenuAreaId,
                    timestamp = System.currentTimeMillis()
                )

                dao.insertMenuItem(menuStackItem)
            }
        }.onFailure {
            Logger.error("addMenuItemToStack(), error = $it")
        }
    }

    suspend fun clearMenuStack() = withContext(Dispatchers.IO) {
        dao.clearMenuStack()
    }

    suspend fun popLastIfMoreThanOneAreas() = withContext(Dispatchers.IO) {
        dao.popLastIfMoreThanOne()
    }
}
