/*
 * Keeps a stack of menu entries as rows of menu_stack_items, with reads, inserts, single and bulk
 * deletes, and a guarded pop. popLastIfMoreThanOne never removes the final remaining row.
 */
package tv.oneplusone.ui.menu.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.menu.entity.MenuStackItemEntity

@Dao
public interface MenuStackDao {
	@Query("SELECT * FROM menu_stack_items")
	public suspend fun getMenuStackItemsSync(): List<MenuStackItemEntity>

	@Query("DELETE FROM menu_stack_items WHERE id = :id")
	public suspend fun deleteMenuStackItem(id: Int)

	/**
	 * Treats the row with the highest id as the top of the stack. Returns null when the table is
	 * empty.
	 */
	@Query("SELECT * FROM menu_stack_items ORDER BY id DESC LIMIT 1")
	public suspend fun getLastMenuItem(): MenuStackItemEntity?

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	public suspend fun insertMenuItem(item: MenuStackItemEntity)

	@Query("DELETE FROM menu_stack_items")
	public suspend fun clearMenuStack()

	@Transaction
	public suspend fun popLastIfMoreThanOne() {
		val items = getMenuStackItemsSync()
		// With one row nothing is deleted. With three rows, the last entry of the unordered SELECT
		// result is deleted.
		if (items.size > 1) {
			items.lastOrNull()?.let { deleteMenuStackItem(it.id) }
		}
	}
}
