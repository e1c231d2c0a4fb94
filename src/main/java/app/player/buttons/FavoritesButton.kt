/*
 * Player control button for favourites, built on ControlButton. Besides the shared tip name,
 * enabled flag and click action, it carries a public isFavourite flag that no override touches. As
 * a data class, its equals and hashCode change whenever one of the mutable fields is reassigned.
 */
package app.player.buttons

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.player.actions.ClickAction
import app.player.buttons.action.FavoritesClickAction

data class FavoritesButton(
    private var tipsName: String,
    private val btnView: AppCompatButton,
    private var isEnabled: Boolean = false,
    var isFavourite: Boolean = false,
    private var clickAction: ClickAction = FavoritesClickAction(false, false),
    private val container: View?,
) : ControlButton(container) {
    /**
     * Three-argument form: the button starts disabled, not a favourite, and with the default
     * favourites action; container can be passed by position.
     */
    constructor(tipsName: String, btnView: AppCompatButton, container: View?) : this(tipsName, btnView, false, false, FavoritesClickAction(false, false), container)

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
