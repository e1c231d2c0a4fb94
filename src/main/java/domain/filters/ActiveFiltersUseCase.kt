/*
 * Sets the isEnabled flag on the variants and pinned variants of each filter, then emits that same
 * list in an Observable. If no filter has a selected variant, every variant is enabled at once.
 * Otherwise the repository is asked which ids stay active for the selected variants. Unselected
 * variants are then enabled only when their id is in that set, and selected variants keep their
 * flag.
 */
package domain.filters

import io.reactivex.functions.Function
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.FilterVariant
import filterrepository.FiltersRepository
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable as b_2
import io.reactivex.Observable as j

class ActiveFiltersUseCase(val filtersRepository: FiltersRepository) {

    fun loadFilters(list: List<Filter>): j<List<Filter>> {
        return list.flatMap { it.selectedVariants }.let { filterIds ->
            when {
                filterIds.isNotEmpty() -> {
                    val activeFiltersIdForContentArea = filtersRepository.getActiveFiltersIdForContentArea(filterIds, null)
                    val activeIds = activeFiltersIdForContentArea.map { it.toSet() }
                    // The mapper changes the caller's list in place and wraps that same list, so
                    // the caller's own Filter objects carry the new flags.
                    b_2(activeIds, Function<Set<String>, j<List<Filter>>> { ids -> j.just(list.onEach { updateVariantsEnabled(it.variants, it.selectedVariants, ids); updateVariantsEnabled(it.pinnedVariants, it.selectedVariants, ids) }) })
                }
                else -> {
                    list.forEach { filter1 ->
                        filter1.variants.forEach { filterVariant -> filterVariant.isEnabled = true }
                        filter1.pinnedVariants.forEach { filterVariant -> filterVariant.isEnabled = true }
                    }
                    j.just(list)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun updateVariantsEnabled(filterVariantList: List<FilterVariant>, variantList: List<FilterVariant>, activeFiltersId: Set<String>) {
            filterVariantList.forEach { current ->
                if (variantList.firstOrNull { current.id == it.id } == null) {
                    // Example: with active ids {a} and b selected, variant a is enabled, variant c
                    // is disabled, and b is left untouched.
                    current.isEnabled = activeFiltersId.contains(current.id)
                }
            }
        }
    }
}
