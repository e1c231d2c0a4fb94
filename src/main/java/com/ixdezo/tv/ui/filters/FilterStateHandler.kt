/*
 * Each constant is one way of publishing a loaded filter list into FilterViewModel: it writes the
 * list to filterListState and logs the selection to analytics in a coroutine on the IO dispatcher.
 * DISPLAY_ALL_FILTERS also stores the list in filterList and always logs an empty selection.
 * DISPLAY_SELECTED_FILTERS leaves filterList as it is. The other three constants store the list
 * and log the ids of every selected variant.
 */
package com.ixdezo.tv.ui.filters

import androidx.lifecycle.viewModelScope
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.FilterVariant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

enum class FilterStateHandler {

    DISPLAY_ALL_FILTERS {
        // Logs an empty selection whatever the data holds, because the full list is shown without
        // any choice applied.
        override fun setValue(model: FilterViewModel, data: List<Filter>) {
            model.run {
                filterList = data
                filterListState.value = data
                viewModelScope.launch(Dispatchers.IO) {
                    analyticsManager.logFilterSelect(listOf())
                }
            }
        }
    },

    DISPLAY_SELECTED_FILTERS {
        override fun setValue(model: FilterViewModel, data: List<Filter>) {
            model.run {
                // Leaves filterList untouched, so it keeps the list that init stored before
                // loading.
                filterListState.value = data
                viewModelScope.launch(Dispatchers.IO) {
                    val variants = arrayListOf<FilterVariant>()
                    // Flattens the selected variants of all filters in order; two filters
                    // selecting a and b, c give ids a, b, c.
                    data.forEach { filter -> variants.addAll(filter.selectedVariants) }
                    val activeIds = ArrayList(variants.map(FilterVariant::id))
                    // Nothing is logged when no variant is selected.
                    if (activeIds.isNotEmpty()) analyticsManager.logFilterSelect(activeIds)
                }
            }
        }
    },

    RELOAD_FILTERS {
        override fun setValue(model: FilterViewModel, data: List<Filter>) {
            model.run {
                // RELOAD, APPLY and REFRESH all run the same steps: store the list, publish it and
                // log the selected ids.
                filterList = data
                filterListState.value = data
                viewModelScope.launch(Dispatchers.IO) {
                    val variants = arrayListOf<FilterVariant>()
                    data.forEach { filter -> variants.addAll(filter.selectedVariants) }
                    val activeIds = ArrayList(variants.map(FilterVariant::id))
                    if (activeIds.isNotEmpty()) analyticsManager.logFilterSelect(activeIds)
                }
            }
        }
    },

    APPLY_FILTERS {
        override fun setValue(model: FilterViewModel, data: List<Filter>) {
            model.run {
                filterList = data
                filterListState.value = data
                viewModelScope.launch(Dispatchers.IO) {
                    val variants = arrayListOf<FilterVariant>()
                    data.forEach { filter -> variants.addAll(filter.selectedVariants) }
                    val activeIds = ArrayList(variants.map(FilterVariant::id))
                    if (activeIds.isNotEmpty()) analyticsManager.logFilterSelect(activeIds)
                }
            }
        }
    },

    REFRESH_FILTERS {
        override fun setValue(model: FilterViewModel, data: List<Filter>) {
            model.run {
                filterList = data
                filterListState.value = data
                viewModelScope.launch(Dispatchers.IO) {
                    val variants = arrayListOf<FilterVariant>()
                    data.forEach { filter -> variants.addAll(filter.selectedVariants) }
                    val activeIds = ArrayList(variants.map(FilterVariant::id))
                    if (activeIds.isNotEmpty()) analyticsManager.logFilterSelect(activeIds)
                }
            }
        }
    };

    /**
     * The state write runs on the caller's thread, which the view model sets to the main thread,
     * and only the logging moves to IO.
     */
    abstract fun setValue(model: FilterViewModel, data: List<Filter>)
}
