package focus

/** The answer of a [FocusSearchListener] that took care of the focus move itself. */
data object FocusHandled
