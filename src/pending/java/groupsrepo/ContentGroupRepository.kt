package groupsrepo

import assetdao.AssetsLocalSource
import remotegroups.RemoteContentGroupRepository

class ContentGroupRepository(
    val assetsLocalSource: AssetsLocalSource,
    val remoteContentGroupRepository: RemoteContentGroupRepository
)
