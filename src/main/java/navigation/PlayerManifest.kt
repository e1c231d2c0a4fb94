package navigation

import android.view.View
import orientation.OrientationDirection

/**
 * Converts between focus directions (View.FOCUS_LEFT, ...) and the scroll resolver's
 * orientation-direction pairs.
 */
object PlayerManifest {

    /**
     * Null for FORWARD, BACKWARD and any other value that is not an arrow direction.
     */
    fun fromKeyCode(direction: Int): OrientationDirection? =
        when (direction) {
            View.FOCUS_LEFT -> OrientationDirection.horizontalBackward
            View.FOCUS_RIGHT -> OrientationDirection.horizontalForward
            View.FOCUS_UP -> OrientationDirection.verticalBackward
            View.FOCUS_DOWN -> OrientationDirection.verticalForward
            else -> null
        }

    fun toFocusDirection(direction: OrientationDirection): Int =
        if (direction.isHorizontal()) {
            if (direction.sign() > 0) View.FOCUS_RIGHT else View.FOCUS_LEFT
        } else {
            if (direction.sign() > 0) View.FOCUS_DOWN else View.FOCUS_UP
        }
}
