/*
 * Routes one result value to the player screen according to the fixed kind: a failure, a flag
 * change, a recovered session's playable info, a settings action held in an event, or track info
 * that updates the settings button. The value is cast to the type its kind expects, so a value of
 * another type throws ClassCastException.
 */
package app.player.callbacks

import app.player.buttons.ControlButton
import app.player.buttons.SettingsButton
import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.model.play.PlayableInfo
import events.Event
import items.EnabledState
import app.logging.Logger2
import app.session.UnauthorizedRecoveryHandler
import settings.SettingsAction
import app.model2.TrackEvent

class PlayerResultHandler(
    val player: AbstractPlaybackFragment<*, *>,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> player.handleFailure(value as Failure)
            1 -> player.onFlagChanged(value as Boolean)
            // A null info does nothing; otherwise the recovery handler's count and suspension are
            // reset before the metadata is published and playback starts.
            2 -> (value as PlayableInfo?)?.let { info ->
                val recoveryHandler = player.unauthorizedListener as UnauthorizedRecoveryHandler
                Logger2.debug("onSessionRecovered() \u2014 re-arming auto recovery")
                recoveryHandler.sessionCount = 0
                recoveryHandler.suspended = false
                val metadata = player.buildMetadata(info)
                player.playerMetadataProvider.update(metadata)
                player.play(info)
            }
            3 -> (value as Event).content().let { action ->
                player.handleSettingsAction(action as SettingsAction)
            }
            else -> {
                val events = value as TrackEvent
                player.controlGlueFragment?.let { controlGlue ->
                    val hasNext = events.subtitles.items.isNotEmpty()
                    val settingsBtn = controlGlue.controlButtons.find {
                        it is SettingsButton
                    } as ControlButton?
                    controlGlue.updateButtonControls2(settingsBtn, hasNext, EnabledState(hasNext))
                }
            }
        }
    }
}
