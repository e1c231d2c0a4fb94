package com.selletix.presentation.tv.updater.ui.analytics

/**
 * Whether the offered update is critical (the app can't be used without it) or only recommended.
 */
enum class UpdateType(val value: String) {
    CRITICAL("critical"),
    RECOMMENDED("recommended"),
}
