/*
 * Maps a security-checking JSON object onto three flags by the snake_case keys in its Gson
 * annotations, with no defaults, so code that builds it must pass every flag; @Keep stops
 * shrinking from renaming the class or fields this reflective mapping relies on.
 */
package com.ixdezo.config.firebase.model.security

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class FeatureSecurityCheckingConfig(
    @JsonAlias2("is_enabled") val isEnabled: Boolean,
    @JsonAlias2("is_root_checking_enabled") val isRootCheckingEnabled: Boolean,
    @JsonAlias2("is_adb_checking_enabled") val isAdbCheckingEnabled: Boolean
) {
    override fun toString(): String {
        return "FeatureSecurityCheckingConfig(" +
            "isEnabled=$isEnabled, " +
            "isRootCheckingEnabled=$isRootCheckingEnabled, " +
            "isAdbCheckingEnabled=$isAdbCheckingEnabled" +
            ")"
    }
}
