package callbacks

/**
 * Told once its screen is ready; the sport event details' result listener implements it to move
 * focus to the screen's icon.
 */
interface ReadyListener {
    fun onReady()
}
