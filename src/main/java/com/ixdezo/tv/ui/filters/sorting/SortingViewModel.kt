package com.ixdezo.tv.ui.filters.sorting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.vast.model.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.hilt.ui.SortingCallback
import app.analytics2.AnalyticsManager
import app.content.flow.ContentAreaFlowFactory
import app.hilt.ui.SortingItem
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.state5.BaseViewModel
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import filterrepository.FiltersRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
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

    /**
     * Loads the sorting variants the server offers (SortingDialog starts it): SortingCallback
     * raises the loader, posts the variants as items with the picked one checked, or hands a
     * failure on; the loader drops when the request ends, as the filter list's load does.
     */
    fun loadSortingVariants() {
        filtersRepository.getSortingVariants()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { SortingCallback(this, 0).invoke(it) }
            .doFinally { setLoading(false) }
            .subscribe({ SortingCallback(this, 1).invoke(it) }, { SortingCallback(this, 2).invoke(it) })
            .let { disposables.add(it) }
    }

    /** Logs the applied sorting off the main thread, as the filter screen logs its selection. */
    fun logSortingEvent(sorting: Sorting?) {
        viewModelScope.launch(Dispatchers.IO) {
            analyticsManager.logEvent(AnalyticsEvent(id = "sorting_select", eventValueKey = "sortingId" to sorting?.id))
        }
    }
}
