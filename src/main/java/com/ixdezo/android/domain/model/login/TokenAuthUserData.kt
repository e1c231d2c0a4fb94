/*
 * Pairs a phone number with a Token for token-based authentication.
 */
package com.ixdezo.android.domain.model.login

data class TokenAuthUserData(
    val phoneNumber: String,
    val token: Token
)
