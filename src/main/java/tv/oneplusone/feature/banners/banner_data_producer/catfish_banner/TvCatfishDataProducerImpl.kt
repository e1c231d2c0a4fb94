/*
 * Builds catfish banner UI data for a CatfishBannerType from promo decorator content. The type's
 * ordinal picks both a product id and a product type; when both exist, the decorator provider is
 * asked for CATFISH models and the first one is turned into CatfishBannerData. Every missing text,
 * URL or color becomes an empty string, and a type that maps to no id or no product type yields
 * null.
 */
package tv.oneplusone.feature.banners.banner_data_producer.catfish_banner

import com.selletix.feature.shared.promo_decorator.model.PromoUiDataModel
import com.selletix.feature.shared.promo_decorator.model.type.ProductType
import com.selletix.feature.shared.promo_decorator.model.type.PromoViewType
import com.selletix.feature.shared.promo_decorator.provider.PromoUiDataProvider
import app.storage3.ConfigProvider
import extras.ExtraDependency
import popcorn.toPopcornText
import tv.oneplusone.core.common.resources.PopcornImageSource
import tv.oneplusone.feature.banners.data.models.ui_banner_data.BannerImages
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData
import tv.oneplusone.feature.banners.data.type.CatfishBannerType

class TvCatfishDataProducerImpl(
    configProvider: ConfigProvider,
    private val promoDecoratorProvider: PromoUiDataProvider,
    extra: ExtraDependency,
) {
    suspend fun createPromoCatfishWithRemoteData(
        catfishBannerType: CatfishBannerType
    ): CatfishBannerData? {

        // A null here, from an unmapped type or an empty decorator result, ends the call with
        // null, so callers must treat null as no banner to show.
        val promoDecoratedData = extractDataFromDecorator(catfishBannerType) ?: return null

        // The second button title is used twice: as the close button label and, when non-empty, as
        // the sign that details are available; a null or empty title gives an empty close label
        // and isDetailsAvailable false.
        val secondButton = promoDecoratedData.secondButtonTitle
        return promoDecoratedData.let {
            // Images carry only a URL and colors carry only a color string, each wrapped in
            // PopcornImageSource with the other part left empty; closable counts only an explicit
            // true, so null becomes false.
            CatfishBannerData(
                title = it.title.orEmpty().toPopcornText(),
                description = it.description.orEmpty().toPopcornText(),
                legalText = it.legalText.orEmpty().toPopcornText(),
                actionButtonTitle = it.actionButtonTitle.orEmpty().toPopcornText(),
                closeButtonTitle = secondButton.orEmpty().toPopcornText(),
                bannerImages = BannerImages(
                    PopcornImageSource(it.backgroundUrl.orEmpty(), "", null),
                    accentImage = PopcornImageSource(it.imageUrl.orEmpty(), "", null),
                ),
                backgroundColor = PopcornImageSource("", it.backgroundColor.orEmpty(), null),
                buttonColor = PopcornImageSource("", it.buttonColor.orEmpty(), null),
                textColor = PopcornImageSource("", it.textColor.orEmpty(), null),
                btnTextColor = PopcornImageSource("", it.btnTextColor.orEmpty(), null),
                isClosable = it.closable == true,
                isDetailsAvailable = !secondButton.isNullOrEmpty()
            )
        }
    }

    /**
     * Returns the first catfish model for the type's product, or null when the type has no product
     * type, has no product id, or the provider returns null or an empty list.
     */
    private suspend fun extractDataFromDecorator(catfishBannerType: CatfishBannerType): PromoUiDataModel.CatfishPromoUiDataModel? {

        val productId = catfishBannerType.productId()

        // product type chosen by the CatfishBannerType ordinal
        val productType = when (catfishBannerType.ordinal) {
            // Ordinal 11 and anything above 12 fall to else; ordinal 10 gets CONNECT here but has
            // no product id, so it still yields null.
            0, 1, 4, 6, 8, 10 -> ProductType.CONNECT

            2 -> ProductType.CONNECT_SUPERPOWER_PLUS_BUNDLE
            3, 12 -> ProductType.RESTORE

            5, 7, 9 -> ProductType.DETAILS

            else -> null
        }

        return if (productType == null || productId == null) {
            null
        } else {
            // Only the first element of the returned list is used, cast to the catfish model type.
            promoDecoratorProvider.provideUIModelList(productId, PromoViewType.CATFISH, productType)
                ?.firstOrNull() as PromoUiDataModel.CatfishPromoUiDataModel?
        }
    }

    // product id chosen by the CatfishBannerType ordinal
    private fun CatfishBannerType.productId(): String? = when (ordinal) {
        0 -> "5d83916cae54539f12d901ed"

        // Ordinals 1, 2 and 3 request the same product and differ only in the product type chosen
        // in extractDataFromDecorator, for example CONNECT, the plus bundle or RESTORE.
        1, 2, 3 -> "61278495e1540ac891dccb4e"

        4, 5 -> "64ad4a96e4b07101460517da"

        6, 7 -> "673bafd60c54517e1f6f3e04"
        8, 9 -> "68428e5bfe14caaa4cefafb1"
        12 -> "fttbBlocked"
        else -> null
    }
}
