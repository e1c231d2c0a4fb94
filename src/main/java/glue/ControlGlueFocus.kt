package glue

/** Which part of the player screen takes focus when the control glue is shown. */
interface ControlGlueFocus

object DefaultFocus : ControlGlueFocus

/** Shown because playback state changed (started, paused, ended). */
object PlaybackFocus : ControlGlueFocus

/** Shown by a remote key press. */
object KeyFocus : ControlGlueFocus

/** Focus goes to the additional content under the controls. */
object ContentFocus : ControlGlueFocus

/** Focus goes to the tier upsell buttons. */
object TierUpsellFocus : ControlGlueFocus
