package app.player.buttons

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.player.buttons.action.BackToLiveClickAction
import app.player.actions.ClickAction

/**
 * Player button that jumps back to live; it starts disabled, and its default action is built with
 * false.
 */
data class BackToLivePlaybackButton(
    override var tipsName: String,
    override val btnView: AppCompatButton,
    override var isEnabled: Boolean = false,
    override var clickAction: ClickAction = BackToLiveClickAction(false),
    override val container: View?,
) : ControlButton(container)
