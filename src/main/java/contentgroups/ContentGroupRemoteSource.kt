/*
 * Bundles the objects passed in at construction, along with a cache that is assigned later. It
 * declares no methods, so callers work with its properties directly.
 */
package contentgroups

import app.asset2.AssetPreviewMapper as ContentUiMapper
import app.subscription4.ConfigExpirationCache as CgTimeExpirationRemoteConfig
import authstate.AuthStateReader
import cachestate.ContentGroupCacheStateHolder
import com.brimetec.data.repository.remote.CompilationRemoteRepository
import contentgroup.ContentGroupCache
import datasource.LocalDataSource as CacheResource

/**
 * contentGroupResource and livePaginationResource have the same type, so swapping them at
 * construction still compiles.
 */
class ContentGroupRemoteSource(
    val compilationRemoteRepository: CompilationRemoteRepository,
    val contentGroupResource: CacheResource,
    val contentUiMapper: ContentUiMapper,
    val contentGroupCacheStateHolder: ContentGroupCacheStateHolder,
    val cgTimeExpirationRemoteConfig: CgTimeExpirationRemoteConfig,
    val livePaginationResource: CacheResource,
    val authStateReader: AuthStateReader
) {

    /**
     * Assigned after construction; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentGroupCache: ContentGroupCache
}
