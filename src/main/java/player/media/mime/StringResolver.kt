package player.media.mime

import app.media.item.ExoPlayableInfo
import player.controller.PlaybackController

/** Picks the MIME type the player opens a media URL with; null when it cannot tell. */
interface StringResolver {
    fun resolve(mediaUrl: String, playableInfo: ExoPlayableInfo?, playbackController: PlaybackController?): String?
}
