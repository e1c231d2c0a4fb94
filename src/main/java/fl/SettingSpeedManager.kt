package fl

/**
 * The speed chosen in the player's settings, over the session store that keeps it and knows the
 * speed the normal setting stands for.
 */
class SettingSpeedManager(val sessionStore: SpeedSessionStore = SpeedSessionStore())

/**
 * Holds the selected speed; the normal speed (1.0 unless a session sets another) comes from
 * [normalSpeed].
 */
class SpeedSessionStore(private val normalSpeed: () -> Float = { 1F }) {
    var selectedSpeed: Float = 1F

    fun defaultSpeed(): Float = normalSpeed()
}
