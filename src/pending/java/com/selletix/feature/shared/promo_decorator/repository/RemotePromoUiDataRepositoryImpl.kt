/*
 * Fetches promo UI items for a device from the promo API and turns each one into the promo model
 * subtype that matches its item type: banner, catfish or popup. A result other than ApiSuccess, or
 * a success whose data is null, yields an empty list, so this method returns no error to its
 * callers. Every subtype gets its product type through ProductTypeMapper, and popups also get a
 * popup kind resolved by name into the feature's own popup enum.
 */
package com.selletix.feature.shared.promo_decorator.repository

import com.selletix.feature.shared.promo_decorator.model.PromoUiDataModel
import com.selletix.network.mooncat.api.response.promo.PromoUiItemType
import com.selletix.network.mooncat.core.api.promo.PromoUiApiImpl
import com.selletix.feature.shared.promo_decorator.model.type.PromoPopupType as PopupType
import com.lordeLio.dto.purchase.mapper.ProductTypeMapper
import mapper.SessionConfigsSerializer
import apiresult.ApiSuccess

class RemotePromoUiDataRepositoryImpl(
    private val api: PromoUiApiImpl,
    sessionConfigsSerializer: SessionConfigsSerializer,
) {

    /**
     * Suspends on the API call; the returned list keeps the order and size of the server's list,
     * one model per item.
     */
    suspend fun getPromoUIDataModels(deviceId: String): List<PromoUiDataModel> {
        return when (val result = api.getPromoUiData(deviceId)) {
            is ApiSuccess -> {
                // A null data field on a successful response is treated the same as an empty
                // response.
                result.data?.map { source ->
                    when (source.itemType) {
                        PromoUiItemType.BANNER -> PromoUiDataModel.BannerPromoUiDataModel(
                            ProductTypeMapper.map(source.productType),
                            source.promoId,
                            source.promoType,
                            source.subscriptionId,
                            source.url,
                            source.landingPageUrl,
                            source.title,
                            source.text,
                            source.description,
                            source.closable,
                            source.redirectType,
                            source.redirectUrl,
                            source.startDate,
                            source.endDate,
                            source.promoCode,
                        )
                        PromoUiItemType.CATFISH -> PromoUiDataModel.CatfishPromoUiDataModel(
                            ProductTypeMapper.map(source.productType),
                            source.promoId,
                            source.promoType,
                            source.subscriptionId,
                            source.url,
                            source.landingPageUrl,
                            source.text,
                            source.title,
                            source.description,
                            source.closable,
                            source.redirectType,
                            source.redirectUrl,
                            source.tag,
                        )
                        PromoUiItemType.POPUP -> {
                            // The network popup type is matched to PopupType by constant name; a
                            // null type falls back to MAIN.
                            val popupType = source.popupType
                                ?.let {
                                    // A name that PopupType lacks makes valueOf throw
                                    // IllegalArgumentException, which runCatching catches so the
                                    // popup falls back to MAIN instead of failing the whole list.
                                    runCatching {
                                        PopupType.valueOf(it.name)
                                    }.getOrDefault(PopupType.MAIN)
                                }
                                ?: PopupType.MAIN
                            // For popups, the resolved popup kind is passed second, right after
                            // the mapped product type.
                            PromoUiDataModel.PopupPromoUiDataModel(
                                ProductTypeMapper.map(source.productType),
                                popupType,
                                source.promoId,
                                source.promoType,
                                source.subscriptionId,
                                source.url,
                                source.landingPageUrl,
                                source.title,
                                source.description,
                                source.title,
                                source.description,
                                source.text,
                                source.closable,
                                source.redirectType,
                                source.redirectUrl,
                                source.tag,
                            )
                        }
                    }
                } ?: emptyList()
            }
            else -> emptyList()
        }
    }
}
