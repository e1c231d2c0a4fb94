/*
 * Groups the content-area repository, its error tracker and a device resources mapper, with no
 * behaviour.
 */
package livecontent

import com.brimetec.data.content.ContentAreaTvRepositoryImpl as ContentAreaTvRepository
import usertype.DeviceResourcesMapper

class ContentAreaLoader(
    val contentAreaTvRepository: ContentAreaTvRepository,
    val errorTracker: ContentAreaErrorTracker,
    val deviceResourcesMapper: DeviceResourcesMapper
)
