package numberinput

/** What the number input of the not-connected login screen reports: a changed number or the submit key. */
sealed interface NumberInputEvent

data class NumberChanged(val value: String) : NumberInputEvent

object SubmitPressed : NumberInputEvent
