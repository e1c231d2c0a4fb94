/*
 * Holds one purchasable product or order that Jackson fills from JSON; every property is mutable
 * and has a default, so a missing key leaves an empty string, zero, false, null or an empty
 * placeholder instead of failing. Some JSON keys map onto differently named properties:
 * lDisplayName or displayName feed displayName, and productPaymentSystem also feeds paymentSystem.
 * The computed properties below turn the raw strings into domain enums on each read. The enum
 * getters fall back to a fixed default when the string is null or not a constant name, so reading
 * them never throws. The companion holds raw string values and date sentinels.
 */
package com.lordeLio.dto.purchase

import androidx.annotation.Keep
import com.lordeLio.dto.VodStatistics
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.ixdezo.android.domain.model.menu.service.DurationUnit
import com.ixdezo.android.domain.model.menu.service.PaymentSystem
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import com.ixdezo.android.domain.model.menu.service.VideoQuality
import tv.oneplusone.core.model.purchase.ProductType

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@Keep
open class OrderResponse(
    @JsonProperty("productId") var productId: String = "",
    @JsonProperty("subline") var subline: String? = "",
    @JsonProperty("desc") var desc: String? = "",
    @JsonProperty("fullDesc") var fullDesc: String? = "",
    @JsonProperty("lDisplayName")
    @JsonAlias("displayName") var displayName: String? = "",
    @JsonProperty("productName") var productName: String? = "",
    @JsonProperty("price") var price: Price = Price.EMPTY,
    @JsonProperty("image") var image: String? = "",
    @JsonProperty("productDuration") var productDuration: Int? = 0,
    @JsonProperty("durationUnit") var durationUnit: String? = "",
    @JsonProperty("vodStatistics") var vodStatistics: VodStatistics = VodStatistics(),
    @JsonProperty("isPurchased") var isPurchased: Boolean = false,
    @JsonProperty("byPromoCode") var byPromoCode: Boolean = false,
    @JsonProperty("cancelationDate") var cancelationDate: Long? = null,
    @JsonProperty("endDate") var endDate: Long? = 0,
    @JsonProperty("startDate") var startDate: Long = 0,
    @JsonProperty("relatedProducts") var relatedProducts: List<RelatedProduct>? = listOf(),
    @JsonProperty("productType") var productType: String? = "",
    @JsonProperty("paymentSystem")
    @JsonAlias("paymentSystem", "productPaymentSystem") var paymentSystem: String? = "",
    @JsonProperty("videoQuality") var videoQuality: String? = "",
    @JsonProperty("legalInfo") var legalInfo: String? = "",
    @JsonProperty("miniCardDescription") var miniCardDesc: String? = "",
    @JsonProperty("isUpaPromo") var isUpaPromo: Boolean? = false,
    @JsonProperty("isUpaDefault") var isUpaDefault: Boolean? = false,
    @JsonProperty("unsubscribeAllow") var unsubscribeAllow: Boolean? = false,
    @JsonProperty("notEnoughMoneyToBuy") var notEnoughMoneyToBuy: Boolean? = false,
    @JsonProperty("productIconType") var productIconType: String? = null,
    @JsonProperty("lCtaButtonText") var ctaButtonText: String? = null,
    @JsonProperty("lCtaButtonSublineText") var ctaButtonSublineText: String? = null,
    @JsonProperty("shortline") var shortline: String? = null,
    @JsonProperty("promotion") var promotion: Promotion? = null,
    @JsonProperty("packageDetails") var packageDetails: String? = null,
    @JsonProperty("thankYouPage") var thankYouPage: ThankYouPageEntity? = null,
    @JsonProperty("b2bAccessRight") var b2bAccessRight: Int? = null,
    @JsonProperty("spGraceActive") var graceActive: Boolean? = null,
    @JsonProperty("gracePeriodEndDate") var graceEndDate: Long? = null,
    @JsonProperty("purchasedButNotPayed") var purchasedButNotPayed: Boolean = false,
    @JsonProperty("thankYouPageType") var thankYouPageType: String? = "",
    @JsonProperty("subscriptionStatus") var subscriptionStatus: String? = "",
    @JsonProperty("tier") var purchaseTier: PurchaseTierResponse? = null,
    @JsonProperty("packageCardDisplayInfo") var packageCardDisplayInfoResponse: PackageCardDisplayInfoResponse? = null,
    @JsonProperty("isDisplayPrioritized") var isDisplayPrioritized: Boolean? = null,
    @JsonProperty("upsellOffers") var upsellOffers: List<UpsellOfferResponse>? = listOf(),
) {

    // Recomputed on every read. valueOf needs the exact, case-sensitive constant name, so a null
    // durationUnit (the !! throws) or any other unmatched string ends in the catch and yields
    // UNDEFINE.
    val durationUnitEnum: DurationUnit
        get() {
            return try {
                DurationUnit.valueOf(this.durationUnit!!)
            } catch (e: Throwable) {
                DurationUnit.UNDEFINE
            }
        }

    // Uses the same try/catch fallback. A null, empty or unknown payment system reads as NONE.
    val paymentSystemEnum: PaymentSystem
        get() {
            return try {
                PaymentSystem.valueOf(this.paymentSystem!!)
            } catch (e: Throwable) {
                PaymentSystem.NONE
            }
        }

    // Builds a new domain Price on every read, from the nested price's amount converted with toInt
    // and its currency. When the JSON has no price, the Price.EMPTY default feeds it.
    val domainPrice: com.ixdezo.android.domain.model.menu.service.Price
        get() = com.ixdezo.android.domain.model.menu.service.Price(
            price.amount.toInt(),
            price.currency,
        )

    // An absent or unknown productType reads as SVOD, which makes it look the same as a real SVOD
    // product. Compare the raw productType with the PRODUCT_TYPE_ constants when that difference
    // matters.
    val productTypeEnum: ProductType
        get() {
            return try {
                ProductType.valueOf(this.productType!!)
            } catch (e: Throwable) {
                ProductType.SVOD
            }
        }

    // Matches by name rather than calling valueOf. A null, the default empty string or an unknown
    // value reaches the elvis without throwing and gives SUPERPOWER_DEFAULT.
    val thankYouPageTypeEnum: ThankYouPageType
        get() = ThankYouPageType.entries.firstOrNull {
            it.name == thankYouPageType
        } ?: ThankYouPageType.SUPERPOWER_DEFAULT

    // A missing or unknown videoQuality reads as HD.
    val videoQualityEnum: VideoQuality
        get() {
            return try {
                VideoQuality.valueOf(this.videoQuality!!)
            } catch (e: Throwable) {
                VideoQuality.HD
            }
        }

    // The string constants give the raw values behind the string-typed fields, so callers can
    // compare against them directly rather than through the enum getters.
    companion object {
        /**
         * Equals the default of startDate and endDate, so a date missing from the JSON reads as
         * this value.
         */
        const val UNDEFINED_DATE = 0L // --> 1970-01-01
        const val WITHOUT_END_DATE = 253402128000000L // --> 9999-12-30T00:00:00Z in milliseconds
        const val PAYMENT_SYSTEM_UPA = "UPA"
        const val PAYMENT_SYSTEM_KS = "KS_PAYMENT_SYSTEM"
        const val PAYMENT_SYSTEM_SOCIAL = "SOCIAL"
        const val PRODUCT_TYPE_SVOD = "SVOD"
        const val PRODUCT_TYPE_TVOD = "TVOD"
        const val PRODUCT_TYPE_AVOD = "AVOD"
        const val PRODUCT_TYPE_EST = "EST"
        const val PRODUCT_TYPE_FREE = "FREE"
        const val PRODUCT_ITEM_TYPE_REGULAR = "REGULAR"
        const val PRODUCT_ITEM_TYPE_ADDITIONAL = "ADDITIONAL"
        const val PRODUCT_ITEM_TYPE_LOYALTY = "LOYALTY"
        const val PRODUCT_ITEM_TYPE_SPECIAL_OFFER = "SPECIAL_OFFER"
        const val PRODUCT_ITEM_TYPE_MY_PACKAGES = "MY_PACKAGES"
    }
}
