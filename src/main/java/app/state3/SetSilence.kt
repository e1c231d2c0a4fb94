/*
 * Playback action setting a silence value and a cover; either may be null.
 */
package app.state3

import dj.Silence

data class SetSilence(
    val cover: String?,
    val silence: Silence?,
) : PlaybackAction()
