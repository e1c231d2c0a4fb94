package com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment

import formatting.OrderFieldFormatter
import period.RentalPeriodFormatter
import resources.ResourceProvider
import java.text.DateFormat

/**
 * Holds the formatters, resource provider and date format SubmitPaymentViewModel builds its receipt
 * with; the field names are the ones the view model reads.
 */
internal class SubmitPaymentDependencies(
    val B: OrderFieldFormatter,
    val C: RentalPeriodFormatter,
    val E: OrderFieldFormatter,
    val F: ResourceProvider,
    val G: DateFormat,
)
