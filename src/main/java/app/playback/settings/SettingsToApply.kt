/*
 * Pairs an untyped settings list with an optional playable item.
 */
package app.playback.settings

import app.media.item.ExoPlayableInfo

data class SettingsToApply(
    val selectableSetting: ArrayList<*>,
    val exoPlayableInfo: ExoPlayableInfo?
)
