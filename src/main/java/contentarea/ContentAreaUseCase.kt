/*
 * Groups a cache resource, a device-resources mapper and a menu mapper as public fields.
 */
package contentarea

import datasource.LocalDataSource as CacheResource
import tv.menu.area.ContentAreaMenuMapper as MenuUseCase
import usertype.DeviceResourcesMapper

/**
 * menuUseCase is a ContentAreaMenuMapper, named through an import alias.
 */
class ContentAreaUseCase(
    val contentAreaCacheResource: CacheResource,
    val deviceResourcesMapper: DeviceResourcesMapper,
    val menuUseCase: MenuUseCase
)
