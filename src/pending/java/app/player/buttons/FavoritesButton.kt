package app.player.buttons

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.player.actions.ClickAction
import app.player.buttons.action.FavoritesClickAction

/**
 * isFavourite starts false; the default action is built with two false flags.
 */
data class FavoritesButton(
    override var tipsName: String,
    override val btnView: AppCompatButton,
    override var isEnabled: Boolean = false,
    var isFavourite: Boolean = false,
    override var clickAction: ClickAction = FavoritesClickAction(false, false),
    override val container: View?,
) : ControlButton(container)
