/*
 * Implements FiltersRepository by calling WFSession and converting its responses with one of three
 * mappers: FilterMapper for filters, SortingMapper for sort options and
 * CompilationQuickFilterMapper for compilations turned into quick filters. Each method returns a
 * Single, and mapping happens only on success. The predefined quick filter method unrolls the
 * mapped list into an Observable, keeps the predefined items, casts them and collects them back
 * into one list.
 */
package com.brimetec.data.filter

import filterrepository.FiltersRepository
import com.lordeLio.dto.filters.mapper.CompilationQuickFilterMapper
import com.lordeLio.dto.filters.mapper.FilterMapper
import com.lordeLio.dto.filters.mapper.SortingMapper
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.FilterVariant
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.brimetec.data.network.wildfire.WFSession
import tv.oneplusone.core.model.filter.Sorting
import io.reactivex.Single as ResultSingle

class FiltersRepositoryImpl(
    private val filterMapper: FilterMapper,
    private val sortingMapper: SortingMapper,
    private val compilationQuickFilterMapper: CompilationQuickFilterMapper,
    private val wfSession: WFSession
) : FiltersRepository {
    override fun getAllFilters(): ResultSingle<List<Filter>> =
        wfSession.getAllFilters().map { filterMapper.mapList(it) }

    override fun getSortingVariants(): ResultSingle<List<Sorting>> =
        wfSession.getSortingVariants().map { sortingMapper.mapList(it) }

    override fun getFiltersForContentArea(contentAreaId: String): ResultSingle<List<Filter>> =
        wfSession.getFiltersForContentArea(contentAreaId)
            .map { filterMapper.mapList(it) }

    /**
     * Gets compilations for one content area; getPredefineQuickFilters calls the same session
     * method with null in place of an id.
     */
    override fun getQuickFilterForContentArea(contentAreaId: String): ResultSingle<List<QuickFilter>> =
        wfSession.getCompilationsForContentArea(contentAreaId).map {
            compilationQuickFilterMapper.mapList(
                it
            )
        }

    // Predefined quick filters of all content areas, without the "buy" filter
    override fun getPredefineQuickFilters(): ResultSingle<List<QuickFilter.Predefined>> =
        wfSession.getCompilationsForContentArea(null)
            .map { compilationQuickFilterMapper.mapList(it) }
            .flattenAsObservable { it }
            .filter { it is QuickFilter.Predefined && it !is QuickFilter.Predefined.Buy }
            .map { it as QuickFilter.Predefined }
            .toList()

    override fun getActiveFiltersIdForContentArea(
        filterVariants: List<FilterVariant>, quickFilter: QuickFilter?
    ): ResultSingle<List<String>> {
        // Only the variant ids are sent; every other FilterVariant field is dropped before the
        // request.
        val ids = filterVariants.map { it.id }

        // A null quickFilter sends a null id, and the result is the filterElementIds field of the
        // session response.
        return wfSession.getActivateFilterIdsForContentArea(ids, quickFilter?.id)
            .map { it.filterElementIds }
    }
}
