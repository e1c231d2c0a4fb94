package com.ixdezo.tv.ui.filters.sorting

import androidx.lifecycle.MutableLiveData
import app.analytics2.AnalyticsManager
import app.content.flow.ContentAreaFlowFactory
import app.hilt.ui.SortingCallback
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
 * picked before marked. [SortingCallback] handles each step of the load.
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

    /** Loads the server's sorting variants; loading shows from the subscription until it ends. */
    fun loadSortings(selected: Sorting?) {
        selectedSorting = selected
        filtersRepository.getSortingVariants()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { SortingCallback(this, 0).invoke(null) }
            .doFinally { setLoading(false) }
            .subscribe({ SortingCallback(this, 1).invoke(it) }, { SortingCallback(this, 2).invoke(it) })
            .let { disposables.add(it) }
    }

    companion object {
        /** Checks the items whose sorting has the id of [selected]. */
        @JvmStatic
        fun markSelected(items: List<SortingItem>, selected: Sorting) {
            items.forEach { if (it.id == selected.id) it.select() }
        }
    }
}
