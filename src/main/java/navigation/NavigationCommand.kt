package navigation

/**
 * What a screen's view model asks its screen to do with the navigation: BACK leaves the screen.
 */
enum class NavigationCommand {
    BACK
}
