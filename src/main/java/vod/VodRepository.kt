/*
 * Requests VOD assets that match a set of filters. The filter, quick-filter, sorting and paging
 * arguments become a request body, and the content API returns the matching Vod list as a Single.
 */
package vod

import app.remote.ContentApi
import com.lordeLio.dto.assets.Vod
import com.lordeLio.network.request.RequestBodyCreator
import io.reactivex.Single

class VodRepository internal constructor(
    private val contentApi: ContentApi,
    private val requestBodyCreator: RequestBodyCreator
) {

    /**
     * offset and limit page the results. The nullable quickFilterId, sortingId and sortOrder go to
     * the body creator as they are.
     */
    fun getAssetFilteredForContentArea(
        filterIds: List<String>,
        quickFilterId: String?,
        sortingId: String?,
        sortOrder: String?,
        offset: Int,
        limit: Int
    ): Single<List<Vod>> =
        contentApi.filterContentArea(
            requestBodyCreator.createBodyForFilterRequest(
                filterElementIds = filterIds,
                compilationElementId = quickFilterId,
                filterSortElementId = sortingId,
                sortOrder = sortOrder,
                offset = offset,
                limit = limit
            )
        )
}
