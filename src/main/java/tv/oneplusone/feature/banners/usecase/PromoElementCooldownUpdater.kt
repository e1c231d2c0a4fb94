/*
 * Records a user dismissal of a promo element and pushes its hidden-until time forward.
 * updateCooldown resolves the order type and picks a cooldown config from Remote Config JSON for
 * catfish and area banners, or a fixed default for popups. It then reads the stored dismiss count
 * and writes back the incremented count with a new expiry.
 */
package tv.oneplusone.feature.banners.usecase

import promoconfig.PromoCooldownConfig as PromoCooldownConfigSource
import app.remoteconfig.types.PromoCooldownAltMapTypeToken
import app.remoteconfig.types.PromoCooldownMapTypeToken
import com.ixdezo.android.domain.model.banner.promoBanner.PromoCooldownState
import com.ixdezo.config.firebase.model.promo.PromoElementCooldownConfig
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType as PromoTypeConfig
import java.util.Calendar
import com.google.gson.Gson as JsonSerializer
import app.storage3.ConfigProvider
import tv.oneplusone.core.common.resources.unitCount
import tv.oneplusone.feature.banners.data.type.BannerType
import tv.oneplusone.feature.banners.data_store.PromoElementDataStoreImpl

/**
 * Tracks user dismiss counts and computes the next `hiddenUntil` timestamp
 * for individual promo banners.
 *
 * Cooldown configuration is read from Remote Config.
 */
class PromoElementCooldownUpdater(
    private val store: PromoElementDataStoreImpl,
    private val catfishCooldownConfigs: PromoCooldownConfigSource,
    private val areaCooldownConfigs: PromoCooldownConfigSource,
    configProvider: ConfigProvider
) {

    /**
     * Call when the user dismisses a promo banner.
     */
    suspend fun updateCooldown(
        promoOrderId: String,
        orderTypeName: String,
        bannerType: BannerType
    ) {
        // Matching is case-insensitive, and an unknown type name ends the call without touching
        // stored state. The enum's own typeName is used afterwards, so stored keys don't depend on
        // the caller's casing.
        val orderType = PromoTypeConfig.entries.firstOrNull { it.typeName.equals(orderTypeName, true) } ?: return
        val typeName = orderType.typeName

        val cooldownConfig = when (bannerType) {
            BannerType.CATFISH -> {
                val rawString = catfishCooldownConfigs.part1.remoteConfig
                    .getValue("android_promo_catfish_cooldown_config", String::class)
                // Malformed JSON or a failed cast yields null here instead of throwing, which
                // falls through to the DEFAULT config below.
                val deserialized = runCatching {
                    @Suppress("UNCHECKED_CAST")
                    JsonSerializer().fromJson(rawString, PromoCooldownAltMapTypeToken().type) as Map<String, Any>?
                }.getOrNull()

                val configs = deserialized?.let { catfishCooldownConfigs.mapper.getCooldownConfigs(it) }
                    ?: PromoElementCooldownConfig.DEFAULT

                // An order type missing from the period map falls back to PROMO_DEFAULT_COOLDOWN.
                configs.periodMap[typeName] ?: PromoElementCooldownConfig.PROMO_DEFAULT_COOLDOWN
            }

            BannerType.AREA_BANNER -> {
                val rawString = areaCooldownConfigs.part1.remoteConfig
                    .getValue("android_promo_banner_cooldown_config", String::class)

                // This branch parses the same way as the catfish branch, but it uses the
                // area-banner key with its own type token and mapper.
                val deserialized = runCatching {
                    @Suppress("UNCHECKED_CAST")
                    JsonSerializer().fromJson(rawString, PromoCooldownMapTypeToken().type) as Map<String, Any>?
                }.getOrNull()

                val configs = deserialized?.let { areaCooldownConfigs.mapper.getCooldownConfigs(it) }
                    ?: PromoElementCooldownConfig.DEFAULT

                configs.periodMap[typeName] ?: PromoElementCooldownConfig.PROMO_DEFAULT_COOLDOWN
            }

            BannerType.POPUP -> PromoElementCooldownConfig.PROMO_DEFAULT_COOLDOWN
        }

        val state = store.getState(promoOrderId, typeName, bannerType)
        val currentCount = state.dismissCount + 1
        // For example, with showCooldown.dismissCount 3 and a stored count of 1, the new count 2
        // gets the showCooldown period. The third dismissal and every later one switch to
        // redisplayRule.
        val cooldown = if (currentCount >= cooldownConfig.showCooldown.dismissCount) {
            cooldownConfig.redisplayRule
        } else {
            cooldownConfig.showCooldown.cooldown
        }

        // The expiry is measured from now, not from the previous hiddenUntil, with unitCount
        // mapping the configured time unit to a Calendar field.
        val calendar = Calendar.getInstance().apply {
            add(cooldown.timeUnit.unitCount(), cooldown.amount.toInt())
        }
        store.saveState(
            promoOrderId,
            typeName,
            PromoCooldownState(currentCount, calendar.timeInMillis),
            bannerType
        )
    }
}
