// Stands in for the missing filters repository contract, written from FiltersRepositoryImpl (its one implementation) and the filter use cases.
package filterrepository

import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.FilterVariant
import com.ixdezo.android.domain.model.filter.QuickFilter
import io.reactivex.Single
import tv.oneplusone.core.model.filter.Sorting

interface FiltersRepository {
    fun getAllFilters(): Single<List<Filter>>

    fun getSortingVariants(): Single<List<Sorting>>

    fun getFiltersForContentArea(contentAreaId: String): Single<List<Filter>>

    fun getQuickFilterForContentArea(contentAreaId: String): Single<List<QuickFilter>>

    fun getPredefineQuickFilters(): Single<List<QuickFilter.Predefined>>

    fun getActiveFiltersIdForContentArea(filterVariants: List<FilterVariant>, quickFilter: QuickFilter?): Single<List<String>>
}
