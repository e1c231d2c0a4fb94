package com.ixdezo.tv.ui.filters.sorting

import androidx.lifecycle.MutableLiveData
import app.analytics2.AnalyticsManager
import app.content.flow.ContentAreaFlowFactory
import app.hilt.ui.SortingItem
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.state5.BaseViewModel
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import filterrepository.FiltersRepository
import tv.oneplusone.core.model.filter.Sorting

/**
 * The sorting screen: the sorting variants the server offers, as checkable items, with the one
 * picked before marked; SortingCallback fills them in as the variants load.
 */
class SortingViewModel(
    private val filtersRepository: FiltersRepository,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory?,
    menuNavigationController: MenuNavigationController,
    val analyticsManager: AnalyticsManager,
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController,
) {

    /** The variants as items, posted once loaded. */
    val sortingItems = MutableLiveData<List<SortingItem>>()

    /** The sorting picked before the screen opened; null when none was. */
    var selectedSorting: Sorting? = null

    companion object {
        /** Checks the items whose sorting has the id of [selected]. */
        @JvmStatic
        fun markSelected(items: List<SortingItem>, selected: Sorting) {
            items.forEach { if (it.id == selected.id) it.select() }
        }
    }
}
