package buttonlisteners

import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.player.buttons.ControlButton
import app.player.callbacks.PlaybackItemDispatcher
import app.player.buttons.action.EpgClickAction
import app.player.buttons.action.FavoritesClickAction
import app.player.buttons.action.SettingsClickAction
import controlactions.ControlAction
import controlactions.FavoriteControlAction
import controlactions.SettingsControlAction
import controlactions.ShowEpgControlAction

private const val FOCUSED_SCALE = 1.1f
private const val FOCUS_ANIMATION_MS = 150L
private const val CLICK_DELAY_MS = 500L

/**
 * A focused control button grows a little and comes above its neighbours in the container;
 * onFocused runs each time it gains focus.
 */
fun AppCompatButton.applyAnimatedFocus(
    context: Context,
    button: ControlButton,
    container: ConstraintLayout,
    onFocused: () -> Unit
) {
    setOnFocusChangeListener { view, hasFocus ->
        val scale = if (hasFocus) FOCUSED_SCALE else 1f
        view.animate().scaleX(scale).scaleY(scale).setDuration(FOCUS_ANIMATION_MS).start()
        if (hasFocus) {
            button.getContainer()?.bringToFront() ?: view.bringToFront()
            container.invalidate()
            onFocused()
        }
    }
}

/**
 * A click hands the button's current action to the player screen.
 */
fun AppCompatButton.setControlClick(listener: PlaybackItemDispatcher?, button: ControlButton) {
    setOnClickListener { dispatchClick(listener, button) }
}

/**
 * As setControlClick, but a click within half a second of the last one is ignored.
 */
fun AppCompatButton.setThrottledControlClick(listener: PlaybackItemDispatcher?, button: ControlButton) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_DELAY_MS) {
            lastClick = now
            dispatchClick(listener, button)
        }
    }
}

/**
 * A disabled view takes no click (the live glue disables start over and back to live by their views); the button's
 * action becomes the screen's: the guide, the favourite with the state it had, the settings, or the action itself
 * (start over).
 */
private fun dispatchClick(listener: PlaybackItemDispatcher?, button: ControlButton) {
    val action = button.getClickAction()
    val controlAction = when (action) {
        is EpgClickAction -> ShowEpgControlAction
        is FavoritesClickAction -> FavoriteControlAction(action.isFavourite)
        is SettingsClickAction -> SettingsControlAction
        else -> action as? ControlAction
    }
    controlAction?.let { listener?.onAction(it) }
}
