package landing

/**
 * Whether the landing page is on screen and whether a menu item opened it.
 */
class LandingPageState {

    var isShown = false

    var openedFromMenuItem = false
}
