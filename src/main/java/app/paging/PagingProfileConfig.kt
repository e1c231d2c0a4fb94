/*
 * Holds optional paging sizes read by Gson, each null when its JSON key is absent.
 */
package app.paging

import com.google.gson.annotations.SerializedName as JsonAlias2

data class PagingProfileConfig(
    @field:JsonAlias2("firstPageSize") val firstPageSize: Int? = null,
    @field:JsonAlias2("pageSize") val pageSize: Int? = null,
    @field:JsonAlias2("prefetchSize") val prefetchSize: Int? = null
)
