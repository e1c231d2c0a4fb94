/*
 * Extension that copies a payment package's id and product type into the domain
 * PaymentPackagesDto.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.billing.PaymentPackages
import com.ixdezo.android.domain.model.asset.PaymentPackagesDto

fun PaymentPackages.toDomain(): PaymentPackagesDto =
    PaymentPackagesDto(
        id = id,
        productType = productType
    )
