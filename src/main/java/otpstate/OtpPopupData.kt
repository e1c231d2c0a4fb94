package otpstate

/**
 * The error the code entry screen shows in a popup.
 */
sealed interface OtpPopupData {

    /** Whether the popup's action moves on to QR code login: when no code can be sent by SMS. */
    val opensQrCodeLogin: Boolean
        get() = this == OtpCannotBeGeneratedMessage
}

data object OtpTooManyRequestsMessage : OtpPopupData

data object OtpServerErrorMessage : OtpPopupData

data object OtpCannotBeGeneratedMessage : OtpPopupData

data object OtpGenericErrorMessage : OtpPopupData
