/*
 * Only wraps a FiltersRepository; the class declares no methods of its own.
 */
package domain.filters

import filterrepository.FiltersRepository

class FilterClearUseCase(val filtersRepository: FiltersRepository)
