/*
 * Picks the stream variant that best matches a requested resolution and saves its name under the
 * "Qualities" setting, asynchronously in the given scope.
 */
package com.selletix.presentation.tv.core.xml.transferred.player.vast

import com.selletix.feature.tv.playback.settings.core.SettingsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import tv.oneplusone.player.core.model.VideoResolution

class DefaultPlayerQualitySwitcher(private val scope: CoroutineScope, private val playerSettingsInteractor: SettingsInteractor) {
    fun switchTo(resolution: VideoResolution) {
        // Выбирается из доступных вариантов такой, который ближе всего к выбранному разрешению
        scope.launch {
            val count = playerSettingsInteractor.loadVariants(playerSettingsInteractor.keyProvider.key())
            // An empty variant list leaves the setting untouched.
            if (count.items.isNotEmpty()) {
                // The requested upper bound is mapped to a resolution, and a variant with exactly
                // that resolution wins.
                val targetResolution = VideoResolution.findResolution(resolution.range.last)
                val needVariant =
                    count.items.firstOrNull { variant -> variant.videoResolution == targetResolution }
                        ?: count.items.minByOrNull {
                        // Otherwise the variant whose range midpoint (integer division) lies
                        // nearest the requested upper bound wins. For example, midpoints 240 and
                        // 600 against 720 give distances 480 and 120, so the second is picked.
                        abs(((it.videoResolution.range.first + it.videoResolution.range.last) / 2) - resolution.range.last)
                    }
                if (needVariant != null)
                    playerSettingsInteractor.saveVariant("Qualities", needVariant.name)
            }
        }
    }
}
