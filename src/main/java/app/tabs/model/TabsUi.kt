/*
 * Holds the list of tabs and the id of the selected tab.
 */
package app.tabs.model

data class TabsUi(
    val tabs: List<TabUi>,
    val selectedId: String
)
