package groupsource

import groupmapping.ContentGroupMapper
import groupsrepo.ContentGroupRepository

class ContentGroupDataSource(
    val contentGroupRepository: ContentGroupRepository,
    val contentGroupMapper: ContentGroupMapper
)
