/*
 * Maps a VOD asset and its packages to control panel data for the asset details screen. The
 * purchase, access and viewing fields are gathered into a request. PlayButtonStateMapper turns
 * that request into a play button state, which becomes the panel's play action. The like,
 * favorite, recommendation and download fields are copied straight from the asset.
 * FreeAccessRepository is queried on each call, so the free-access flag reflects its value at
 * mapping time.
 */
package app.moreinfo

import app.access.FreeAccessRepository
import app.asset2.toAssetType
import app.buttons.ButtonLabelAssetRequestData
import mapper.SingleMapper
import app.playback.presentation.PlayButtonStateMapper
import app.vod.SelsaLixWithPackages
import asset.play.toAssetPlay
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetDetailsControlPanelData
import com.ixdezo.android.domain.model.asset.series.LastViewed

/**
 * Both collaborators are used on every mapSingle call; the mapper keeps no state of its own
 * between calls.
 */
class VodControlPanelMapper internal constructor(
    private val purchaseChecker: FreeAccessRepository,
    private val playUseCase: PlayButtonStateMapper
) : SingleMapper<SelsaLixWithPackages, AssetDetailsControlPanelData.VodControlPanelData> {
    override fun mapSingle(
        sourceModel: SelsaLixWithPackages
    ): AssetDetailsControlPanelData.VodControlPanelData {
        val assetDetails = sourceModel.selsaLix
        val packages = sourceModel.packages
        // The request must be fully built before the play state is derived, because the button
        // state depends on all of these fields together.
        val requestData = ButtonLabelAssetRequestData(
            prices = packages,
            paymentPackages = assetDetails.paymentPackages,
            isPurchased = assetDetails.isPurchased,
            minimalPriceProduct = assetDetails.minimalPriceProduct,
            purchaseState = assetDetails.purchaseState,
            assetType = assetDetails.assetType.toAssetType(),
            lastLocation = assetDetails.lastLocation,
            lastViewed = assetDetails.lastViewed.run {
                // Inside run the bare names resolve to the last-viewed record's own properties, so
                // assetId here is that record's id, not the asset's.
                LastViewed(
                    assetId = id,
                    seasonNumber = seasonNumber,
                    lastLocation = lastLocation,
                    episodeNumber = episodeNumber,
                    episodeDuration = episodeDuration
                )
            },
            isAnonymousAccessEnabled = purchaseChecker.isFreeAccessEnabled(),
            hasFreeEpisode = assetDetails.hasFreeEpisode,
            watched = assetDetails.watched
        )
        val buttonState = playUseCase.mapSingle(requestData)
        // Only the play action goes through the button-state mapping; every other panel field is a
        // direct copy.
        return AssetDetailsControlPanelData.VodControlPanelData(
            playAction = buttonState.toAssetPlay(),
            isFavorite = assetDetails.isInWatchList,
            likeAmount = assetDetails.likeCount,
            dislikeAmount = assetDetails.dislikeCount,
            isLiked = assetDetails.isLiked,
            isDisliked = assetDetails.isDisliked,
            notRecommended = assetDetails.notRecommended,
            advertisingDownloads = assetDetails.isDownloadable
        )
    }
}
