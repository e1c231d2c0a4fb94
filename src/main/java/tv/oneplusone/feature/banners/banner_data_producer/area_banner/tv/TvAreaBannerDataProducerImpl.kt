/*
 * Turns an area banner type into AreaBannerData, either from local string resources or from a
 * remote promo model. createAreaBanner is the entry point: AUTH and AUTH_GB are built locally, and
 * every other type goes to createAreaBannerWithRemoteData. That method maps the type to a promo id
 * and lets retrieveRemoteData fetch the first banner promo for that id and a product type. It then
 * copies the promo's fields into the UI model, using empty strings for missing values. A null at
 * any of these steps yields a null banner.
 */
package tv.oneplusone.feature.banners.banner_data_producer.area_banner.tv

import app.banner2.AreaBannerSource
import com.selletix.feature.shared.promo_decorator.repository.PromoUiDataRepository as PromoRepository
import com.kyivstar.tv.nonmarket.R
import com.selletix.feature.shared.promo_decorator.model.PromoUiDataModel.BannerPromoUiDataModel
import com.selletix.feature.shared.promo_decorator.model.type.ProductType
import com.selletix.feature.shared.promo_decorator.model.type.PromoViewType
import com.selletix.feature.shared.promo_decorator.provider.PromoUiDataProvider
import app.storage3.ConfigProvider
import popcorn.toPopcornText as textOf
import tv.oneplusone.core.common.resources.PopcornImageSource
import tv.oneplusone.core.common.resources.PopcornText
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData
import tv.oneplusone.feature.banners.data.models.ui_banner_data.BannerImages
import tv.oneplusone.feature.banners.data.type.AreaBannerType
import resources.ResourceProvider

