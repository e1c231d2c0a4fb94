/*
 * Converts account settings read from JSON into the domain ProfileSettings and copies each of the
 * three values across unchanged.
 */
package com.lordeLio.dto.account_settings.mapper

import com.lordeLio.dto.account_settings.AccountSettings
import com.ixdezo.android.domain.model.login.ProfileSettings

import mapper.SingleMapper

class ProfileSettingsMapper : SingleMapper<AccountSettings, ProfileSettings> {

    override fun mapSingle(source: AccountSettings): ProfileSettings {
        // maxProfileLimit goes straight into maxAdditionalAccounts with no offset, so a limit of 4
        // maps to 4.
        return ProfileSettings(
            requestPasswordOnPurchase = source.requiredPasswordOnPurchase,
            requestPasswordOnSwitchToAdmin = source.requiredPasswordOnSwitchAdmin,
            maxAdditionalAccounts = source.maxProfileLimit
        )
    }
}
