/*
 * Player control button for the EPG, built on ControlButton. Its overrides read and replace the
 * tip name, the enabled flag and the click action; the view and the container are fixed at
 * construction.
 */
package app.player.buttons

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.player.actions.ClickAction
import app.player.buttons.action.EpgClickAction

data class EpgButton(
    private var tipsName: String,
    private val btnView: AppCompatButton,
    private var isEnabled: Boolean = false,
    private var clickAction: ClickAction = EpgClickAction(false),
    private val container: View?,
) : ControlButton(container) {
    /**
     * Gives the same defaults as the primary constructor, but lets container be passed third by
     * position instead of by name.
     */
    constructor(tipsName: String, btnView: AppCompatButton, container: View?) : this(tipsName, btnView, false, EpgClickAction(false), container)

    override fun getTipsName() = tipsName

    override fun setTipsName(str: String) {
        tipsName = str
    }

    override fun getBtnView() = btnView

    override fun isEnabled() = isEnabled

    override fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    override fun getClickAction() = clickAction

    override fun setClickAction(clickAction: ClickAction) {
        this.clickAction = clickAction
    }

    override fun getContainer() = container
}
