package contentarea

import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
import datasource.LocalDataSource

/**
 * The content areas the device keeps, as a cache the content cache manager clears
 * ("cache_content_area"): clearing it clears the repository's stored areas.
 */
class ContentAreaCache(private val contentAreaRepository: ContentAreaRepository) : LocalDataSource {

    override fun invalidateReasons(): List<*> = InvalidateReason.DEFAULT_REASONS

    override fun clear() {
        contentAreaRepository.clearContentArea()
    }
}
