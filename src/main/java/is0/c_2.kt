// Stands in for ExoQuality under its minified name (b name, e videoResolution).
package is0

import app.media.item.ExoQuality
import tv.oneplusone.player.core.model.VideoResolution

typealias c_2 = ExoQuality

val ExoQuality.b: String
    get() = name

val ExoQuality.e: VideoResolution
    get() = videoResolution
