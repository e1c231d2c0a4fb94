/*
 * Top of the remote paging JSON: separate optional settings for the content area and carousels.
 */
package app.paging

import com.google.gson.annotations.SerializedName as JsonAlias2

data class RemotePagingConfig(
    @field:JsonAlias2("contentArea") val contentArea: PagingSectionConfig? = null,
    @field:JsonAlias2("contentGroupCarousels") val contentGroupCarousels: PagingSectionConfig? = null
)
