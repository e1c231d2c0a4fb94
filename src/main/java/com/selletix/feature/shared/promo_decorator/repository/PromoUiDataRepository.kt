package com.selletix.feature.shared.promo_decorator.repository

import com.selletix.feature.shared.promo_decorator.model.PromoUiDataModel

/**
 * The promo banners, catfish banners and popups the server has for an app code.
 */
interface PromoUiDataRepository {
    suspend fun getPromoUIDataModels(externalAppCode: String): List<PromoUiDataModel>
}
