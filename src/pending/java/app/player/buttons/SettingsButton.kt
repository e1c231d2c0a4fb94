package app.player.buttons

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.player.actions.ClickAction
import app.player.buttons.action.SettingsClickAction

/**
 * Player settings button; it starts disabled, and its default action is built with false.
 */
data class SettingsButton(override var tipsName: String, override val btnView: AppCompatButton,
                          override var isEnabled: Boolean = false,
                          override var clickAction: ClickAction = SettingsClickAction(false),
                          override val container: View?) : ControlButton(container)
