/*
 * Turns one SelsaLix into a grid row preview holding a single VOD info item. The formatter
 * supplies the metadata, rating and age texts, and its context is reused to load strings and
 * icons. The control panel mapper builds the panel data from the asset paired with the available
 * packages. The play info line is built piece by piece, and the additional info takes its episode
 * and progress fields from different sources depending on asset type.
 */
package asset.details.reactions

import android.text.style.ImageSpan
import timber.log.Timber
import app.moreinfo.VodControlPanelMapper
import resources.ResourceProvider
import app.tv.assets.ProgramInfoFormatter
import app.vod.SelsaLixWithPackages
import com.lordeLio.dto.assets.AssetType
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.GridAssetInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetDetailsAdditionalInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview
import com.ixdezo.android.core.objects.SpannableBuilder
import tv.oneplusone.core.model.purchase.ProductType
import java.util.concurrent.TimeUnit

class AssetInfoRowBuilder(
    val resources: ResourceProvider,
    val formatter: ProgramInfoFormatter,
    val controlPanelFactory: VodControlPanelMapper
) {
    /**
     * Builds the whole row in one call. isLoading only becomes updatePanelOnly, so the same asset
     * produces the same items either way.
     */
    fun buildAssetInfoRow(
        selsaLix: SelsaLix,
        isLoading: Boolean,
        availablePackages: List<*>
    ): GridBaseRowPreview.AssetInfoRowPreview<*> {
        val assetName = selsaLix.name
        val metadata = formatter.buildDetailsDescription(selsaLix).toString()
        val description = selsaLix.shortPlot
        val context = formatter.context
        // Play info: audio tracks, season count and time left to watch
        val playInfo = SpannableBuilder()
        val audioLocalization = selsaLix.audioLocalization
        // Each block below appends only when its data is present. An asset with no audio tracks,
        // no seasons and no positive payment time ends up with an empty play info. The trailing
        // spaces separate this block from the next one.
        if (audioLocalization != null) {
            Timber.i("AssMar formatMoviePlayInfo(), details.audioLocalization: $audioLocalization ")
            playInfo.appendWithSpans(" ", ImageSpan(context, R.drawable.ic_audiotrack, 2))
            playInfo.append("  ")
            playInfo.append(audioLocalization.joinToString(", ") { it.language })
            playInfo.append("     ")
        }
        val assetType = selsaLix.assetType
        val seasons = selsaLix.seasons
        // Seasons are shown only for TV shows with at least one season. The size is both the
        // plural quantity and the printed number, so 3 seasons picks the plural form and prints 3.
        if (assetType == AssetType.TvShow && !seasons.isEmpty()) {
            Timber.i("AssMar formatMoviePlayInfo(), seasons: $seasons ")
            playInfo.appendWithSpans(" ", ImageSpan(context, R.drawable.ic_episodes, 2))
            playInfo.append("  ")
            val seasonsText = context.resources
                .getQuantityString(R.plurals.number_of_tv_seasons, seasons.size, seasons.size)
            playInfo.append(seasonsText)
        }
        val paymentLabel = selsaLix.paymentLabel
        // Only a positive timeLeft counts. TVOD shows the remaining time, EST shows the forever
        // text, and any other type adds nothing.
        if (paymentLabel.type == ProductType.TVOD && paymentLabel.timeLeft > 0L) {
            val timeLeft = paymentLabel.timeLeft
            val unit = TimeUnit.MILLISECONDS
            val days = unit.toDays(timeLeft)
            // Later checks override earlier ones: days first, then hours if in 1..24, then minutes
            // if in 1..60. For 3 days, hours is 72 and minutes is 4320, so the days text stays.
            // For 90 minutes, hours is 1, so the hours text wins. For 30 minutes, only the minutes
            // check matches. At exactly 24 hours, the hours text replaces the one-day text.
            var timeLeftText = if (days > 0L) {
                context.resources
                    .getQuantityString(R.plurals.asset_available_for_days, days.toInt(), days)
            } else {
                ""
            }
            val hours = unit.toHours(timeLeft)
            if (hours in 1L..24L) {
                timeLeftText = context.resources.getString(R.string.asset_available_for_hours, hours)
            }
            // Below one minute, every check fails and the icon is followed by an empty text.
            val minutes = unit.toMinutes(timeLeft)
            if (minutes in 1L..60L) {
                timeLeftText = context.resources.getString(R.string.asset_available_for_minutes, minutes)
            }
            playInfo.appendWithSpans(" ", ImageSpan(context, R.drawable.ic_time_left, 2))
            playInfo.append("  ")
            playInfo.append(timeLeftText)
        } else if (paymentLabel.type == ProductType.EST && paymentLabel.timeLeft > 0L) {
            playInfo.appendWithSpans(" ", ImageSpan(context, R.drawable.ic_time_left, 2))
            playInfo.append("  ")
            val foreverText = context.getString(R.string.asset_details_available_forever)
            playInfo.append(foreverText)
        }
        val ratingInfo = formatter.buildDetailsRatingText(selsaLix).toString()
        val parentalRating = selsaLix.parentalRating.value
        val ageRating = formatter.ratingAgeLabel(parentalRating)
        val assetInfo = GridAssetInfo(assetName, metadata, description, playInfo, ratingInfo, ageRating)
        val controlPanelData = controlPanelFactory.mapSingle(
            SelsaLixWithPackages(selsaLix, availablePackages)
        )
        val type = selsaLix.assetType
        // Movies read season, episode, duration and position from the asset itself. Every other
        // type reads them from lastViewed, while images and watched still come from the asset.
        val additionalInfo = if (type == AssetType.Movie) {
            val images = selsaLix.images
            val seasonNumber = selsaLix.seasonNumber
            val episodeDuration = selsaLix.duration
            val lastLocation = selsaLix.lastLocation
            val episodeNumber = selsaLix.episodeNumber
            val watched = selsaLix.watched
            AssetDetailsAdditionalInfo.SelsaLixAdditionalInfo(
                type, images, lastLocation, episodeDuration, watched, seasonNumber, episodeNumber
            )
        } else {
            val images = selsaLix.images
            val info = selsaLix.lastViewed
            val episodeNumber = info.episodeNumber
            val episodeDuration = info.episodeDuration
            val lastLocation = info.lastLocation
            val seasonNumber = info.seasonNumber
            val watched = selsaLix.watched
            AssetDetailsAdditionalInfo.SelsaLixAdditionalInfo(
                type, images, lastLocation, episodeDuration, watched, seasonNumber, episodeNumber
            )
        }
        val assetId = selsaLix.id
        val items = listOf(
            AssetInfoItemPreview.VodInfoItemPreview(assetInfo, controlPanelData, additionalInfo, assetId)
        )
        return GridBaseRowPreview.AssetInfoRowPreview(items, updatePanelOnly = isLoading)
    }
}
