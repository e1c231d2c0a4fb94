/*
 * Converts order responses from the purchase API into domain AvailableOrder objects, one for each
 * response and in the same order. map reads each response field, fills defaults for missing
 * values, and hands nested parts (prices, promotion campaign, end date, thank-you page, purchase
 * tiers, card info, upsell offers) to private helpers. mapPrice and mapPurchaseTier are reused
 * inside the campaign and upsell helpers, so those nested prices and tiers are converted the same
 * way as the top-level ones. The only state is the deviceType given at construction, and it is
 * read only when choosing a promotion's banner URL.
 */
package com.lordeLio.dto.purchase.mapper

import android.os.Build
import android.text.Html
import com.lordeLio.dto.purchase.OrderResponse
import com.lordeLio.dto.purchase.PackageCardDisplayInfoResponse
import com.lordeLio.dto.purchase.Promotion
import com.lordeLio.dto.purchase.PurchaseTierDisplayTextResponse
import com.lordeLio.dto.purchase.PurchaseTierResponse
import com.lordeLio.dto.purchase.ThankYouPageEntity
import com.lordeLio.dto.purchase.UpsellOfferResponse
import com.ixdezo.android.domain.model.menu.UpsellOffer
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Campaign
import com.ixdezo.android.domain.model.menu.service.EndDate
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.PackageCardDisplayInfo
import com.ixdezo.android.domain.model.menu.service.PaymentSystem
import com.ixdezo.android.domain.model.menu.service.Price
import com.ixdezo.android.domain.model.menu.service.ProductGroupType
import com.ixdezo.android.domain.model.menu.service.PurchaseTier
import com.ixdezo.android.domain.model.menu.service.PurchaseTierDisplayText
import com.ixdezo.android.domain.model.menu.service.ThankYouPage
import com.ixdezo.android.domain.model.menu.service.VodStatistics
import com.ixdezo.android.domain.model.types.DeviceType
import tv.oneplusone.core.model.purchase.ProductType

/**
 * The deviceType is fixed for the mapper's lifetime, so one instance always yields banner URLs for
 * a single screen class.
 */
