/*
 * Carries a FiltersRepository as a public property and declares no other members.
 */
package domain.filters

import filterrepository.FiltersRepository

class FilterSearchUseCase(val filtersRepository: FiltersRepository)
