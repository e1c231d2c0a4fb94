package mainstate

/** What the main activity asks of its view model. */
sealed interface MainActivityEvent

/** Check once per app session whether an app update should be offered. */
data object CheckAppUpdate : MainActivityEvent

/** The update dialog was closed: hide it for the rest of this activity's life. */
data object DismissUpdate : MainActivityEvent
