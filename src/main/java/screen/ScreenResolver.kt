package screen

/**
 * Maps a screen key to the start page it names.
 */
interface ScreenResolver {
    fun resolveScreen(key: Any): Any
}
