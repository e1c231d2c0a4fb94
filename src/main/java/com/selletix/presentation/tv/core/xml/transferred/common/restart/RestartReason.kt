package com.selletix.presentation.tv.core.xml.transferred.common.restart

/**
 * Why the app was restarted; the name travels to the new splash screen under "Restart.Reason"
 * (no saved name reads as UNKNOWN).
 */
enum class RestartReason {
    UNKNOWN,
    INCORRECT_STATE,
    INCORRECT_APP_STATE,
    SESSION_EXPIRED,
    LANGUAGE_CHANGED,
    LOGOUT
}