class TvAreaBannerDataProducerImpl(
    private val resourceProvider: ResourceProvider,
    promoRepository: PromoRepository,
    configProvider: ConfigProvider,
    private val promoProvider : PromoUiDataProvider,
) {

    suspend fun createAreaBannerWithRemoteData(bannerSource: AreaBannerSource): AreaBannerData? {

        // AUTH, CONNECT_BUNDLE, CONNECT_B2B and TRIAL share one id, so their requests differ only
        // in the product type chosen in retrieveRemoteData. AUTH reaches this table only when this
        // method is called directly, because createAreaBanner builds it locally.
        val promoId = when (bannerSource.bannerType) {
            AreaBannerType.AUTH -> "61278495e1540ac891dccb4e"
            AreaBannerType.AUTH_GB -> "64ad4a96e4b07101460517da"
            AreaBannerType.RESTORE -> "68428e5bfe14caaa4cefafb1"
            AreaBannerType.RESTORE_GB -> "fttbBlocked"
            AreaBannerType.BLOCKED -> "5d83916cae54539f12d901ed"
            // BLOCKED_GB and any unlisted type get no id, so this method returns null for them;
            // createAreaBanner with BLOCKED_GB therefore always yields null.
            AreaBannerType.BLOCKED_GB -> null
            AreaBannerType.CONNECT -> "673bafd60c54517e1f6f3e04"
            AreaBannerType.CONNECT_BUNDLE -> "61278495e1540ac891dccb4e"
            AreaBannerType.CONNECT_B2B -> "61278495e1540ac891dccb4e"
            AreaBannerType.TRIAL -> "61278495e1540ac891dccb4e"
            else -> null
        }

        // The elvis return stops on a null id, and after it promoId is smart-cast to String for
        // the fetch.
        promoId?: return null
        return retrieveRemoteData(promoId, bannerSource.bannerType)?.let {
            // the banner can be closed when the promo allows it or offers a second button
            val closable = (it.closable == true || !it.secondButtonTitle.isNullOrEmpty())
            // Images carry only a URL and colours only a hex code, so the other string in each
            // PopcornImageSource is empty and number is null.
            AreaBannerData(
                title = it.title.orEmpty().textOf(),
                description = it.description.orEmpty().textOf(),
                legalText = it.legalText.orEmpty().textOf(),
                bannerImages = BannerImages(
                    bgBannerImageUrl = PopcornImageSource(
                        url = it.backgroundUrl.orEmpty(),
                        hexCode = "",
                        number = null
                    ),

                    backDropImageUrl = PopcornImageSource(
                        url = it.backdropUrl.orEmpty(),
                        hexCode = "",
                        number = null
                    )
                ),
                actionButtonTitle = it.actionButtonTitle.orEmpty().textOf(),
                closeButtonTitle = it.secondButtonTitle.orEmpty().textOf(),
                backgroundColor = PopcornImageSource(url = "", hexCode = it.backgroundColor.orEmpty(), number = null),
                buttonColor = PopcornImageSource(url = "", hexCode = it.buttonColor.orEmpty(), number = null),
                textColor = PopcornImageSource(url = "", hexCode = it.textColor.orEmpty(), number = null),
                btnTextColor = PopcornImageSource(url = "", hexCode = it.btnTextColor.orEmpty(), number = null),
                isClosable = closable
            )
        }

    }

     /**
      * Only AUTH and AUTH_GB take the local path. All remaining branches, including else, pass the
      * same source to the remote method, so their results depend on its id table.
      */
     suspend fun createAreaBanner(bannerSource: AreaBannerSource): AreaBannerData? {
        when (bannerSource.bannerType)  {

            AreaBannerType.AUTH, AreaBannerType.AUTH_GB -> {
                // Texts are passed as resource ids through textOf, while the two image URLs are
                // resolved to strings now through resourceProvider. No colours or closability are
                // passed, so the model's defaults apply.
                return AreaBannerData(
                    title = R.string.auth_banner_title.textOf(),
                    description = R.string.auth_banner_description.textOf(),
                    legalText = R.string.empty_text.textOf(),
                    bannerImages = BannerImages(
                        bgBannerImageUrl = PopcornImageSource(
                            url = resourceProvider.getString(R.string.auth_banner_bg_image_url),
                            hexCode = "",
                            number = null
                        ),
                        backDropImageUrl = PopcornImageSource(
                            url = resourceProvider.getString(R.string.auth_banner_backdrop_image_url),
                            hexCode = "",
                            number = null
                        ),

                    ),
                    actionButtonTitle = R.string.auth_banner_accept_button_text_tv.textOf(),
                    closeButtonTitle = R.string.auth_banner_close_button_text.textOf()
                )
            }

            AreaBannerType.BLOCKED_GB -> {
                return createAreaBannerWithRemoteData(bannerSource)
            }
            AreaBannerType.RESTORE_GB -> {
                return createAreaBannerWithRemoteData(bannerSource)
            }
            AreaBannerType.BLOCKED -> {
                return createAreaBannerWithRemoteData(bannerSource)
            }
            AreaBannerType.RESTORE -> {
                return createAreaBannerWithRemoteData(bannerSource)
            }
            AreaBannerType.CONNECT -> {
                return createAreaBannerWithRemoteData(bannerSource)
            }
            AreaBannerType.CONNECT_BUNDLE -> {
                return createAreaBannerWithRemoteData(bannerSource)
            }
            AreaBannerType.TRIAL -> {
                return createAreaBannerWithRemoteData(bannerSource)
            }
            AreaBannerType.CONNECT_B2B -> {
               return createAreaBannerWithRemoteData(bannerSource)
            }
            else -> return createAreaBannerWithRemoteData(bannerSource)
        }
    }

    /**
     * Requests promos for the id with the BANNER view type and a product type picked from the
     * banner type, and keeps only the first result.
     */
    suspend fun retrieveRemoteData(id: String, bannerType: AreaBannerType) : BannerPromoUiDataModel?{
        val promoViewType = PromoViewType.BANNER
        // The product type does not always match the banner type's name: AUTH and RESTORE_GB ask
        // for RESTORE, while RESTORE and BLOCKED ask for CONNECT.
        val productType = when (bannerType) {
            AreaBannerType.AUTH -> ProductType.RESTORE
            AreaBannerType.AUTH_GB -> ProductType.CONNECT
            AreaBannerType.RESTORE -> ProductType.CONNECT
            AreaBannerType.RESTORE_GB -> ProductType.RESTORE
            AreaBannerType.BLOCKED -> ProductType.CONNECT
            AreaBannerType.BLOCKED_GB -> ProductType.CONNECT
            AreaBannerType.CONNECT -> ProductType.CONNECT
            AreaBannerType.CONNECT_BUNDLE -> ProductType.CONNECT_SUPERPOWER_PLUS_BUNDLE
            AreaBannerType.CONNECT_B2B -> ProductType.CONNECT_B2B
            AreaBannerType.TRIAL -> ProductType.CONNECT
            else -> ProductType.CONNECT
        }

        // A null or empty list gives null. A non-null first element must be a
        // BannerPromoUiDataModel, or the cast throws ClassCastException.
        return promoProvider.provideUIModelList(
            id,
            promoViewType,
            productType
        )?.firstOrNull() as BannerPromoUiDataModel?
    }
}
