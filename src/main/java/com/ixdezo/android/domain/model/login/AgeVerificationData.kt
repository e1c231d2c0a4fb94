/*
 * Holds a verified age as text, an admin flag and a user id.
 */
package com.ixdezo.android.domain.model.login

data class AgeVerificationData(
    val verifiedAge: String,
    val isAdmin: Boolean,
    val userId: String
)
