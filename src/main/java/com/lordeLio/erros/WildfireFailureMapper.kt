/*
 * Translates numeric error codes, taken from a JSON body or an HTTP status, into typed domain
 * Failures through a first-match table. DRM codes are handed to a factory. Login, promo-code,
 * purchase and OTP codes get their own error families, and the remaining codes fall to
 * RemoteServerError variants.
 */
package com.lordeLio.erros

import com.ixdezo.android.domain.exception.DrmWildfireErrorFactory
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.LoginError
import com.ixdezo.android.domain.exception.OtpError
import com.ixdezo.android.domain.exception.PromoCodeError
import com.ixdezo.android.domain.exception.PurchaseError
import com.ixdezo.android.domain.exception.RemoteServerError

object WildfireFailureMapper {
    /**
     * errorExtraField is read only for codes 371 and 381, where a token key is taken from it.
     */
    fun map(errorCode: Int, message: String?, errorExtraField: Map<String, Any>? = null): Failure {
        // A null message becomes an empty string, so every Failure built here gets non-null text.
        val message = message.orEmpty()
        return when (errorCode) {
            // DRM errors are built by their own factory
            169, 2000, 2001, 2002, 2003, 2004, 2005, 2006, 2007, 2008, 2009, 2010, 2011 ->
                DrmWildfireErrorFactory.createWildfireError(errorCode, message)
            376, 357 -> RemoteServerError.PlayerAccountBlockedError(message)
            197 -> LoginError.SubscriberDataTimeout(message)
            366 -> LoginError.SubscriberInactive(message)
            // When the body has no token key, the token is an empty string. For example,
            // {"code":371} gives token "".
            371 -> LoginError.SubscriberHasNotTvPackage(
                token = errorExtraField?.get("token") as String? ?: "",
                message = message
            )
            381 -> LoginError.SubscriberHasMultiAccount(
                token = errorExtraField?.get("token") as String? ?: "",
                message = message
            )
            405 -> RemoteServerError.PlayerPurchaseFirstError(message)
            198 -> RemoteServerError.AssetCannotBeDownloaded(message)
            406 -> RemoteServerError.PlayerNotEnoughMoney(message)
            335 -> RemoteServerError.PlayerStreamLimitReachedForHouseholdError(message)
            451 -> RemoteServerError.PlayerGeoBlockedError(message)
            322 -> RemoteServerError.UserCreateSubscriberExceededLimitError(message)
            // A 403 code, whether it comes from the body or the HTTP status, becomes
            // SessionExpired, which mapWildfireErrors may then hand to its onSessionExpired
            // callback.
            403 -> RemoteServerError.SessionExpired(message)
            400 -> RemoteServerError.QrCodeProblem(message)
            401, 111 -> LoginError.InvalidCredentialsError(message)
            302 -> RemoteServerError.UserIncorrectPinCodeError(message)
            310 -> RemoteServerError.SignUpEmailDuplicateError(message)
            346 -> RemoteServerError.UserEmailInvalidError(message)
            1006 -> PromoCodeError.Inactive(message)
            1003 -> PromoCodeError.Expired(message)
            1001 -> PromoCodeError.AlreadyUsed(message)
            1010 -> PromoCodeError.AlreadyActivated(message)
            1002 -> PromoCodeError.Invalid(message)
            1007 -> PromoCodeError.CoolDown(message)
            1008 -> PromoCodeError.Forbidden(message)
            384 -> RemoteServerError.PlayerRestrictedContentError(message)
            126 -> PurchaseError.TariffNotPayed(message)
            160 -> RemoteServerError.SignUpInvalidInputError(message)
            134 -> RemoteServerError.UserPasswordLengthError(message)
            138 -> RemoteServerError.UserSimilarPasswordsError(message)
            386 -> RemoteServerError.AdBannerNotFound(message)
            // These OTP errors take no message, so the server text is dropped.
            4043 -> OtpError.ExceededSmsCount()
            4044 -> OtpError.ExceededSmsTime()
            501 -> OtpError.CpiFailureError()
            502 -> OtpError.CpiRejectError()
            504 -> OtpError.IllegalMsisdnFormatError()
            // Because when takes the first match, the codes listed above win over the range branch
            // below. A code matched by neither becomes UnknownServerError with an empty message.
            429 -> LoginError.TooManyRequests(message)
            in RemoteServerErrorCode.HTTP_SERVER_ERROR_RANGE -> RemoteServerError.ServerError500(message)
            else -> RemoteServerError.UnknownServerError("")
        }
    }
}
