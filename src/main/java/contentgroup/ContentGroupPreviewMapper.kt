package contentgroup

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import contentgroups.LiveContentGroupSource
import io.reactivex.Single

/**
 * Completes channel previews with what runs on each channel now: the live repository's current
 * programs, matched by channel id. Channels without a current program keep theirs.
 */
class ContentGroupPreviewMapper(private val liveContentGroupSource: LiveContentGroupSource) {

    fun map(previews: List<ChannelBasePreview>): Single<List<ChannelBasePreview>> {
        val channelIds = previews.filterIsInstance<ChannelBasePreview.ChannelPreview>().map { it.id }
        if (channelIds.isEmpty()) return Single.just(previews)
        return liveContentGroupSource.liveRepository.currentPrograms(channelIds)
            .map { programs ->
                val programsByChannel = programs.filter { it.assetId != null }.associateBy { it.assetId }
                previews.map { preview ->
                    val program = (preview as? ChannelBasePreview.ChannelPreview)?.let { programsByChannel[it.id] }
                    if (preview is ChannelBasePreview.ChannelPreview && program != null) {
                        preview.copy(program = program, currentProgramName = program.title.orEmpty())
                    } else {
                        preview
                    }
                }
            }
    }
}
