package com.selletix.presentation.tv.updater.ui.analytics

/**
 * The updater popup buttons as named in analytics; value is sent with the click event.
 */
enum class UpdatePopupButton(val value: String) {
    UPDATE("update"),
    OPEN_SETTINGS("open_settings"),
    STORAGE_SETTINGS("storage_settings"),
    TRY_AGAIN("try_again"),
    CONTINUE_DOWNLOAD("continue_download"),
    CANCEL_UPDATE("cancel_update"),
    EXIT("exit"),
}
