/*
 * Turns a stored search history entity into a search result, with the "UNDEFINED_SEARCH" tag as
 * its last argument. The image field is parsed as a JSON array first, and a comma split is the
 * fallback.
 */
package app.search.history

import app.search.result.SearchResult as SearchResult2
import com.lordeLio.dto.ImageEntity
import com.ixdezo.android.domain.model.search.SearchHistoryEntity
import com.google.gson.Gson
import mapper.SingleMapper

class SearchHistoryMapper : SingleMapper<Any?, Any> {

    /**
     * The cast is unchecked, so a null or non-entity source throws instead of mapping.
     */
    override fun mapSingle(source: Any?): Any = toSearchResult(source as SearchHistoryEntity)

    companion object {

        @JvmStatic
        fun toSearchResult(source: SearchHistoryEntity): SearchResult2 =
            SearchResult2(
                source.uuid,
                source.name,
                source.imageUrl.toPictureModel(),
                source.provider,
                source.timeAdded,
                source.purchased,
                "UNDEFINED_SEARCH"
            )

        // Images are stored either as a JSON array or as comma-separated URLs
        private fun String.toPictureModel(): List<ImageEntity> =
            runCatching {
                // Only the first array element is kept, so three images yield a one-item list. A
                // null parse result fails the !! and drops to the comma split.
                Gson().fromJson<List<ImageEntity>>(this, ImageEntityListType().type)!!
                    .firstOrNull()
                    ?.let { listOf(it) }
                    .orEmpty()
            }.getOrElse {
                // "a.jpg,b.jpg" fails JSON parsing and becomes two entities; spaces are not
                // trimmed.
                runCatching { this.split(",").map { imageUrl -> ImageEntity(imageUrl) } }.getOrDefault(listOf())
            }
    }
}
