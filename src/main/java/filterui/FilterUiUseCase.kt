/*
 * Holds the filters repository, filter resources and remote config together for filter UI code,
 * with no behaviour of its own.
 */
package filterui

import com.ixdezo.config.firebase.module.RemoteConfigFacade as FirebaseConfigManager
import filterrepository.FiltersRepository
import resources.ResourcesProvider

class FilterUiUseCase(
    val filtersRepository: FiltersRepository,
    val filterResourcesProvider: ResourcesProvider,
    val configManager: FirebaseConfigManager
)
