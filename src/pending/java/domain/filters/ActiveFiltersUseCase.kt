package domain.filters

import com.bumptech.glide.f_2
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.FilterVariant
import filterrepository.FiltersRepository
import io.reactivex.internal.operators.mixed.b_2
import vi0.j

class ActiveFiltersUseCase(val filtersRepository: FiltersRepository) {

    /**
     * With an empty id list from f_2.o, no repository call is made and every variant, pinned or
     * not, is enabled.
     */
    fun loadFilters(list: List<Filter>): j {
        return f_2.o(list).let { filterIds ->
            when {
                filterIds.isNotEmpty() -> {
                    val activeFiltersIdForContentArea = filtersRepository.getActiveFiltersIdForContentArea(filterIds, null)
                    // Active ids from the repository are mapped and then applied to the list
                    // asynchronously.
                    val activeIds = gj0.g_2(2, activeFiltersIdForContentArea, qd.c_2(o90.a_2(20), 12))
                    b_2(activeIds, qd.c_2(be0.a_2(list, this), 11))
                }
                else -> {
                    list.forEach { filter1 ->
                        filter1.variants.forEach { filterVariant -> filterVariant.isEnabled = true }
                        filter1.pinnedVariants.forEach { filterVariant -> filterVariant.isEnabled = true }
                    }
                    j.d(list)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun updateVariantsEnabled(filterVariantList: List<FilterVariant>, variantList: List<FilterVariant>, activeFiltersId: Set<String>) {
            filterVariantList.forEach { current ->
                if (variantList.firstOrNull { current.id == it.id } == null) {
                    // A variant is enabled only when its id is among the active filter ids.
                    current.isEnabled = activeFiltersId.contains(current.id)
                }
            }
        }
    }
}
