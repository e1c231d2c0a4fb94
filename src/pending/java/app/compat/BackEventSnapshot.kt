/*
 * Copies the touch position, progress, swipe edge and frame time of a NavigationEvent into
 * read-only primitive fields at construction. toString prints them under the BackEventCompat
 * label.
 */
package app.compat

import app.navigation.state.NavigationEvent

class BackEventSnapshot(event: NavigationEvent) {
    val touchX: Float
    val touchY: Float
    val progress: Float
    val swipeEdge: Int
    val frameTimeMillis: Long

    init {
        touchX = event.touchX
        touchY = event.touchY
        progress = event.progress
        swipeEdge = event.swipeEdge
        frameTimeMillis = event.frameTimeMillis
    }

    override fun toString(): String {
        return "BackEventCompat(touchX=$touchX, touchY=$touchY, progress=$progress, swipeEdge=$swipeEdge, frameTimeMillis=$frameTimeMillis)"
    }
}