class OrderMapper(
    private val deviceType: DeviceType
) {
    /**
     * An empty input gives an empty list; every response becomes exactly one AvailableOrder, and
     * none are filtered out.
     */
    fun map(orders: List<OrderResponse>): List<AvailableOrder> {
        return orders.map { order ->
            val productType = order.productTypeEnum
            val id = order.productId
            // Only the short description has its HTML markup removed; a null desc becomes an empty
            // string, and fullDesc is passed through unchanged.
            val description = order.desc?.stripHtml().orEmpty()
            val fullDescription = order.fullDesc.orEmpty()
            val name = order.displayName.orEmpty()
            val image = order.image.orEmpty()
            val subLineContent = order.subline.orEmpty()
            // A missing notEnoughMoneyToBuy flag counts as false, so status then depends on
            // isPurchased alone.
            val status = mapStatus(order.isPurchased, order.notEnoughMoneyToBuy ?: false)
            val statistic = mapVodStatistic(order.vodStatistics)
            val price = mapPrice(order.price)
            val purchased = order.isPurchased
            val quality = order.videoQualityEnum
            val paymentSystem = mapPaymentSystem(order.paymentSystem)
            val legalInfo = order.legalInfo.orEmpty()
            // shortline wins whenever it is non-null, even if it is empty; miniCardDesc is used
            // only when shortline is null.
            val miniCardDesc = order.shortline ?: order.miniCardDesc.orEmpty()
            val upaPromo = order.isUpaPromo ?: false
            val productGroupType = mapProductGroupType(order.productIconType)
            // A missing duration becomes 0, paired with the "UNDEFINE" unit below when that is
            // also absent.
            val productDuration = order.productDuration?.toLong() ?: 0L
            val durationUnit = order.durationUnit ?: "UNDEFINE"
            val packageDetails = order.packageDetails.orEmpty()
            val byPromoCode = order.byPromoCode
            val ctaButtonText = order.ctaButtonText
            val ctaButtonSublineText = order.ctaButtonSublineText
            val campaign = mapCampaign(order.promotion)
            // The end date depends on the product type; see mapEndDate for which types get one.
            val endDate = mapEndDate(order, productType)
            val thankYouPageEntity = mapThankYouPage(order.thankYouPage)
            // -1 stands for a missing access-right value.
            val b2bAccessRight = order.b2bAccessRight ?: -1
            val isGracePeriodActive = mapGracePeriod(order)
            val graceEndDate = order.graceEndDate
            val graceActive = order.graceActive
            val purchasedButNotPayed = order.purchasedButNotPayed
            val thankYouPageType = order.thankYouPageTypeEnum
            // A null status becomes an empty string, which mapSubscriptionStatus maps to NONE.
            val subscriptionStatus = mapSubscriptionStatus(order.subscriptionStatus.orEmpty())
            val purchaseTier = mapPurchaseTier(order.purchaseTier)
            val packageCardDisplayInfo = mapPackageCardDisplayInfo(order.packageCardDisplayInfoResponse)
            val isDisplayPrioritize = order.isDisplayPrioritized ?: false
            val upsellOffers = mapUpsellOffers(order.upsellOffers)
            // Unlike miniCardDesc, this keeps the raw shortline, so it stays null when the
            // response has none.
            val lastBoughtPackagesShortline = order.shortline
            AvailableOrder(
                productId = id,
                desc = description,
                fullDesc = fullDescription,
                displayName = name,
                durationUnit = durationUnit,
                image = image,
                subline = subLineContent,
                status = status,
                subscriptionStatus = subscriptionStatus,
                purchaseTier = purchaseTier,
                packageCardDisplayInfo = packageCardDisplayInfo,
                vodStatistics = statistic,
                price = price,
                isOrderPurchased = purchased,
                productType = productType,
                videoQuality = quality,
                paymentSystem = paymentSystem,
                legalInfo = legalInfo,
                miniCardDesc = miniCardDesc,
                isUpaPromo = upaPromo,
                productGroupType = productGroupType,
                duration = productDuration,
                packageDetails = packageDetails,
                byPromoCode = byPromoCode,
                btnText = ctaButtonText,
                btnSubline = ctaButtonSublineText,
                campaign = campaign,
                endDate = endDate,
                thankYouPage = thankYouPageEntity,
                b2bAccessRight = b2bAccessRight,
                graceEndDate = graceEndDate,
                gracePeriod = isGracePeriodActive,
                graceActive = graceActive,
                purchasedButNotPayed = purchasedButNotPayed,
                thankYouPageType = thankYouPageType,
                hasPriority = isDisplayPrioritize,
                upsellOffers = upsellOffers,
                shortline = lastBoughtPackagesShortline
            )
        }
    }

    /**
     * An explicit graceActive decides the grace period; only when it is null does a present
     * graceEndDate count as active. The result is then ANDed with isPurchased. For example,
     * graceActive null, graceEndDate set and purchased gives true; the same with not purchased
     * gives false.
     */
    private fun mapGracePeriod(order: OrderResponse) = (order.graceActive ?: (order.graceEndDate != null)).and(order.isPurchased)

    /**
     * Picks the promotion banner that matches the configured device type.
     */
    private fun mapBannerUrl(promotion: Promotion): String =
        when (deviceType) {
            DeviceType.MOBILE -> promotion.bannerList.mobileBanner.orEmpty()
            DeviceType.TABLET -> promotion.bannerList.tabletBanner.orEmpty()
            // Both TV device types share the big-screen banner; any other device type gets an
            // empty URL.
            DeviceType.ANDROID_TV, DeviceType.TV -> promotion.bannerList.bigScreenBanner.orEmpty()
            else -> ""
        }

    /**
     * A null promotion yields no campaign. A missing promotion price becomes Price.EMPTY through
     * mapPrice, not null.
     */
    private fun mapCampaign(promotion: Promotion?): Campaign? =
        promotion?.run {
            Campaign(
                id = campaignId,
                price = mapPrice(price),
                destinationPrice = destinationOfferPriceDescription,
                miniCardOfferText = miniCardOfferText,
                bannerUrl = mapBannerUrl(this),
                promoDetails = description
            )
        }

    /**
     * Only SVOD products can get an end date; every other type returns null. Because run is
     * inline, the returns inside it exit mapEndDate itself.
     */
    private fun mapEndDate(order: OrderResponse, productType: ProductType): EndDate? = order.endDate.run {
        when (productType) {
            // An SVOD order with a null or zero endDate also gets no end date.
            ProductType.SVOD -> if (this == null || this == 0L) return null
            else -> return null
        }
        // A missing cancellation date marks the subscription as active. Active orders always get
        // EndDate(true, endDate). A cancelled order gets EndDate(false, endDate), unless its
        // endDate equals FAR_FUTURE_DATE, in which case it gets null.
        val isActive = order.cancelationDate == null
        if (!isActive && this == FAR_FUTURE_DATE) return@run null
        EndDate(isActive, this)
    }

    /**
     * Matching is exact and case-sensitive; null or any unlisted string maps to NONE.
     */
    private fun mapPaymentSystem(paymentSystem: String?): PaymentSystem =
        when (paymentSystem) {
            "KS_PAYMENT_SYSTEM" -> PaymentSystem.KS_PAYMENT_SYSTEM
            "UPA" -> PaymentSystem.UPA
            "SOCIAL" -> PaymentSystem.SOCIAL
            else -> PaymentSystem.NONE
        }

    /**
     * A null price becomes Price.EMPTY; otherwise the amount is converted with toInt() and the
     * currency is copied.
     */
    private fun mapPrice(price: com.lordeLio.dto.purchase.Price?): Price =
        price?.run {
            Price(amount.toInt(), currency)
        } ?: Price.EMPTY

    /**
     * Lack of funds takes precedence: isPurchased true with notEnoughMoneyToBuy true gives
     * EXPIRED. Purchased with enough money gives PURCHASED. Everything else is AVAILABLE.
     */
    private fun mapStatus(isPurchased: Boolean, notEnoughMoneyToBuy: Boolean): Order.Status =
        when {
            notEnoughMoneyToBuy -> Order.Status.EXPIRED
            isPurchased && !notEnoughMoneyToBuy -> Order.Status.PURCHASED
            else -> Order.Status.AVAILABLE
        }

    /**
     * A null entity gives no thank-you page; only the text under the button is defaulted to empty.
     */
    private fun mapThankYouPage(orderThankYouPage: ThankYouPageEntity?): ThankYouPage? =
        orderThankYouPage?.run {
            ThankYouPage(
                headline = headline,
                description = description,
                textUnderButton = textUnderCTAButton.orEmpty()
            )
        }

    /**
     * The statistics are required here and copied field by field into the domain type.
     */
    private fun mapVodStatistic(vodStatistics: com.lordeLio.dto.VodStatistics) =
        with(vodStatistics) {
            VodStatistics(seriesCount, episodesCount, liveChannelsCount, moviesCount)
        }

    /**
     * Null, unknown and "REGULAR" all map to REGULAR, so an unrecognised icon type is shown as a
     * regular product.
     */
    private fun mapProductGroupType(productIconType: String?) =
        when (productIconType) {
            "MY_PACKAGES" -> ProductGroupType.MY_PACKAGES
            "SPECIAL_OFFER" -> ProductGroupType.SPECIAL_OFFER
            "REGULAR" -> ProductGroupType.REGULAR
            "ADDITIONAL" -> ProductGroupType.ADDITIONAL
            "LOYALTY" -> ProductGroupType.LOYALTY
            else -> ProductGroupType.REGULAR
        }

    /**
     * valueOf needs an exact, case-sensitive constant name and throws for anything else, including
     * an empty string; runCatching turns that failure into NONE.
     */
    private fun mapSubscriptionStatus(subscriptionStatus: String) = runCatching { Order.SubscriptionStatus.valueOf(subscriptionStatus) }
        .getOrDefault(Order.SubscriptionStatus.NONE)

    /**
     * Shared by map and mapUpsellOffers. Each of the four display texts is null when its response,
     * or that response's displayText, is missing.
     */
    private fun mapPurchaseTier(purchaseTierResponse: PurchaseTierResponse?): PurchaseTier? =
        purchaseTierResponse?.let { purchaseTierResponse ->
            PurchaseTier(
                name = purchaseTierResponse.name.orEmpty(),
                quality = purchaseTierResponse.quality.mapPurchaseTierDisplayText(),
                catchUp = purchaseTierResponse.catchUp.mapPurchaseTierDisplayText(),
                limits = purchaseTierResponse.limits.mapPurchaseTierDisplayText(),
                ads = purchaseTierResponse.ads.mapPurchaseTierDisplayText()
            )
        }

    /**
     * Wraps displayText in the domain type only when both the receiver and its text are non-null.
     */
    private fun PurchaseTierDisplayTextResponse?.mapPurchaseTierDisplayText(): PurchaseTierDisplayText? =
        this?.displayText?.let(::PurchaseTierDisplayText)

    /**
     * A null response gives null; the two counts are copied as they are.
     */
    private fun mapPackageCardDisplayInfo(responseInfo: PackageCardDisplayInfoResponse?): PackageCardDisplayInfo? =
        responseInfo?.let { info ->
            PackageCardDisplayInfo(
                tvChannels = info.tvChannels,
                moviesAndSeries = info.moviesAndSeries
            )
        }

    /**
     * A null list gives an empty list. Offers whose bundleProductId is null, empty or
     * whitespace-only are dropped, so ids null, "  " and "abc" yield a single offer.
     */
    private fun mapUpsellOffers(upsellOffers: List<UpsellOfferResponse>?): List<UpsellOffer> =
        upsellOffers?.mapNotNull { response ->
            val bundleProductId = response.bundleProductId?.takeUnless { it.isBlank() } ?: return@mapNotNull null

            UpsellOffer(
                bundleProductId = bundleProductId,
                name = response.name.orEmpty(),
                description = response.description.orEmpty(),
                price = mapPrice(response.price),
                tier = mapPurchaseTier(response.tier),
                packageCardDisplayInfo = mapPackageCardDisplayInfo(response.packageCardDisplayInfo)
            )
        } ?: emptyList()

    /**
     * Html.fromHtml parses markup into styled text, and toString keeps only the plain characters
     * with entities decoded. The flagged overload needs API 24 (N); older devices use the
     * deprecated single-argument form.
     */
    @Suppress("MagicNumber")
    private fun String.stripHtml() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this).toString()
    }

    companion object {
        /**
         * Compared with order.endDate in mapEndDate, where it marks cancelled orders that get no
         * EndDate.
         */
        private const val FAR_FUTURE_DATE = 253_402_128_000_000L
    }
}
