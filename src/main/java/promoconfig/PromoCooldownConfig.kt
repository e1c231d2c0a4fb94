/*
 * Pairs a remote config facade with the promo settings reader, and has no behaviour.
 */
package promoconfig

import com.ixdezo.config.firebase.module.RemoteConfigFacade as FirebaseConfigManager
import promoreader.PromoSettingsReader

class PromoCooldownConfig(
    val part1: FirebaseConfigManager,
    val mapper: PromoSettingsReader
)
