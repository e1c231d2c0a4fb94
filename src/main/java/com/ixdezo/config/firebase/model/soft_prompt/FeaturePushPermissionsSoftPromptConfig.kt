/*
 * Holds push-permission soft prompt settings that Gson maps from the named JSON keys; every field
 * is nullable.
 */
package com.ixdezo.config.firebase.model.soft_prompt

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class FeaturePushPermissionsSoftPromptConfig(
    @b_2("enabled") val enabled: Boolean? = false,
    @b_2("prompt_cooldown_days") val cooldownDays: List<Int>? = null,
    @b_2("prompt_cooldown_opens") val cooldownOpens: List<Int>? = null,
    @b_2("cutoff_install_time") val newUserCutoffTimestamp: Long? = DEFAULT_NEW_USER_CUTOFF_TIMESTAMP
) {
    companion object {

        /**
         * Fallback install-time cutoff, used when the constructor gets no cutoff value.
         */
        private const val DEFAULT_NEW_USER_CUTOFF_TIMESTAMP = 1733184000000
    }
}
