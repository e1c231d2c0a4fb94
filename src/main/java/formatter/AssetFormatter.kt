package formatter

import com.ixdezo.android.domain.model.asset.Asset
import resources.ResourcesProvider

/** An asset card's subtitle: its release year and genres, comma-separated, skipping what is unset. */
class AssetFormatter(val resourcesProvider: ResourcesProvider) {

    fun format(asset: Asset): String {
        val year = asset.releaseYear?.takeIf { it > 0 }?.toString()
        val genres = asset.genresList?.genreList.orEmpty().filter { it.isNotBlank() }
        return (listOfNotNull(year) + genres).joinToString(", ")
    }
}
