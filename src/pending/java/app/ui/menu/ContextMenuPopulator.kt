/*
 * Fills an Android Menu from the context-menu data a supplier returns: text items become entries
 * always shown as actions, separators open a new group, and text-action entries add classifier
 * items on Android P and later.
 */
package app.ui.menu

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData as MenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator as MenuSeparator
import menudata.TextActionItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem as TextMenuItem

class ContextMenuPopulator(
    val menuState: MenuState,
    val menuItemsSupplier: ContextMenuSupplier,
    val visibilitySupplier: ContextMenuSupplier,
    val anchorView: View
) {

    fun populate(menu: Menu): Boolean {
        // If the supplier yields null, false is returned and the menu keeps its old entries;
        // otherwise the menu is cleared and rebuilt on every call.
        val menuItems = menuItemsSupplier.invoke() as MenuData? ?: return false

        menu.clear()
        var nextId = Menu.FIRST
        var nextGroupId = nextId
        // Ids and order share one counter, while group ids advance only on separators: item,
        // separator, item gives ids FIRST and FIRST+1 in groups FIRST and FIRST+1.
        menuItems.components.forEach { menuEntry ->
            when (menuEntry) {
                is TextMenuItem -> {
                    menu.add(nextGroupId, nextId, nextId, menuEntry.label).apply {
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        setOnMenuItemClickListener(MenuClickListener(0, menuEntry, this@ContextMenuPopulator))
                    }
                    nextId++
                }
                is MenuSeparator -> nextGroupId++
                is TextActionItem -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    TextActionMenu.addMenuItems(menu, nextId++, anchorView.context, menuEntry.classification, menuEntry.actionIndex)
                }
            }
        }
        return true
    }

}
