/*
 * Turns a domain Tariff into the list item that the tariff list shows and into the UI model that
 * the item carries. toTariffItem builds its strings from one unit label, which shortNameRes
 * resolves, and fills its tariff field from toTariffUi.
 */
package app.subscription.payment

import com.ixdezo.android.domain.model.menu.service.DurationUnit
import com.ixdezo.android.domain.model.menu.service.Tariff
import com.ixdezo.android.domain.model.menu.service.TariffType
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.api.model.field.DurationUi
import com.selletix.presentation.tv.packages.api.model.field.DurationUnitUi
import com.selletix.presentation.tv.packages.api.model.field.TariffTypeUi
import com.selletix.presentation.tv.packages.api.model.order.TariffUi
import pricing.toPriceUi
import resources.ResourceProvider

/**
 * One tariff as the tariff list shows it: its period ("3 mon."), the price per period with its
 * currency and period unit, the total when the period is longer than one unit, and the tariff itself.
 * The header (the card's id) is the tariff's promotion or campaign, else its type and period.
 */
fun Tariff.toTariffItem(resources: ResourceProvider): TariffItem {
    // The unit label is resolved once and used in both the period text and the price's unit.
    val unitText = resources.getString(rentalPeriod.unit.shortNameRes())
    // Suppose a LONG_TERM tariff of 3 MONTHS with no promotion or campaign, and the label resolves
    // to "mon.". Its header is "LONG_TERM_3_MONTHS", its period is "3 mon." and its price unit
    // ends in "/mon.". A 1-month tariff gets a null totalSum.
    return TariffItem(
        header = promotionId ?: campaignId ?: "${type.name}_${rentalPeriod.value}_${rentalPeriod.unit.name}",
        tariffPeriod = "${rentalPeriod.value} $unitText",
        totalSum = if (rentalPeriod.value > 1) "${totalPrice.amount} ${totalPrice.currency}" else null,
        priceValue = pricePerPeriod.amount.toString(),
        currencyWithDuration = "${pricePerPeriod.currency}/$unitText",
        badge = null,
        tariff = toTariffUi(),
    )
}

/**
 * Nullable prices and the next period are converted only when present. Both periods map their unit
 * with DurationUnitUi.valueOf by constant name, which throws IllegalArgumentException when
 * DurationUnitUi has no constant of that name.
 */
fun Tariff.toTariffUi(): TariffUi = TariffUi(
    campaignId = campaignId,
    promotionId = promotionId,
    price = price.toPriceUi(),
    nextPrice = nextPrice?.toPriceUi(),
    discountPercentage = discountPercentage,
    promotionEndDate = promotionEndDate,
    type = when (type) {
        // The when has no else branch, so a new TariffType constant stops this compiling until it
        // gets a branch. Only PRODUCT_DISCOUNT maps to a differently named constant.
        TariffType.PRODUCT_DISCOUNT -> TariffTypeUi.DISCOUNT
        TariffType.TRIAL -> TariffTypeUi.TRIAL
        TariffType.LONG_TERM -> TariffTypeUi.LONG_TERM
        TariffType.TRY_AND_BUY -> TariffTypeUi.TRY_AND_BUY
    },
    rentalPeriod = DurationUi(rentalPeriod.value, DurationUnitUi.valueOf(rentalPeriod.unit.name)),
    nextRentalPeriod = nextRentalPeriod?.let { DurationUi(it.value, DurationUnitUi.valueOf(it.unit.name)) },
    totalPrice = totalPrice.toPriceUi(),
    pricePerPeriod = pricePerPeriod.toPriceUi(),
    destinationOfferPriceDescription = destinationOfferPriceDescription,
    nextProductName = nextProductName,
    nextProductPrice = nextProductPrice?.toPriceUi(),
    longTermPackageDescription = longTermPackageDescription,
)

/**
 * Also exhaustive without else. UNDEFINE resolves to its own string, so the period text never
 * lacks a unit label.
 */
private fun DurationUnit.shortNameRes(): Int = when (this) {
    DurationUnit.MINUTES -> R.string.minutes_short
    DurationUnit.HOURS -> R.string.hours_short
    DurationUnit.DAYS -> R.string.days_short
    DurationUnit.WEEKS -> R.string.weeks_short
    DurationUnit.MONTHS -> R.string.months_short
    DurationUnit.YEARS -> R.string.years_short
    DurationUnit.UNDEFINE -> R.string.undefine
}
