package cl

import app.media.item.ExoPlayableInfo
import app.media.item.MediaItem

/**
 * The stored player settings to apply, one item per setting, with the playable info they were
 * chosen for (null when nothing plays).
 */
data class PlayerSettings(
    val items: List<MediaItem>,
    val playableInfo: ExoPlayableInfo?
)
