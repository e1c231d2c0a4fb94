/*
 * Maps one remote entry pairing a package id with a priority; either may be null.
 */
package com.ixdezo.config.firebase.model.priority

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperPriorityPackageConfig(
    @SerializedName("id")
    val id: String?,
    @SerializedName("priority")
    val priority: Int?,
)
