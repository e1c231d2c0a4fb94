/*
 * Sealed promo-code failures: seven variants, each holding only a required message, so a when over
 * PromoCodeError is exhaustive once all seven are listed.
 */
package com.ixdezo.android.domain.exception

sealed class PromoCodeError(message: String) : Failure(message) {
    class Invalid(message: String) : PromoCodeError(message)
    class Inactive(message: String) : PromoCodeError(message)
    class Expired(message: String) : PromoCodeError(message)
    class AlreadyUsed(message: String) : PromoCodeError(message)
    class AlreadyActivated(message: String) : PromoCodeError(message)
    class Forbidden(message: String) : PromoCodeError(message)
    class CoolDown(message: String) : PromoCodeError(message)
}
