package com.ixdezo.android.domain.model.login

/** The sign-in token a QR login hands over, wrapped as Otp wraps its code. */
data class Token(
    val data: String
)
