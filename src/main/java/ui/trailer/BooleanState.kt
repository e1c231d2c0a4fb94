package ui.trailer

/** A yes-or-no state a view model sends its screen as an event (whether the logo shows). */
data class BooleanState(val value: Boolean)
