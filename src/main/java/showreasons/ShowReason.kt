package showreasons

/** Why the player controls are being shown; the playback screen turns it into the control glue's focus. */
interface ShowReason

/** Shown on the screen's own account, with the glue's default focus. */
object DefaultShowReason : ShowReason

/** Shown because playback state changed. */
object PlaybackShowReason : ShowReason

/** Shown in answer to a remote key press. */
object KeyShowReason : ShowReason
