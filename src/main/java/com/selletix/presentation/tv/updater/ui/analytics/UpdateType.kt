package com.selletix.presentation.tv.updater.ui.analytics

/**
 * Whether the offered update is required or optional; value is the name sent with each event.
 */
enum class UpdateType(val value: String) {
    CRITICAL("critical"),
    RECOMMENDED("recommended"),
}
