package app.player.buttons

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.player.actions.ClickAction
import app.player.buttons.action.EpgClickAction

/**
 * Player button that opens the EPG; it starts disabled, and its default action is built with
 * false.
 */
data class EpgButton(
    override var tipsName: String,
    override val btnView: AppCompatButton,
    override var isEnabled: Boolean = false,
    override var clickAction: ClickAction = EpgClickAction(false),
    override val container: View?,
) : ControlButton(container)
