/*
 * Holds five constructor values as public properties and defines no behaviour; AssetStoreUseCase
 * is an import alias of the asset store package's AssetUseCase.
 */
package groupsaggregate

import com.selletix.feature.tv.store.asset.core.usecase.AssetUseCase as AssetStoreUseCase
import contentgroups.ContentGroupsAggregator
import groupsource.ContentGroupDataSource
import profile.ProfileRepository

class ContentGroupsUseCase(
    val contentGroupDataSource: ContentGroupDataSource,
    val aggregator: ContentGroupsAggregator,
    val profileRepository: ProfileRepository,
    val assetStoreUseCase: AssetStoreUseCase,
    val kind: Int
)
