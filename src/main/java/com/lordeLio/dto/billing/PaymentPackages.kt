/*
 * Pairs a package id with its product type, both read from JSON as read-only values.
 */
package com.lordeLio.dto.billing

import com.fasterxml.jackson.annotation.JsonProperty
import tv.oneplusone.core.model.purchase.ProductType

data class PaymentPackages(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("productType")
    val productType: ProductType
)
