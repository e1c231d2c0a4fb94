package tv.oneplusone.player.debug.panel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the player's debug panel shows. The debug setting sets enabled and update publishes it
 * and hands it to the screen's toggle; the player screen collects isVisible. reset hides the panel
 * when the player is released; the setting stays until it changes.
 */
class PlayerDebugCollector {

    var enabled: Boolean = false

    private val visible = MutableStateFlow(false)

    val isVisible: StateFlow<Boolean> = visible.asStateFlow()

    fun update(toggle: (Boolean) -> Unit) {
        visible.value = enabled
        toggle(enabled)
    }

    fun reset() {
        visible.value = false
    }
}
