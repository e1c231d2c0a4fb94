/*
 * A no-argument callback on a screen: mode 0 restores its focus, and any other mode clears home
 * content through its router.
 */
package app.advertising

import navigation.clearHomeContent

internal class ScreenAction(
    private val screen: BaseComposeFragment,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> screen.restoreFocus()
            else -> clearHomeContent(screen.homeRouter)
        }
    }
}
