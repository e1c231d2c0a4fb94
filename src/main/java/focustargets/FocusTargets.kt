package focustargets

import showreasons.ShowReason

/** The live screen shows or hides its controls and leaves the focus where it is. */
object KeepFocus : ShowReason

/** The live screen shows its controls and puts the focus back on their default target. */
object ResetFocus : ShowReason
