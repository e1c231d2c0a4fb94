package promoreader

import app.misc.PromoBannerCooldownConfig
import app.misc.PromoElementShowingCooldown
import com.ixdezo.config.firebase.model.promo.PromoElementCooldownConfig
import com.ixdezo.config.firebase.model.promo.PromoElementCooldownRemoteConfig
import mapper.PromoCatfishBannerLockedUpPeriodMapper

/**
 * Reads the promo cooldown settings that Remote Config sends (promo type name to its raw cooldown
 * entry) into the cooldown config the banners use, with the time periods read by [periodMapper].
 * This is the work of the merged `SourceCache.toCooldownConfig` (its type 6, built over the same
 * period mapper).
 */
class PromoSettingsReader(
    val periodMapper: PromoCatfishBannerLockedUpPeriodMapper
) {

    /**
     * The values are the entries Gson parsed through `PromoCooldownMapTypeToken`. An empty map gives
     * a config with no entries; a single incomplete entry makes the whole config the default.
     */
    fun getCooldownConfigs(settings: Map<String, Any>): PromoElementCooldownConfig {
        val cooldowns = settings.mapValues { entry ->
            val value = entry.value as PromoElementCooldownRemoteConfig
            val showCooldown = value.showCooldownRemoteConfig
            val cooldown = showCooldown?.cooldown
            val redisplayRule = value.redisplayRuleRemoteConfig
            if (showCooldown == null || cooldown == null || redisplayRule == null) {
                return PromoElementCooldownConfig.DEFAULT
            }
            PromoBannerCooldownConfig(
                PromoElementShowingCooldown(periodMapper.map(cooldown), showCooldown.dismissCount),
                periodMapper.map(redisplayRule)
            )
        }
        return PromoElementCooldownConfig(cooldowns)
    }
}
