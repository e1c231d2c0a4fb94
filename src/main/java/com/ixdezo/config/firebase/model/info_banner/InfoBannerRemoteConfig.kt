/*
 * Models one remotely configured info banner for Gson, the alias b_2 binding each property to its
 * JSON key. Every parameter has a default, so a no-arg constructor exists and keys absent from the
 * JSON keep their defaults. Nested classes group colors, show and close behavior, and optional
 * audience targeting.
 */
package com.ixdezo.config.firebase.model.info_banner

import androidx.annotation.Keep
import com.ixdezo.config.firebase.model.catfish.TimePeriodRemoteConfigParam
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class InfoBannerRemoteConfig(
    @b_2("id")
    val id: String = "",

    @b_2("version")
    val version: Int = 1,

    @b_2("screen")
    val screen: String = "",

    @b_2("translations")
    val translations: Map<String, String> = emptyMap(),

    @b_2("position")
    val position: Int? = null,

    @b_2("ui")
    val uiConfig: UIConfig = UIConfig(),

    @b_2("behavior")
    val behaviorConfig: BehaviorConfig = BehaviorConfig(),

    @b_2("business")
    val businessConfig: BusinessConfig? = null
) {
    @Keep
    data class UIConfig(
        @b_2("background")
        val background: BackgroundUIConfig = BackgroundUIConfig(),
        @b_2("textColor")
        val textColor: String = "#FFFFFF",
        @b_2("closeButtonTint")
        val closeButtonTint: String? = null
    )

    /**
     * Both gradient ends default to white, so an unset background is flat white.
     */
    @Keep
    data class BackgroundUIConfig(
        @b_2("gradientStartColor")
        val gradientStartColor: String = "#FFFFFF",
        @b_2("gradientEndColor")
        val gradientEndColor: String = "#FFFFFF"
    )

    /**
     * Defaults leave a banner disabled and not closable until the config says otherwise.
     */
    @Keep
    data class BehaviorConfig(
        @b_2("isEnabled")
        val isEnabled: Boolean = false,

        @b_2("isClosable")
        val isClosable: Boolean = false,

        @b_2("maxCloseCount")
        val maxCloseCount: Int? = null,

        @b_2("showCooldown")
        val showCooldown: TimePeriodRemoteConfigParam? = null
    )

    /**
     * Here null leaves a criterion unset, which differs from false or an empty list.
     */
    @Keep
    data class BusinessConfig(
        @b_2("isAuth")
        val isAuth: Boolean? = null,

        @b_2("profileType")
        val profileType: List<ProfileType>? = null,

        @b_2("userType")
        val userType: List<UserType>? = null
    )

    /**
     * Gson matches these by the capitalized JSON strings, not the constant names.
     */
    @Keep
    enum class ProfileType {
        @b_2("Adult")
        ADULT,

        @b_2("Child")
        CHILD,

        @b_2("Admin")
        ADMIN
    }

    @Keep
    enum class UserType {
        @b_2("fttb")
        FTTB,

        @b_2("otp")
        OTP
    }
}
