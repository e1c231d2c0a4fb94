/*
 * One playable stream: its URL, language id, pixel width and height, and optional DRM info.
 */
package app.media.item

import com.ixdezo.android.domain.model.play.DrmInfo
import tv.oneplusone.player.core.model.VideoResolution

data class ExoTrack(
    val url: String,
    val languageId: String,
    val resolutionWidth: Int,
    val resolutionHeight: Int,
    val drmInfo: DrmInfo?
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; it is worked out from the
     * width alone.
     */
    val qualityIndex = VideoResolution.findResolution(resolutionWidth).ordinal
}
