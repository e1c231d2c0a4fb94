package focus

import showreasons.ShowReason

/** The panel is shown with the controls' default focus. */
object FocusSourceDefault : ShowReason

/** The panel is shown with the focus it last had. */
object FocusSourceLast : ShowReason
