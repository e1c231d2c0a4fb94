package contracts

/**
 * Implemented by a screen that can open its side menu; a list calls it when focus would leave it
 * to the left.
 */
interface OpenMenuContract {
    fun openMenu()
}
