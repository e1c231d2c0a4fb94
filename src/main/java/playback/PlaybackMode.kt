package playback

import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview

/**
 * Where the played content comes from; the playback data holder starts in Downloads. [ids] are the titles the mode
 * offers to play next (none for Downloads, so the next movie comes from the related group the remote config names).
 */
enum class PlaybackMode(val ids: List<CalveVioPreview> = emptyList()) {
    Downloads
}
