package tv.oneplusone.feature.banners.usecase

import cooldown.PromoCooldownStorage
import mapping.IndexedMapper
import promoconfig.PromoCooldownConfig

class PromoDisplayUseCase(
    val promoCooldownStorage: PromoCooldownStorage,
    val displayConfig: PromoCooldownConfig,
    val cooldownConfig: PromoCooldownConfig,
    val displayMapper: IndexedMapper
)
