/*
 * Sealed password-change failures: three stateless variants, each passing its required message
 * straight to Failure.
 */
package com.ixdezo.android.domain.exception

sealed class ChangePasswordError(message: String) : Failure(message) {
    class AuthPasswordBadCredentials(message: String) : ChangePasswordError(message)

    class AuthPasswordIsSame(message: String) : ChangePasswordError(message)

    class AuthPasswordWrongSize(message: String) : ChangePasswordError(message)
}
