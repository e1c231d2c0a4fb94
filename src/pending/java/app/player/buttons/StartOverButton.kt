package app.player.buttons

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.player.actions.ClickAction
import app.player.buttons.action.StartOverClickAction

/**
 * Button that restarts the programme from the start; it starts disabled, and its default action is
 * built with false.
 */
data class StartOverButton(
    override var tipsName: String,
    override val btnView: AppCompatButton,
    override var isEnabled: Boolean = false,
    override var clickAction: ClickAction = StartOverClickAction(false),
    override val container: View?,
) : ControlButton(container)
