package otpstate

/**
 * The error the code entry screen shows in a popup.
 */
sealed interface OtpPopupData

data object OtpTooManyRequestsMessage : OtpPopupData

data object OtpServerErrorMessage : OtpPopupData

data object OtpCannotBeGeneratedMessage : OtpPopupData

data object OtpGenericErrorMessage : OtpPopupData
