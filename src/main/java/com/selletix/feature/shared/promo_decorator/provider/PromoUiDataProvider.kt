/*
 * Serves promo UI models for an app code by reading a per-code local cache while the time check
 * reports it valid, and otherwise fetching remotely, storing the result and recording the fetch
 * time. Callers ask for one display kind and product type. The full list is then filtered by
 * product type and by the model class mapped from the view type. Popups are narrowed further by
 * popup type.
 */
package com.selletix.feature.shared.promo_decorator.provider

import com.selletix.feature.shared.promo_decorator.model.PromoUiDataModel
import com.selletix.feature.shared.promo_decorator.model.PromoUiDataModel.BannerPromoUiDataModel
import com.selletix.feature.shared.promo_decorator.model.PromoUiDataModel.CatfishPromoUiDataModel
import com.selletix.feature.shared.promo_decorator.model.PromoUiDataModel.PopupPromoUiDataModel
import com.selletix.feature.shared.promo_decorator.model.type.ProductType
import com.selletix.presentation.sharing.promo.api.model.PromoPopupType
import com.selletix.feature.shared.promo_decorator.model.type.PromoViewType
import com.selletix.feature.shared.promo_decorator.model.type.PromoViewType.BANNER
import com.selletix.feature.shared.promo_decorator.model.type.PromoViewType.CATFISH
import com.selletix.feature.shared.promo_decorator.model.type.PromoViewType.POPUP
import com.selletix.feature.shared.promo_decorator.repository.PromoUiDataRepository
import nk.TimeCacheAvailabilityDeterminant
import rk.PromoLocalRepository

class PromoUiDataProvider(
  private val remoteRepository: PromoUiDataRepository,
  private val localRepository: PromoLocalRepository,
  private val timeCacheAvailability: TimeCacheAvailabilityDeterminant
) {

  /**
   * @param externalAppCode external app code
   */
  suspend fun getPromoUIData(externalAppCode: String): List<PromoUiDataModel> {
    // A missing or empty cached entry falls through to ifEmpty and triggers a remote fetch; an
    // empty result from the uncached branch causes a second remote fetch.
    return when (timeCacheAvailability.isCached()) {
      true -> localRepository.cache[externalAppCode] ?: emptyList()
      false -> getRemoteDataAndUpdateLocal(externalAppCode)
    }.ifEmpty { getRemoteDataAndUpdateLocal(externalAppCode) }
  }

  private suspend fun getRemoteDataAndUpdateLocal(externalAppCode: String): List<PromoUiDataModel> {
    return remoteRepository.getPromoUIDataModels(externalAppCode).also { remoteData ->
      localRepository.cache[externalAppCode] = remoteData
      // The timestamp is recorded after the list is stored, so the next isCached call can judge
      // the new entry's age.
      timeCacheAvailability.onTimestampUpdate(System.currentTimeMillis())
    }
  }

  /**
   * @param externalAppCode external app code
   */
  suspend fun providePopupUIModelList(
    externalAppCode: String,
    promoPopupType: PromoPopupType,
    productType: ProductType
  ) = provideUIModelList(externalAppCode, POPUP, productType).filter {
    // The cast holds because filtering with POPUP keeps only PopupPromoUiDataModel instances.
    with(it as PopupPromoUiDataModel) {
      this.promoPopupType == promoPopupType
    }
  }

  /**
   * @param externalAppCode external app code
   */
  suspend fun provideUIModelList(
    externalAppCode: String,
    promoViewType: PromoViewType,
    productType: ProductType
  ): List<PromoUiDataModel> {
    val allModels = getPromoUIData(externalAppCode)
    // For example, CATFISH keeps only CatfishPromoUiDataModel items whose productType matches.
    val uiClass: Class<out PromoUiDataModel> = when (promoViewType) {
      BANNER -> BannerPromoUiDataModel::class.java
      CATFISH -> CatfishPromoUiDataModel::class.java
      POPUP -> PopupPromoUiDataModel::class.java
    }
    val modelList = allModels.filter { it.productType == productType && uiClass.isInstance(it) }
    return modelList
  }

}
