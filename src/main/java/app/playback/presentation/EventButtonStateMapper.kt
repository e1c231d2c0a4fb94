package app.playback.presentation

import app.buttons.ButtonLabel
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.PlayOptions
import com.ixdezo.android.domain.model.content.preview.EventState
import com.kyivstar.tv.nonmarket.R
import formatting.ContentFormatter
import playaction.BuyAction
import playaction.ButtonLabelAction
import playaction.NoneAction
import playaction.WatchAction
import playaction.WatchEventAction
import resources.ResourceProvider

/**
 * Builds the play button of a sport event from its state and the stream it can play.
 */
class EventButtonStateMapper(
    val contentFormatter: ContentFormatter,
    val stringProvider: ResourceProvider
) {

    /**
     * A recorded event offers to see it again; a live or coming event offers to watch.
     */
    fun getPlayLabel(eventState: EventState, playOptions: PlayOptions): String =
        if (eventState is EventState.Recorded && playOptions != PlayOptions.TRAILER) {
            stringProvider.getString(R.string.button_label_asset_details_play_button_label_see_again)
        } else {
            stringProvider.getString(R.string.button_label_watch_movie)
        }

    /**
     * The event's own stream or channel plays as an event; a trailer plays as an asset; with
     * nothing to play the button does nothing.
     */
    fun getPlayIcon(playOptions: PlayOptions): ButtonLabelAction =
        when (playOptions) {
            PlayOptions.MAIN, PlayOptions.CHANNEL -> WatchEventAction
            PlayOptions.TRAILER -> WatchAction
            PlayOptions.NOTHING, PlayOptions.UNKNOWN -> NoneAction
        }

    /**
     * An event the user has no access to offers its product when there is one; otherwise no
     * button is shown.
     */
    fun createUnavailableButton(
        accessInfo: AssetAccessInfo,
        playOptions: PlayOptions,
        eventState: EventState
    ): ButtonLabel =
        if (accessInfo.availableProduct != null && playOptions != PlayOptions.NOTHING) {
            ButtonLabel(
                BuyAction,
                stringProvider.getString(R.string.button_label_pay_for_the_package),
                R.drawable.ic_play_tv
            )
        } else {
            ButtonLabel.EMPTY
        }
}
