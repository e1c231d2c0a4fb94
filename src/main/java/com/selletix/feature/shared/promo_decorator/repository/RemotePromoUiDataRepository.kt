package com.selletix.feature.shared.promo_decorator.repository

import com.ixdezo.android.domain.model.types.DeviceType
import com.selletix.feature.shared.promo_decorator.model.PromoUiDataModel
import com.selletix.network.mooncat.api.response.promo.PromoProductType
import com.selletix.network.mooncat.api.response.promo.PromoUiItemResponse
import com.selletix.network.mooncat.api.response.promo.PromoUiItemType
import com.selletix.presentation.sharing.promo.api.model.PromoPopupType
import promo.PromoProductMapper
import promoapi.PromoUiApi
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * The promo items of the promo API for an app code, each turned into the model of its item type.
 * A failed or unsuccessful request gives an empty list, as does a successful one without a body.
 */
class RemotePromoUiDataRepository(private val api: PromoUiApi) : PromoUiDataRepository {

    override suspend fun getPromoUIDataModels(externalAppCode: String): List<PromoUiDataModel> {
        val items = try {
            val response = api.getPromoUiData(externalAppCode, DeviceType.ANDROID_TV.name, getLocale())
            if (response.isSuccessful) response.body().orEmpty() else emptyList()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            emptyList()
        }
        // An item whose type is missing or unknown is left out.
        return items.mapNotNull { it.toModel() }
    }

    private fun PromoUiItemResponse.toModel(): PromoUiDataModel? {
        val type = itemType?.let { name -> PromoUiItemType.values().firstOrNull { it.name == name } } ?: return null
        // A missing or unknown product type becomes CONNECT, as the product mapper does.
        val product = PromoProductMapper.toProductType(
            productType?.let { name -> PromoProductType.values().firstOrNull { it.name == name } })
        return when (type) {
            PromoUiItemType.BANNER -> PromoUiDataModel.BannerPromoUiDataModel(
                product, title, description, legalText, actionButtonTitle, secondButtonTitle, buttonColor,
                textColor, btnTextColor, closable, backgroundColor, backgroundUrl, mobileBackgroundUrl,
                tabletBackgroundUrl, backdropUrl)
            PromoUiItemType.CATFISH -> PromoUiDataModel.CatfishPromoUiDataModel(
                product, title, description, legalText, actionButtonTitle, secondButtonTitle, textColor,
                buttonColor, btnTextColor, closable, backgroundColor, backgroundUrl, imageUrl)
            PromoUiItemType.POPUP -> PromoUiDataModel.PopupPromoUiDataModel(
                product,
                // A missing or unknown popup type falls back to MAIN.
                popupType?.let { name -> PromoPopupType.values().firstOrNull { it.name == name } } ?: PromoPopupType.MAIN,
                title, description, legalText, mainButtonTitle, secondButtonTitle, mainButtonColor,
                mainButtonTextColor, secondButtonColor, secondButtonTextColor, textColor, closable, popupBgColor,
                popupBgImage, imageUrl)
        }
    }

    // The promo API's locale of the device language: Ukrainian and Russian, anything else en_US.
    private fun getLocale(): String = when (Locale.getDefault().language) {
        "uk" -> "uk_UA"
        "ru" -> "ru_RU"
        else -> "en_US"
    }
}
