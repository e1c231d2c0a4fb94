package decoration

import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview

/**
 * Which EPG items the edge offset of [EpgItemDecoration] applies to; kind 25 takes the real
 * program and content group items and leaves out the empty and loading placeholders.
 */
class EpgEdgeOffsetRule(val kind: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return obj is EpgBasePreview.ProgramBasePreview.ProgramPreview ||
            obj is EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview
    }
}
