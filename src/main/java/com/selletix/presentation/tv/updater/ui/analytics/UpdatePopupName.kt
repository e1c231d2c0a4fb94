package com.selletix.presentation.tv.updater.ui.analytics

/**
 * The updater popups as named in analytics; value is the script name sent with each event.
 */
enum class UpdatePopupName(val value: String) {
    UPDATE("update"),
    PERMISSION("permission"),
    NOT_ENOUGH_SPACE("not_enough_space"),
    DOWNLOAD_ERROR("download_error"),
    INSTALL_ERROR("install_error"),
    CANCELLATION("cancellation"),
}
