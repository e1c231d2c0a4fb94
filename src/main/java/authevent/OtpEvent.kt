package authevent

/**
 * What the one-time-code screen reports to its view model.
 */
sealed interface OtpEvent

/** The code typed so far. */
data class CodeChanged(val value: String) : OtpEvent

data object SubmitCode : OtpEvent

data object ResendCode : OtpEvent
