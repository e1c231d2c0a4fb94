package player.media.mime

import android.net.Uri
import app.media.item.ExoPlayableInfo
import androidx.media3.common.util.Util as UriUtils
import player.controller.PlaybackController

/**
 * Only kind 0 produces a MIME type; every other kind yields null for any URL.
 */
class UrlMimeResolver(private val kind: Int) : StringResolver {
  override fun resolve(mediaUrl: String, playableInfo: ExoPlayableInfo?,
      playbackController: PlaybackController?): String? = when (kind) {
    // A content type of 0 maps to DASH, any other to HLS.
    0 -> if (UriUtils.inferContentType(Uri.parse(mediaUrl)) != 0) "application/x-mpegURL" else "application/dash+xml"
    else -> null
  }
}
