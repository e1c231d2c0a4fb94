/*
 * Groups a SelsaLixWrapper with related SelsaLix items and episode lists keyed by Int. DEFAULT
 * nests SelsaLixWrapper.DEFAULT with empty collections.
 */
package selsalix

import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import com.lordeLio.dto.assets.TvEpisode

data class VodWrapper(
    val selsaLixWrapper: SelsaLixWrapper,
    val relatedVod: List<SelsaLix>,
    val seriesMap: Map<Int, List<TvEpisode>>,
) {
    companion object {
        val DEFAULT = VodWrapper(SelsaLixWrapper.DEFAULT, emptyList(), emptyMap())
    }
}
