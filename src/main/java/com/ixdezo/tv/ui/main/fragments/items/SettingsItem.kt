package com.ixdezo.tv.ui.main.fragments.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.kyivstar.tv.nonmarket.R

/**
 * The cards of the settings and profile screens. The click handlers dispatch on the ordinal, so
 * the order is fixed; a resource id of 0 leaves that part of the card empty.
 */
enum class SettingsItem(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val content: Int,
) {
    Subscription(0, R.string.settings_subscription, 0),
    PromoCodes(R.drawable.ic_gift_icon, R.string.menu_item_promo_title, 0),
    Login(0, R.string.settings_login, 0),
    Logout(R.drawable.ic_person_logout, R.string.settings_logout_title, 0),
    ChangePassword(0, R.string.change_auth_password_title, 0),
    MOBILE_VERSION(0, R.string.settings_version, R.string.settings_mobile_version),
    RestorePassword(0, R.string.forgot_password, 0),
    Tos(0, R.string.settings_general_tos, 0),
    Language(0, R.string.language, 0),
    SpeedTest(0, R.string.speed_test, 0),
    About(0, R.string.settings_general_about, 0),
    Version(0, R.string.settings_version, R.string.settings_mobile_version),
    ChangeProfile(0, R.string.profile_change, 0),
    Age21Verification(0, R.string.settings_age_21, 0);

    val titleRes: Int
        get() = title
}
