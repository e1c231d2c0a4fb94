package dpad

/** The last D-pad key pressed on a screen, when it was pressed, and how often up and down repeated. */
class DpadKeyTracker {
    var upCount: Int = 0
    var downCount: Int = 0
    var lastKeyCode: Int = 0
    var lastKeyTime: Long = 0L
}
