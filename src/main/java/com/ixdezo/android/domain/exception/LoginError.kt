/*
 * Sealed login failures; SubscriberHasMultiAccount and SubscriberHasNotTvPackage also keep a token
 * string next to the message.
 */
package com.ixdezo.android.domain.exception

sealed class LoginError(message: String) : Failure(message) {
    class InvalidCredentialsError(message: String) : LoginError(message)

    class SubscriberHasMultiAccount(val token: String, message: String) : LoginError(message) {
        /**
         * Replaces Throwable's default text, so this prints e.g. "SubscriberHasMultiAccount token
         * = abc" and leaves out the message.
         */
        override fun toString(): String = SubscriberHasMultiAccount::class.simpleName + " token = $token"
    }

    class TooManyRequests(message: String) : LoginError(message)

    class SubscriberDataTimeout(message: String) : LoginError(message)

    class SubscriberInactive(message: String) : LoginError(message)

    class SubscriberHasNotTvPackage(val token: String, message: String) : LoginError(message)
}
