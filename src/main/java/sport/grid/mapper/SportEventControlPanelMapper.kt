/*
 * Turns a sport event's details into the control panel data of the asset details grid. Access,
 * play options, event state, purchase, cheapest product and last position go to the play-button
 * mapper, and its state becomes the play action. The watch-list, like, dislike and recommendation
 * values are copied across unchanged.
 */
package sport.grid.mapper

import app.buttons.ButtonLabelEventRequestData
import app.playback.presentation.PlayButtonStateMapper
import asset.play.toAssetPlay
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetDetailsControlPanelData
import sport.details.SportEventWrapper

class SportEventControlPanelMapper internal constructor(
    private val playUseCase: PlayButtonStateMapper
) {

    fun map(sportEventWrapper: SportEventWrapper): AssetDetailsControlPanelData.SportEventControlPanelData {
        val details = sportEventWrapper.sportEventDetailsWrapper.sportEventDetails
        val requestData = ButtonLabelEventRequestData(
            assetAccessInfo = details.assetAccessInfo,
            playOptions = details.playOptions,
            eventState = details.eventState,
            isPurchased = details.isPurchased,
            minimalPriceProduct = details.minimalPriceProduct,
            lastLocation = details.lastLocation
        )
        // mapSingle returns the button state directly, so the panel is built in this call with no
        // waiting.
        val buttonState = playUseCase.mapSingle(requestData)
        // Missing EPG program info means no catch-up, because comparing null with true gives
        // false.
        return AssetDetailsControlPanelData.SportEventControlPanelData(
            playAction = buttonState.toAssetPlay(),
            isFavorite = details.isInWatchList,
            likeAmount = details.likeCount,
            dislikeAmount = details.dislikeCount,
            isLiked = details.isLiked,
            isDisliked = details.isDisliked,
            notRecommended = details.notRecommended,
            havaCatchup = details.eventEpgProgramInfo?.isCatchupEnabled == true
        )
    }
}
