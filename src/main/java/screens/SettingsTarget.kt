package screens

/**
 * Where a banner button leads inside the app's settings.
 */
enum class SettingsTarget {
    START_PAGE,
    DEFAULT,
}
