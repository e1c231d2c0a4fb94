/*
 * Holds the live repository, a program info formatter and a resources provider, with no behaviour.
 */
package livecontent

import app.live.epg2.LiveRepository
import app.tv.assets.ProgramInfoFormatter as ContentMapper
import resources.ResourcesProvider

class LiveContentUseCase(
    val liveRepository: LiveRepository,
    val contentMapper: ContentMapper,
    val resourcesProvider: ResourcesProvider
)
