/*
 * Holds the jh0 repository and the mapper, with no methods.
 */
package groupsource

import groupmapping.ContentGroupMapper
import jh0.ContentGroupRepository

class ContentGroupDataSource(
    val contentGroupRepository: ContentGroupRepository,
    val contentGroupMapper: ContentGroupMapper
)
