/*
 * Holds a subscriber's UUID, type, user id and mail, all non-null strings.
 */
package com.ixdezo.android.domain.model.menu.support

data class Subscriber(
    val userUuid: String,
    val type: String,
    val userId: String,
    val mail: String,
)
