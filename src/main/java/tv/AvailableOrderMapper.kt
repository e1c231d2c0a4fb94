/*
 * Converts a domain AvailableOrder into the AvailableOrderUi model in one expression, copying
 * plain fields directly and sending prices, video quality, payment system, product group,
 * thank-you page data and its type through imported converter extensions. Nullable nested values
 * such as the end date, campaign, thank-you page and subscription status are mapped inside let, so
 * a null domain value stays null in the UI model. Some values are reshaped rather than copied: the
 * purchase tier becomes a flat list of non-blank display texts in the order quality, catch-up,
 * limits, ads, and the package card info is split into tvChannels and moviesAndSeries. Only the
 * first upsell offer is kept, and an empty upsellOffers list yields a null upsellOffer.
 */
package tv

import com.selletix.presentation.tv.packages.api.model.field.CampaignUi
import com.selletix.presentation.tv.packages.api.model.field.EndDateUi
import com.selletix.presentation.tv.packages.api.model.field.PackageCardDisplayInfoUi
import com.selletix.presentation.tv.packages.api.model.field.PurchaseTierDisplayTextUi
import com.selletix.presentation.tv.packages.api.model.field.PurchaseTierUi
import com.selletix.presentation.tv.packages.api.model.field.UpsellOfferUi
import com.selletix.presentation.tv.packages.api.model.field.VodStatisticsUi
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.api.model.order.OrderSubscriptionStatusUi
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Order
import mapping.toPaymentSystemUi
import mapping.toProductGroupTypeUi
import mapping.toThankYouPageTypeUi
import mapping.toVideoQualityUi
import pricing.toPriceUi
import thankyou.toThankYouPageUi

/**
 * Map [AvailableOrder] domain model to [AvailableOrderUi] UI model.
 */
fun AvailableOrder.toAvailableOrderUi(): AvailableOrderUi =
    AvailableOrderUi(
        productId = productId,
        desc = desc,
        fullDesc = fullDesc,
        subline = subline,
        displayName = displayName,
        duration = duration,
        durationUnit = durationUnit,
        image = image,
        endDate = endDate?.let { EndDateUi(it.isRecurring, it.time) },
        price = price.toPriceUi(),
        campaign = campaign?.let { campaign ->
            CampaignUi(
                id = campaign.id,
                price = campaign.price.toPriceUi(),
                destinationPrice = campaign.destinationPrice,
                miniCardOfferText = campaign.miniCardOfferText,
                bannerUrl = campaign.bannerUrl,
                promoDetails = campaign.promoDetails,
            )
        },
        packageDetails = packageDetails,
        status = status.toOrderStatusUi(),
        vodStatistics = VodStatisticsUi(
            seriesCount = vodStatistics.seriesCount,
            episodesCount = vodStatistics.episodesCount,
            liveChannelCount = vodStatistics.liveChannelCount,
            movieCount = vodStatistics.movieCount,
        ),
        productType = productType.toProductTypeUi(),
        isOrderPurchased = isOrderPurchased,
        videoQuality = videoQuality.toVideoQualityUi(),
        paymentSystem = paymentSystem.toPaymentSystemUi(),
        legalInfo = legalInfo,
        miniCardDesc = miniCardDesc,
        byPromoCode = byPromoCode,
        btnText = btnText,
        btnSubline = btnSubline,
        productGroupType = productGroupType.toProductGroupTypeUi(),
        isUpaPromo = isUpaPromo,
        thankYouPage = thankYouPage?.let { thankYouPage ->
            thankYouPage.toThankYouPageUi()
        },
        b2bAccessRight = b2bAccessRight,
        subscriptionStatus = subscriptionStatus?.let { status ->
            when (status) {
                // The when is used as a value and lists every constant with no else branch, so
                // adding a constant to Order.SubscriptionStatus stops this from compiling until a
                // matching branch is added here.
                Order.SubscriptionStatus.ACTIVE -> OrderSubscriptionStatusUi.ACTIVE
                // Each domain constant maps to the UI constant of the same name, FREEZED included,
                // so the spelling must match the UI enum exactly.
                Order.SubscriptionStatus.FREEZED -> OrderSubscriptionStatusUi.FREEZED
                // A null subscriptionStatus never reaches these branches, because the surrounding
                // let is skipped and the UI field is set to null instead.
                Order.SubscriptionStatus.EXPIRED -> OrderSubscriptionStatusUi.EXPIRED
                // TERMINATED and EXPIRED stay separate values in the UI model rather than being
                // merged into one.
                Order.SubscriptionStatus.TERMINATED -> OrderSubscriptionStatusUi.TERMINATED
                // TEMPORARY_ACTIVE is passed through as its own value, not folded into ACTIVE, so
                // a UI check for ACTIVE alone will not match it.
                Order.SubscriptionStatus.TEMPORARY_ACTIVE -> OrderSubscriptionStatusUi.TEMPORARY_ACTIVE
                // NONE is distinct from null: a domain NONE yields the non-null UI constant NONE,
                // whereas a missing domain status yields a null subscriptionStatus, so the UI
                // model can carry both cases.
                Order.SubscriptionStatus.NONE -> OrderSubscriptionStatusUi.NONE
            }
        },
        graceEndDate = graceEndDate,
        gracePeriod = gracePeriod,
        graceActive = graceActive,
        purchasedButNotPayed = purchasedButNotPayed,
        thankYouPageType = thankYouPageType.toThankYouPageTypeUi(),
        hasPriority = hasPriority,
        // Missing tier entries are skipped, blank texts are dropped
        tierDisplayTexts = purchaseTier?.let { tier ->
            listOfNotNull(tier.quality, tier.catchUp, tier.limits, tier.ads)
                .map { it.displayText }
                .filter { it.isNotBlank() }
        } ?: emptyList(),
        tvChannels = packageCardDisplayInfo?.tvChannels,
        moviesAndSeries = packageCardDisplayInfo?.moviesAndSeries,
        shortline = shortline,
        upsellOffer = upsellOffers.firstOrNull()?.let { offer ->
            UpsellOfferUi(
                bundleProductId = offer.bundleProductId,
                name = offer.name,
                description = offer.description,
                price = offer.price.toPriceUi(),
                tier = offer.tier?.let { tier ->
                    PurchaseTierUi(
                        name = tier.name,
                        quality = tier.quality?.let { PurchaseTierDisplayTextUi(it.displayText) },
                        catchUp = tier.catchUp?.let { PurchaseTierDisplayTextUi(it.displayText) },
                        limits = tier.limits?.let { PurchaseTierDisplayTextUi(it.displayText) },
                        ads = tier.ads?.let { PurchaseTierDisplayTextUi(it.displayText) },
                    )
                },
                packageCardDisplayInfo = offer.packageCardDisplayInfo?.let { info ->
                    PackageCardDisplayInfoUi(
                        tvChannels = info.tvChannels,
                        moviesAndSeries = info.moviesAndSeries,
                    )
                },
            )
        },
    )
