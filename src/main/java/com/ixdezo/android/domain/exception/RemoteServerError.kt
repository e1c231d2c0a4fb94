/*
 * Sealed server-reported failures; each variant passes its required message to Failure and adds no
 * fields, so callers branch on the class alone. A when over RemoteServerError must name all twenty
 * variants to be exhaustive.
 */
package com.ixdezo.android.domain.exception

sealed class RemoteServerError(message: String) : Failure(message) {
    class QrCodeProblem(message: String) : RemoteServerError(message)

    class UserPasswordLengthError(message: String) : RemoteServerError(message)

    class UserIncorrectPinCodeError(message: String) : RemoteServerError(message)

    class UserEmailInvalidError(message: String) : RemoteServerError(message)

    class UserSimilarPasswordsError(message: String) : RemoteServerError(message)

    class SessionExpired(message: String) : RemoteServerError(message)

    class PlayerStreamLimitReachedForHouseholdError(message: String) : RemoteServerError(message)

    class PlayerPurchaseFirstError(message: String) : RemoteServerError(message) {
        /**
         * Because the parameter is Nothing?, only a literal null can reach this constructor;
         * PlayerPurchaseFirstError(null) therefore builds the error with an empty-string message,
         * while any String goes to the primary constructor.
         */
        constructor(@Suppress("UNUSED_PARAMETER") noMessage: Nothing?) : this("")
    }

    class PlayerNotEnoughMoney(message: String) : RemoteServerError(message)

    class PlayerRestrictedContentError(message: String) : RemoteServerError(message)

    class PlayerGeoBlockedError(message: String) : RemoteServerError(message)

    class PlayerAccountBlockedError(message: String) : RemoteServerError(message)

    class UserCreateSubscriberExceededLimitError(message: String) : RemoteServerError(message)

    class ServerError500(message: String) : RemoteServerError(message)

    class SignUpEmailDuplicateError(message: String) : RemoteServerError(message)

    class SignUpInvalidInputError(message: String) : RemoteServerError(message)

    class UnknownServerError(message: String) : RemoteServerError(message)

    class AdBannerNotFound(message: String) : RemoteServerError(message)

    class ConsumedError(message: String) : RemoteServerError(message)

    class AssetCannotBeDownloaded(message: String) : RemoteServerError(message)
}
