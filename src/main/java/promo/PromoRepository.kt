package promo

import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.selletix.feature.shared.promo_decorator.model.PromoUiDataModel
import com.selletix.feature.shared.promo_decorator.model.type.ProductType
import com.selletix.feature.shared.promo_decorator.provider.PromoUiDataProvider
import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview
import com.selletix.presentation.sharing.promo.api.model.PromoPopupType
import app.util.ListUtils
import order.OrderInteractor
import tv.oneplusone.core.common.resources.PopcornImageSource

/**
 * The promo popups the server has for a product, read through the promo decorator's provider and
 * turned into the preview the popup screens draw.
 */
class PromoRepository(private val promoUiDataProvider: PromoUiDataProvider) : OrderInteractor {

    /** The payment dialog's promo lookup: the popup for the product, [isPlusBundle] as the connect flag. */
    override suspend fun getPromoPopupPreview(productId: String, promoOrderType: PromoOrderType, isPlusBundle: Boolean): PromoPopupPreview? =
        getPromoPopup(productId, promoOrderType, isPlusBundle)

    /**
     * The first popup the server has for [productId] and the order type, or null when it has none.
     * [isConnect] picks the popups shown when the product is connected rather than on its details.
     */
    suspend fun getPromoPopup(productId: String, orderType: PromoOrderType, isConnect: Boolean): PromoPopupPreview? {
        // Order types the popups have no type for (NONE, the B2B and state-2 variants) get none.
        val popupType = PromoPopupType.values().firstOrNull { it.name == orderType.name } ?: return null
        val productType = if (isConnect) ProductType.CONNECT else ProductType.DETAILS
        val model = promoUiDataProvider
            .providePopupUIModelList(productId, popupType, productType)
            .firstOrNull() as PromoUiDataModel.PopupPromoUiDataModel? ?: return null
        return PromoPopupPreview(
            title = ListUtils.textOf(model.title.orEmpty()),
            description = ListUtils.textOf(model.description.orEmpty()),
            textColor = PopcornImageSource("", model.textColor.orEmpty(), null),
            bannerImages = PopcornImageSource(model.imageUrl.orEmpty(), "", null),
            mainButtonTitle = ListUtils.textOf(model.mainButtonTitle.orEmpty()),
            detailsLinkTitle = model.secondButtonTitle?.let(ListUtils::textOf),
            popupBgColor = PopcornImageSource("", model.popupBgColor.orEmpty(), null),
            popupBgImage = PopcornImageSource(model.popupBgImage.orEmpty(), "", null),
            mainButtonColor = PopcornImageSource("", model.mainButtonColor.orEmpty(), null),
            mainButtonTextColor = PopcornImageSource("", model.mainButtonTextColor.orEmpty(), null),
            secondaryButtonColor = model.secondButtonColor?.let { PopcornImageSource("", it, null) },
            secondaryButtonTextColor = model.secondButtonTextColor?.let { PopcornImageSource("", it, null) },
            footnote = model.legalText?.let(ListUtils::textOf),
            enabled = true,
        )
    }
}
