/*
 * Describes each item of a horizontal TV menu as a parcelable, id-carrying preview that holds a
 * MenuItemInfo for its text, background and icon. The sealed hierarchy lets callers match
 * exhaustively on the item kind. A divider, a menu link or one of four content items (quick
 * filter, search, sort or filter) are the choices. Grouping the four under ContentPreview lets a
 * filters row take only those items, while an areas row takes any kind.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.selletix.presentation.tv.core.xml.transferred.ui.presenters.FilterButton
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.brimetec.domain.model.search.SearchFilter
import kotlinx.parcelize.Parcelize
import tv.oneplusone.core.model.filter.Sorting
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

sealed class HorizontalMenuPreview(open val menuItemInfo: MenuItemInfo) : Parcelable,
    WidgetPreviewWithId {

    @Parcelize
    data object DividerPreview : HorizontalMenuPreview(MenuItemInfo(MenuItemDescription("", ""), "", -1)) {
        override val id: String = "6"
    }

    @Parcelize
    data class MenuPreview(
        val menuItem: MenuItemPreview,
        override val menuItemInfo: MenuItemInfo,
        override val id: String
    ) : HorizontalMenuPreview(menuItemInfo)

    /**
     * menuItemInfo is redeclared as an override here so each content subclass can again override
     * it as a constructor property.
     */
    sealed class ContentPreview(override val menuItemInfo: MenuItemInfo) :
        HorizontalMenuPreview(menuItemInfo) {

        @Parcelize
        data class QuickFilterPreview(
            val quickFilter: QuickFilter,
            override val menuItemInfo: MenuItemInfo,
            val selected: Boolean,
            override val id: String
        ) : ContentPreview(menuItemInfo)

        @Parcelize
        data class SearchPreview(
            val searchButton: SearchFilter,
            override val menuItemInfo: MenuItemInfo,
            override val id: String
        ) : ContentPreview(menuItemInfo)

        @Parcelize
        data class FilterSortPreview(
            val selectedSorting: Sorting?,
            override val menuItemInfo: MenuItemInfo,
            override val id: String
        ) : ContentPreview(menuItemInfo)

        @Parcelize
        data class FilterPreview(
            val filter: FilterButton,
            override val menuItemInfo: MenuItemInfo,
            val name: String,
            override val id: String
        ) : ContentPreview(menuItemInfo)
    }
}
