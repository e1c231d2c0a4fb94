/*
 * Holds one search hit's asset fields and maps its search category to an asset type, which
 * getImageUrl passes with size, provider and images to e_2.U.
 */
package app.search.result

import app.image2.ImageUrlProvider
import com.bumptech.glide.e_2
import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.ImageEntity as ImageInfo
import com.ixdezo.tv.ui.search.model.SearchResult.Type

data class SearchResult(
val assetId: String,
val title: String,
val type: Type,
val assetImages: List<ImageInfo>,
val provider: String,
val timeAdd: Long,
val channelLogo: String?,
val purchased: Boolean,
val contentGroupId: String
) {

    /**
     * Sets type to MOVIES_AND_SERIES and leaves channelLogo null.
     */
    constructor(
        assetId: String,
        title: String,
        images: List<ImageInfo>,
        provider: String,
        timeAdd: Long,
        purchased: Boolean,
        contentGroupId: String
    ) : this(assetId, title, Type.MOVIES_AND_SERIES, images, provider, timeAdd, null, purchased, contentGroupId)

    /**
     * Computed on each access from type; any type beyond the three listed maps to
     * AssetType.Unknown.
     */
    val assetType: AssetType
        get() = when(type) {
            Type.MOVIES_AND_SERIES -> AssetType.Movie
            Type.CHANNELS -> AssetType.LiveChannel
            Type.CAST_AND_CREW -> AssetType.Crew
            else -> AssetType.Unknown
        }

    /**
     * Returns whatever e_2.U yields, which may be null.
     */
    fun getImageUrl(width: Int, height: Int, imageUrlResolver: ImageUrlProvider): String? {
        return e_2.U(assetType, width, height, provider, assetImages, imageUrlResolver)
    }
}
