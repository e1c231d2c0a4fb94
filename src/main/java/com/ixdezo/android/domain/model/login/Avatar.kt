/*
 * Wraps the single URL string of an avatar.
 */
package com.ixdezo.android.domain.model.login

data class Avatar(
    val url: String
)
