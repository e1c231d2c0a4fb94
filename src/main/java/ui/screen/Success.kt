package ui.screen

import app.tabs.model.TabsUi
import app.tv.packages.PackageGroupUi
import app.tv.packages.PackageListHeaderUi

internal data class Success(
    val header: PackageListHeaderUi,
    val tabs: TabsUi,
    val groups: List<PackageGroupUi>,
) : PackagesUiState {
    /**
     * Returns null when no group's tabId equals the selected tab id.
     */
    fun selectedGroup(): PackageGroupUi? {
        return groups.firstOrNull { it.tabId == tabs.selectedId }
    }
}
