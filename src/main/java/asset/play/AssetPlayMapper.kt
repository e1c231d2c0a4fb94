package asset.play

import app.buttons.ButtonLabel
import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetDetailsAction
import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetPlayButtonAction

import kotlin.NoWhenBranchMatchedException

import playaction.AuthAction
import playaction.BuyAction
import playaction.ContinueAction
import playaction.NoneAction
import playaction.RentAction
import playaction.StartOverAction
import playaction.SubscribeAction
import playaction.WatchAction
import playaction.WatchEventAction

/**
 * Maps the label's action onto the matching play button action, keeping the label's text and icon.
 */
fun ButtonLabel.toAssetPlay(): AssetDetailsAction.AssetPlay {
    return AssetDetailsAction.AssetPlay(
        when (buttonLabelAction) {
            AuthAction -> AssetPlayButtonAction.AUTH
            WatchAction -> AssetPlayButtonAction.WATCH
            WatchEventAction -> AssetPlayButtonAction.WATCH_EVENT
            StartOverAction -> AssetPlayButtonAction.START_OVER
            ContinueAction -> AssetPlayButtonAction.CONTINUE
            BuyAction -> AssetPlayButtonAction.BUY
            SubscribeAction -> AssetPlayButtonAction.SUBSCRIBE
            RentAction -> AssetPlayButtonAction.RENT
            NoneAction -> AssetPlayButtonAction.NONE
            else -> throw NoWhenBranchMatchedException()
        },
        actionText,
        actionIcon
    )
}
