package promo

import screens.SettingsTarget

/**
 * What a banner button asks for once mapped.
 */
class BannerRequest {
    var target: SettingsTarget = SettingsTarget.DEFAULT
}
