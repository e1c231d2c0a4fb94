/*
 * Turns the first popup promo model from PromoUiDataProvider into a PromoPopupPreview. The
 * request's placement, popup type and product type are passed to the provider unchanged. Text
 * fields become popcorn text, and each image or colour becomes a PopcornImageSource. The result is
 * null when there is no model to show.
 */
package com.selletix.presentation.sharing.promo.api.producer

import com.selletix.feature.shared.promo_decorator.model.PromoUiDataModel
import com.selletix.feature.shared.promo_decorator.provider.PromoUiDataProvider
import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview
import popcorn.toPopcornText
import tv.oneplusone.core.common.resources.PopcornImageSource
import dependency.PromoPopupUiDataDependency
import request.PromoPopupRequest
import producer.PromoPopupUiDataProducer

class PromoPopupUiDataProducerImpl(
    private val promoUiDataProvider: PromoUiDataProvider,
    dependency: PromoPopupUiDataDependency
) : PromoPopupUiDataProducer {

    override suspend fun producePopupData(request: PromoPopupRequest): PromoPopupPreview? {
        // Only the first model in the list is used. A null list, an empty list or a null first
        // element all produce null, which then leads to the null return.
        val promoModel =
            promoUiDataProvider
                .providePopupUIModelList(
                    placement = request.placement,
                    modelType = request.popupType,
                    productType = request.productType
                )?.firstOrNull() as PromoUiDataModel.PopupPromoUiDataModel?

        return if (promoModel != null) {
            // Every text field turns null into an empty string before conversion, so a partly
            // filled model still yields a complete preview.
            PromoPopupPreview(
                title = promoModel.title.orEmpty().toPopcornText(),
                description = promoModel.description.orEmpty().toPopcornText(),
                legalText = promoModel.legalText.orEmpty().toPopcornText(),

                mainButtonTitle = promoModel.mainButtonTitle.orEmpty().toPopcornText(),
                secondaryButtonTitle = promoModel.secondButtonTitle.orEmpty().toPopcornText(),

                popupImage = PopcornImageSource(
                    url = promoModel.bannerImage.orEmpty(),
                    hex = "",
                    null
                ),

                popupBgColor = PopcornImageSource(
                    url = "",
                    hex = promoModel.popupBgColor.orEmpty(),
                    null
                ),

                popupBgImage = PopcornImageSource(
                    url = promoModel.popupBgImage.orEmpty(),
                    hex = "",
                    null
                ),

                textColor = PopcornImageSource(
                    url = "",
                    hex = promoModel.textColor.orEmpty(),
                    null
                ),

                mainButtonBgColor = PopcornImageSource(
                    url = "",
                    hex = promoModel.mainButtonColor.orEmpty(),
                    null
                ),

                mainButtonTextColor = PopcornImageSource(
                    url = "",
                    hex = promoModel.mainButtonTextColor.orEmpty(),
                    null
                ),

                secondaryButtonBgColor = PopcornImageSource(
                    url = "",
                    hex = promoModel.secondButtonColor.orEmpty(),
                    null
                ),

                secondaryButtonTextColor = PopcornImageSource(
                    url = "",
                    hex = promoModel.secondButtonTextColor.orEmpty(),
                    null
                ),

                isDismissable = promoModel.closable == true
            )
        } else {
            // Callers get null instead of a preview with empty fields when the provider has no
            // popup model for the request.
            null
        }
    }
}
