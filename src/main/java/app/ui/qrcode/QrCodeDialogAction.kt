/*
 * Maps a selector to one fragment action: 0 dismisses, 1 runs dismissScreen, 2 clears home content
 * through homeRouter, and any other value opens the subscription screen.
 */
package app.ui.qrcode

import navigation.clearHomeContent
import app.tv.navigation.NavigationController

class QrCodeDialogAction(
    @JvmField val screen: QrCodeDialogFragment,
    @JvmField val selector: Int,
) : () -> Unit {
    override fun invoke() {
        when (selector) {
            0 -> screen.dismiss()
            1 -> screen.dismissScreen()
            2 -> clearHomeContent(screen.homeRouter)
            else -> (screen.mainNavigator as NavigationController).openSubscription(null, true)
        }
    }
}
