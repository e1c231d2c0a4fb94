/*
 * Package line. Wraps one MenuItemInfo as a GridInfo value with data-class equality.
 */
package app.grid.info

import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.MenuItemInfo

data class MenuItemGridInfo(val menuItemInfo: MenuItemInfo) : GridInfo()
