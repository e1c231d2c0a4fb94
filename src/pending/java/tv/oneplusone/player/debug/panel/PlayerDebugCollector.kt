package tv.oneplusone.player.debug.panel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the player screen shows its debug panel: the developer setting sets [enabled], [update]
 * publishes it on [isVisible] and hands it to the screen's toggle, [reset] hides the panel.
 */
class PlayerDebugCollector {
    private val visible = MutableStateFlow(false)

    val isVisible: StateFlow<Boolean> = visible.asStateFlow()

    var enabled: Boolean = false

    fun update(toggle: (Boolean) -> Unit) {
        visible.value = enabled
        toggle(enabled)
    }

    fun reset() {
        visible.value = false
    }
}
