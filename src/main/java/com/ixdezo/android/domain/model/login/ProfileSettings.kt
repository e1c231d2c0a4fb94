/*
 * Two mutable password-prompt flags, plus a fixed maximum count of additional accounts.
 */
package com.ixdezo.android.domain.model.login

data class ProfileSettings(
    var requestPasswordOnPurchase: Boolean,
    var requestPasswordOnSwitchToAdmin: Boolean,
    val maxAdditionalAccounts: Int
)
