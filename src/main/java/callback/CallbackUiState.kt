package callback

import status.Available
import status.CallbackStatus

/** The call-me-back screen: the local digits of the number entered, its status, and the spinner. */
data class CallbackUiState(
    val phone: String = "",
    val status: CallbackStatus = Available,
    val loading: Boolean = false,
)

/** No number was entered yet. */
object Idle : CallbackStatus

/** The number entered is not complete yet. */
object Requesting : CallbackStatus

/** The callback request failed. */
object Failed : CallbackStatus

/** One-off events of the call-me-back screen. */
sealed class CallbackEvent {
    /** The callback was requested; the screen closes. */
    object Completed : CallbackEvent()
}
