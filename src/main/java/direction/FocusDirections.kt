package direction

import android.view.View
import orientation.OrientationDirection

/**
 * The orientation and sign of a View.FOCUS_* direction; null for any other value.
 */
fun Int.toOrientationDirection(): OrientationDirection? =
    when (this) {
        View.FOCUS_LEFT -> OrientationDirection.horizontalBackward
        View.FOCUS_RIGHT -> OrientationDirection.horizontalForward
        View.FOCUS_UP -> OrientationDirection.verticalBackward
        View.FOCUS_DOWN -> OrientationDirection.verticalForward
        else -> null
    }
