/*
 * Wraps an OTP value, held as a String rather than a number.
 */
package com.ixdezo.android.domain.model.login

data class Otp(
    val number: String
)
