/*
 * Builds a more-info model from asset details by branching on the concrete details subtype. Each
 * branch copies the shared fields (id, name, plot, rating, trailers) and then its own extras. Each
 * branch turns its country list into one display string by folding it from an empty string with
 * joinNonBlank. The fold leaves out blank entries and adds no stray separators.
 */
package app.moreinfo

import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.AssetDetails
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SportEventDetails
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.moreinfo.models.AssetMoreInfoModel

object AssetMoreInfoMapper {

    /**
     * Used as a fold step: folding ["US", " ", null, "FR"] from "" gives "US", then "US" again for
     * the blank and the null, then "US, FR". The result is blank only when every element is null
     * or blank.
     */
    fun joinNonBlank(acc: String, next: String?): String {
        return when {
            // While nothing has been collected yet, the first non-blank value is taken as it is,
            // so the joined string never starts with ", ".
            acc.isBlank() -> if (next == null || next.isBlank()) acc else next
            next == null || next.isBlank() -> acc
            else -> "$acc, $next"
        }
    }

    /**
     * Only SelsaLix and SportEventDetails are supported; any other subtype throws
     * IllegalArgumentException rather than returning a partial model.
     */
    fun toMoreInfoModel(details: AssetDetails): AssetMoreInfoModel {
        // The VOD branch turns null device and audio-localization lists into empty lists. The
        // sport branch has no release date, tracks or subtitles and adds eventLocation instead.
        return when (details) {
            is SelsaLix -> AssetMoreInfoModel.VodMoreInfoModel(
                assetId = details.id,
                name = details.name,
                plot = details.plot,
                countryOrigin = details.countOfOrigin.fold("", ::joinNonBlank),
                parentalRating = details.parentalRating,
                trailerList = details.trailersList,
                releaseDate = details.releaseDate,
                availableDevices = details.availableDevices ?: emptyList(),
                tracks = details.tracks,
                subtitle = details.subtitle,
                audioLocalization = details.audioLocalization ?: emptyList()
            )
            is SportEventDetails -> AssetMoreInfoModel.SportEventMoreInfoModel(
                assetId = details.id,
                name = details.name,
                plot = details.plot,
                countryOrigin = details.countryHost.fold("", ::joinNonBlank),
                parentalRating = details.parentalRating,
                trailerList = details.trailersList,
                eventLocation = details.eventLocation
            )
            else -> throw IllegalArgumentException(
                "It is not available to create assetmoreinfomodel from this assetdetails: ${details::class.simpleName} type"
            )
        }
    }
}
