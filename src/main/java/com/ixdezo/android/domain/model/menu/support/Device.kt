/*
 * Holds the identifying details of a device; the model may be null.
 */
package com.ixdezo.android.domain.model.menu.support

data class Device(
    val deviceId: String,
    val manufacturer: String,
    val model: String?,
    val locale: String
)
