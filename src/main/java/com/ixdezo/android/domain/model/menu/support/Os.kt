/*
 * Pairs an operating system name with an Android version, both as strings.
 */
package com.ixdezo.android.domain.model.menu.support

data class Os(
    val system: String,
    val androidVersion: String
)
