/*
 * Maps the extension fixed at construction to a MIME type string through a constant table, without
 * using the URL, playable info or controller passed to resolve.
 */
package player.media.mime

import app.media.item.ExoPlayableInfo
import player.controller.PlaybackController
import java.util.Locale

class ExtensionMimeResolver(private val extension: String) : StringResolver {
  override fun resolve(
      mediaUrl: String,
      playableInfo: ExoPlayableInfo?,
      playbackController: PlaybackController?
  ): String? {
    // Uppercasing with the root locale makes the lookup case-insensitive, so "mpd" and "Mpd" both
    // become "MPD".
    val key = extension.uppercase(Locale.ROOT)
    // An extension with no entry yields null; for example "mp3" becomes "MP3", which is not a key.
    return MIME_TYPES_BY_EXTENSION[key]
  }

  companion object {
    /**
     * Keys are stored uppercase, and a key written in lowercase here could never match.
     */
    private val MIME_TYPES_BY_EXTENSION = mapOf(
        "MP4" to "application/mp4",
        "WEBM" to "application/webm",
        "MATROSKA" to "application/x-matroska",
        "MPD" to "application/dash+xml",
        "M3U8" to "application/x-mpegURL",
        "SS" to "application/vnd.ms-sstr+xml",
        "ID3" to "application/id3",
        "CEA608" to "application/cea-608",
        "CEA708" to "application/cea-708",
        "SUBRIP" to "application/x-subrip",
        "TTML" to "application/ttml+xml",
        "TX3G" to "application/x-quicktime-tx3g",
        "MP4VTT" to "application/x-mp4-vtt",
        "MP4CEA608" to "application/x-mp4-cea-608"
    )
  }
}
