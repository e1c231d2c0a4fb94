package tv.oneplusone.feature.banners.usecase

import tv.oneplusone.feature.banners.data_store.PromoElementDataStoreImpl as PromoCooldownStorage
import mapping.IndexedMapper
import promoconfig.PromoCooldownConfig

class PromoDisplayUseCase(
    val promoCooldownStorage: PromoCooldownStorage,
    val displayConfig: PromoCooldownConfig,
    val cooldownConfig: PromoCooldownConfig,
    val displayMapper: IndexedMapper
)
