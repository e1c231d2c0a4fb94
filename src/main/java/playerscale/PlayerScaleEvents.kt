package playerscale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The scale a details screen asks of the asset's player: true while the player is shown scaled. */
class PlayerScaleEvents {
    private val mutableScaled = MutableStateFlow(false)
    val scaled: StateFlow<Boolean> = mutableScaled.asStateFlow()

    fun applyScale(scaled: Boolean) {
        mutableScaled.value = scaled
    }
}

/** Returns the player to its unscaled size. */
fun PlayerScaleEvents.resetPlayerScale() {
    applyScale(false)
}
