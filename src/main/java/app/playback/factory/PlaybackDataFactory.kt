/*
 * Builds PlaybackData values from separate asset fields, turning nullable inputs into the non-null
 * text and numbers the PlaybackData constructor receives. createPlaybackDataWithoutSource forwards
 * to createPlaybackData with channelId set to null, so both entry points share one argument
 * mapping and the same defaults.
 */
package app.playback.factory

import com.lordeLio.dto.assets.ParentalRating
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.StreamAspectRatio

object PlaybackDataFactory {

    /**
     * Arguments go to the PlaybackData constructor by position, so their order must match it. A
     * null externalId or provider becomes "", a null episodeNumber becomes 0, forwardLength is
     * widened to Long and only parentalRating.value is kept. The fourth argument is always true
     * and the thirteenth always null, whatever the caller passes. Example: externalId = null and
     * episodeNumber = null arrive as "" and 0.
     */
    fun createPlaybackData(
        id: String,
        channelId: String?,
        externalId: String?,
        provider: String?,
        type: Asset.AssetType,
        name: String,
        plot: String,
        streamAspectRatio: StreamAspectRatio,
        forwardLength: Int,
        endCreditsStartSec: Int,
        vodAdditional: VodAdditional?,
        isFastForwardEnable: Boolean,
        isInWatchList: Boolean,
        isPurchased: Boolean,
        parentId: String?,
        parentalRating: ParentalRating,
        genres: List<String>,
        lastWatchedSeasonNumber: Int,
        introEndSec: Int,
        episodeNumber: Int?,
        isDrmRequired: Boolean?,
        isAuthRequired: Boolean,
    ) = PlaybackData(
        id,
        channelId,
        externalId.orEmpty(),
        true,
        type,
        provider.orEmpty(),
        forwardLength.toLong(),
        endCreditsStartSec,
        streamAspectRatio,
        name,
        plot,
        vodAdditional,
        null,
        isFastForwardEnable,
        parentId,
        isInWatchList,
        isPurchased,
        parentalRating.value,
        genres,
        lastWatchedSeasonNumber,
        introEndSec,
        episodeNumber ?: 0,
        isDrmRequired,
        isAuthRequired
    )

    /**
     * The parameters are the same as createPlaybackData's minus channelId, which is passed as
     * null. Every other argument is forwarded unchanged, so the "" and 0 defaults apply here as
     * well.
     */
    fun createPlaybackDataWithoutSource(
        id: String,
        externalId: String?,
        provider: String?,
        type: Asset.AssetType,
        name: String,
        plot: String,
        streamAspectRatio: StreamAspectRatio,
        forwardLength: Int,
        endCreditsStartSec: Int,
        vodAdditional: VodAdditional?,
        isFastForwardEnable: Boolean,
        isInWatchList: Boolean,
        isPurchased: Boolean,
        parentId: String?,
        parentalRating: ParentalRating,
        genres: List<String>,
        lastWatchedSeasonNumber: Int,
        introEndSec: Int,
        episodeNumber: Int?,
        isDrmRequired: Boolean?,
        isAuthRequired: Boolean,
    ) = createPlaybackData(id,
        null,
        externalId,
        provider,
        type,
        name,
        plot,
        streamAspectRatio,
        forwardLength,
        endCreditsStartSec,
        vodAdditional,
        isFastForwardEnable,
        isInWatchList,
        isPurchased,
        parentId,
        parentalRating,
        genres,
        lastWatchedSeasonNumber,
        introEndSec,
        episodeNumber,
        isDrmRequired,
        isAuthRequired)

}
