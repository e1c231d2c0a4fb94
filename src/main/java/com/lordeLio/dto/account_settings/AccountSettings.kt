/*
 * Holds account settings from JSON: the password requirements for purchases and for switching to
 * admin, plus the maximum profile count.
 */
package com.lordeLio.dto.account_settings

import com.fasterxml.jackson.annotation.JsonProperty

data class AccountSettings(
    @JsonProperty("requiredPasswordForPurchase") val requiredPasswordOnPurchase: Boolean,
    @JsonProperty("requiredPasswordForSwitchAdmin") val requiredPasswordOnSwitchAdmin: Boolean,
    @JsonProperty("maxProfileLimit") val maxProfileLimit: Int
)
