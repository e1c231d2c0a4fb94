package app.paging

import json.JsonAlias2

/**
 * Each section may be absent, leaving its paging config null.
 */
data class RemotePagingConfig(
    @field:JsonAlias2("contentArea") val contentArea: PagingSectionConfig? = null,
    @field:JsonAlias2("contentGroupCarousels") val contentGroupCarousels: PagingSectionConfig? = null
)
