package restorestate

/**
 * Whether a screen is waiting to be restored after the user logs in.
 */
class RestoreState {
    var hasRestoreIntent: Boolean = false
}
