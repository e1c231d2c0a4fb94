/*
 * Pairs a user name with a password; only the password is mutable.
 */
package com.ixdezo.android.domain.model.login

data class AuthData(val userName: String, var password: String)
