/*
 * Keeps the current list of menu previews in a MutableStateFlow and exposes it only as a read-only
 * StateFlow. setMenuData swaps in a whole new list, while selectArea rebuilds the current list
 * with each preview's isSelected recomputed against one area id. Because selection is only applied
 * to the list present at the time, calling setMenuData afterwards discards it unless the new items
 * already carry their own flags.
 */
package app.menu.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

class MenuPreviewState {
    /**
     * Starts empty, so selectArea before any setMenuData maps over nothing and changes nothing.
     */
    private val stateFlow = MutableStateFlow(emptyList<MenuItemPreview>())
    val readOnlyFlow = stateFlow.asStateFlow()

    /**
     * Each preview whose content area id equals selectedAreaId gets isSelected true, and all
     * others get false. For example, with areas "movies" and "series", selecting "series" marks
     * only the second. If two previews share an area id, both are selected.
     */
    fun selectArea(selectedAreaId: String) {
        // update may rerun this lambda if another writer changes the value in between, so the
        // mapping must stay free of side effects.
        stateFlow.update {
            it.map { preview ->
                when (preview) {
                    is MenuItemPreview.AnonymousProfilePreview -> {
                        with(preview) {
                            MenuItemPreview.AnonymousProfilePreview(
                                contentArea = contentArea,
                                itemType = itemType,
                                headerName = headerName,
                                isSelected = contentArea.areaId == selectedAreaId,
                                id = id
                            )
                        }
                    }
                    is MenuItemPreview.ContentAreaWithIconPreview -> {
                        with(preview) {
                            MenuItemPreview.ContentAreaWithIconPreview(
                                contentArea = contentArea,
                                headerName = headerName,
                                icon = icon,
                                id = id,
                                isSelected = contentArea.areaId == selectedAreaId
                            )
                        }
                    }
                    // The empty placeholder has no content area to compare, so the same object is
                    // returned.
                    MenuItemPreview.EmptyMenuPreview -> {
                        MenuItemPreview.EmptyMenuPreview
                    }
                    is MenuItemPreview.MenuPreview.ContentAreaMenuPreview -> {
                        with(preview) {
                            MenuItemPreview.MenuPreview.ContentAreaMenuPreview(
                                contentArea = contentArea,
                                isSelected = contentArea.areaId == selectedAreaId,
                                headerName = headerName,
                                needRequestContentAreaInfo = needRequestContentAreaInfo,
                                contentGroupId = contentGroupId
                            )
                        }
                    }
                    is MenuItemPreview.MenuPreview -> {
                        // Only MenuPreview subtypes other than ContentAreaMenuPreview reach here,
                        // because the branch above matches first. If the two branches were
                        // swapped, content area menus would never update their selection.
                        preview
                    }
                    is MenuItemPreview.UserProfilePreview -> {
                        with(preview) {
                            MenuItemPreview.UserProfilePreview(
                                contentArea = contentArea,
                                userImage = userImage,
                                userName = userName,
                                itemType = itemType,
                                isSelected = contentArea.areaId == selectedAreaId,
                                id = id
                            )
                        }
                    }
                }
            }
        }
    }

    /** Replaces the menu with the previews the menu loader built. */
    fun setMenuData(menuItems: List<MenuItemPreview>) {
        // Overwrites the whole list, including any selection set earlier by selectArea.
        stateFlow.value = menuItems
    }
}
