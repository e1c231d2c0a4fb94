package groupcache

/**
 * The content groups that GetContentGroupsInteractor loaded last; the grid clears its storage when
 * it reloads the area.
 */
class ContentGroupsCache(val storage: ContentGroupsStorage)
