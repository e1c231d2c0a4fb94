/*
 * Gathers the start page, animation and trailer-autoplay settings, the locale language, a local
 * IPv4 address, the form factor and RAM figures. It then sends these values, together with the
 * user ID, to the analytics properties manager as a single map of strings. The values are read one
 * after another within a single invoke call, and each is turned into a string before it is sent.
 */
package com.ixdezo.tv.usecase

import analytics2.AnalyticsLogger
import android.app.ActivityManager
import android.content.Context
import animationsetting.AnimationEnabled
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl
import com.ixdezo.tv.ui.settings.preferences.startpage.StartPagePreferences
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
import app.device3.DeviceEnvironment
import app.locale.BaseLocaleStore
import startpage.StartPageLandingPage as StartPageLanding
import startpage.StartPageLiveChannels
import toggle.EnabledToggle
import java.net.Inet4Address
import java.net.NetworkInterface

class UpdateAllFirebaseUserPropertiesUseCase(
    private val analytics: AnalyticsLogger,
    private val startPagePreference: StartPagePreferences,
    private val animationPreference: AnimationSettingPreferencesImpl,
    private val trailerPreference: AutoPlayTrailerPreferences,
    private val localeProvider: BaseLocaleStore,
    private val deviceInfo: DeviceEnvironment,
    private val contextProvider: DeviceEnvironment
) {

    suspend operator fun invoke(userId: String) {
        // Збираємо налаштування
        val startPage = startPagePreference.getStartPage()
        // Only the AnimationEnabled result counts as enabled, and any other result gives false;
        // the trailer flag works the same way with EnabledToggle.
        val isAnimationEnabled = animationPreference.handle() is AnimationEnabled
        val isTrailerAutoPlay = trailerPreference.getCurrentValue() is EnabledToggle
        val language = localeProvider.loadLocale().language
        
        // Отримуємо IP адресу
        val myIp = try {
            // Flattens every interface's addresses and keeps the first non-loopback IPv4 one; if
            // none is found or anything throws, the literal string "null" is sent.
            NetworkInterface.getNetworkInterfaces()
                .toList()
                .flatMap { it.inetAddresses.asSequence().toList() }
                .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
                ?.hostAddress ?: "null"
        } catch (e: Exception) {
            e.printStackTrace()
            "null"
        }

        // Отримуємо інформацію про пристрій
        val formFactor = deviceInfo.getFormFactor().value
        // context!! throws NullPointerException when no context is present; dividing by 1048576
        // truncates to whole MiB, e.g. 4294967296 bytes gives 4096.
        val totalRam = (contextProvider.context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).let {
            val memInfo = ActivityManager.MemoryInfo()
            it.getMemoryInfo(memInfo)
            memInfo.totalMem / (1024 * 1024)
        }
        val availableRam = (contextProvider.context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).let {
            val memInfo = ActivityManager.MemoryInfo()
            it.getMemoryInfo(memInfo)
            // availMem is truncated the same way, e.g. 1610612736 bytes gives 1536.
            memInfo.availMem / (1024 * 1024)
        }

        val properties = mapOf(
            "subscriber_id" to userId,
            "start_page" to when(startPage) {
                StartPageLanding -> "M_LANDING_PAGE"
                StartPageLiveChannels -> "LIVE_CHANNELS"
            },
            "animationsEnabled" to isAnimationEnabled.toString(),
            "playTrailersAuto" to isTrailerAutoPlay.toString(),
            "language" to language,
            "my_ip" to myIp,
            "form_factor" to formFactor,
            "device_ram_total_mb" to totalRam.toString(),
            "device_ram_available_mb" to availableRam.toString()
        )

        // All nine keys go out in a single call.
        analytics.analyticsPropertiesManager.setUserProperties(properties)
    }
}
