/*
 * Converts a ButtonLabel into the AssetPlay click action for the asset details screen. It picks an
 * AssetPlayButtonAction from the label's buttonLabelAction and passes actionText and actionIcon
 * through unchanged. Several play actions map to the same button action, and any action not listed
 * throws NoWhenBranchMatchedException.
 */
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
import playaction.ExtendAction
import playaction.FreeWatchAction
import playaction.PlayAction

fun ButtonLabel.toAssetPlay(): AssetDetailsAction.AssetPlay {
    // Arguments are evaluated left to right, so the when runs first; an unmatched action throws
    // before actionText or actionIcon is read.
    return AssetDetailsAction.AssetPlay(
        when (buttonLabelAction) {
            // Each branch compares buttonLabelAction by equality rather than with is-checks; for
            // example, FreeWatchAction yields WATCH, just as WatchAction does.
            AuthAction -> AssetPlayButtonAction.AUTH
            WatchAction -> AssetPlayButtonAction.WATCH
            WatchEventAction -> AssetPlayButtonAction.WATCH_EVENT
            StartOverAction -> AssetPlayButtonAction.START_OVER
            ContinueAction -> AssetPlayButtonAction.CONTINUE
            BuyAction -> AssetPlayButtonAction.BUY
            SubscribeAction -> AssetPlayButtonAction.SUBSCRIBE
            RentAction -> AssetPlayButtonAction.RENT
            NoneAction -> AssetPlayButtonAction.NONE
            // The play button state mapper's own actions: content that plays (free or already available), and a
            // product that has run out, which is bought again.
            PlayAction, FreeWatchAction -> AssetPlayButtonAction.WATCH
            ExtendAction -> AssetPlayButtonAction.BUY
            else -> throw NoWhenBranchMatchedException()
        },
        actionText,
        actionIcon
    )
}
