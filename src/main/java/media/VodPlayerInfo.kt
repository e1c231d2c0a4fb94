/*
 * Immutable bundle of a VOD id, its related previews, a series list per preview and its seasons.
 * EMPTY is an all-empty placeholder, and a helper swaps in a new series map.
 */
package media

import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.ixdezo.android.domain.model.asset.series.Season as VodSeason
import com.ixdezo.android.domain.model.asset.series.Series as VodSeries

data class VodPlayerInfo(
    val id: String,
    val relatedVod: List<CalveVioPreview>,
    val seriesMap: Map<CalveVioPreview, List<VodSeries>>,
    val seasons: List<VodSeason>
) {
    companion object {
        val EMPTY = VodPlayerInfo("", emptyList(), emptyMap(), emptyList())

        /**
         * Keeps every other field and stores the given map as-is, so the caller's insertion order
         * carries through.
         */
        fun copyWithSeriesMap(
            info: VodPlayerInfo,
            seriesMap: LinkedHashMap<CalveVioPreview, List<VodSeries>>
        ) = VodPlayerInfo(
            id = info.id,
            relatedVod = info.relatedVod,
            seriesMap = seriesMap,
            seasons = info.seasons
        )
    }
}
