/*
 * Groups optional phone and tablet paging profiles read from JSON by Gson.
 */
package app.paging

import com.google.gson.annotations.SerializedName as JsonAlias2

data class PagingSectionConfig(
    @field:JsonAlias2("phone") val phone: PagingProfileConfig? = null,
    @field:JsonAlias2("tablet") val tablet: PagingProfileConfig? = null
)
