/*
 * Pairs a manufacturer type with a DisplayConfig and supplies two shared presets. HD is 1280×720
 * with distance and model scale 1.0. Full HD is 1920×1080 with both scales at 1.5, the same ratio
 * as the widths.
 */
package app.tvplatform

import com.selletix.presentation.tv.core.xml.transferred.util.manufacture.TvPlatform.Type

/**
 * TV display high level configs.
 */
class DisplayProfile(manufacture: Type, val config: DisplayConfig) {

    companion object {

        val HD_PROFILE = DisplayConfig(
            distanceSize = 1.0f,
            modelScale = 1.0f,
            imageWidth = 1280,
            imageHeight = 720
        )
        val FULL_HD_PROFILE = DisplayConfig(
            distanceSize = 1.5f,
            modelScale = 1.5f,
            imageWidth = 1920,
            imageHeight = 1080
        )
    }
}
