/*
 * Builds the preview entries of the horizontal menu: filter, quick filter, search and sort. Each
 * wraps a MenuItemInfo that holds a title, an optional subtitle and a background image, with texts
 * read through ResourceProvider. Each entry also gets an id. Filter and search use fixed ids,
 * quick filter takes the model's id, and sort uses the selected sorting's id or a fixed fallback.
 */
package app.menu.preview

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.MenuItemDescription
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.MenuItemInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.presenters.FilterButton
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.brimetec.domain.model.search.SearchFilter
import tv.oneplusone.core.model.filter.Sorting
import resources.ResourceProvider

internal fun createFilterPreview(
    filter: FilterButton,
    resourcesProvider: ResourceProvider,
    name: String
): HorizontalMenuPreview.ContentPreview.FilterPreview {
    //add background
    val bgUri = resourcesProvider.getString(R.string.filter_filter_item_bg)

    val preview = MenuItemInfo(
        itemDescription = MenuItemDescription(
            title = resourcesProvider.getString(R.string.filter_filter_item_descr_title),
            subtitle = ""
        ),
        bgImage = bgUri,
        -1
    )
    // The id is always "1", whatever filter or name is passed, so all filter previews share it.
    return HorizontalMenuPreview.ContentPreview.FilterPreview(
        filter = filter,
        menuItemInfo = preview,
        name = name,
        id = "1"
    )
}

internal fun createQuickFilterPreview(
    qFilter: QuickFilter,
    selected: Boolean,
    resourcesProvider: ResourceProvider
): HorizontalMenuPreview.ContentPreview.QuickFilterPreview {

    // The quick filter's imageUrl is used as the background image as is.
    val imageResId = qFilter.imageUrl

    // Picks the shown text. The three predefined kinds map to fixed localized strings, for example
    // Subscription gives filter_subscription_subtitle. Any other quick filter falls back to its
    // own displayName. The result goes in as the title, and no subtitle argument is passed.
    val subtitle = when (qFilter) {
        is QuickFilter.Predefined.Purchased -> resourcesProvider.getString(R.string.filter_available_subtitle)
        is QuickFilter.Predefined.Subscription -> resourcesProvider.getString(R.string.filter_subscription_subtitle)
        is QuickFilter.Predefined.Buy -> resourcesProvider.getString(R.string.filter_purchase_subtitle)
        else -> qFilter.displayName
    }

    return HorizontalMenuPreview.ContentPreview.QuickFilterPreview(
        quickFilter = qFilter,
        menuItemInfo = MenuItemInfo(
            itemDescription = MenuItemDescription(
                title = subtitle
            ),
            bgImage = imageResId,
            -1
        ),
        selected = selected,
        id = qFilter.id
    )
}

internal fun createSearchPreview(resourcesProvider: ResourceProvider): HorizontalMenuPreview.ContentPreview.SearchPreview {
    // Creates a new SearchFilter on every call and always uses the id "SEARCH_FILTER".
    return HorizontalMenuPreview.ContentPreview.SearchPreview(
        searchButton = SearchFilter(),
        menuItemInfo = MenuItemInfo(
            itemDescription = MenuItemDescription(
                title = resourcesProvider.getString(R.string.search_filter_item_descr_title),
                subtitle = ""
            ),
            bgImage = resourcesProvider.getString(R.string.search_filter_item_bg),
            -1
        ),
        id = "SEARCH_FILTER"
    )
}

/**
 * Title, subtitle and background are fixed whatever the selection. Only selectedSorting and the id
 * depend on the argument.
 */
internal fun createFilterSortPreview(
    sorting: Sorting?,
    resourcesProvider: ResourceProvider
): HorizontalMenuPreview.ContentPreview.FilterSortPreview {
    // The id falls back to "3" when no sorting is selected. A sorting with id "price" gives the id
    // "price".
    return HorizontalMenuPreview.ContentPreview.FilterSortPreview(
        selectedSorting = sorting,
        menuItemInfo = MenuItemInfo(
            itemDescription = MenuItemDescription(
                title = resourcesProvider.getString(R.string.filter_sort_button_title),
                subtitle = resourcesProvider.getString(R.string.filter_sort_button_subtitle)
            ),
            bgImage = resourcesProvider.getString(R.string.filter_sort_item_bg),
            -1
        ),
        id = sorting?.id ?: "3"
    )
}
