/*
 * Lists the four tariff kinds, which Tariff parcels by constant name.
 */
package com.ixdezo.android.domain.model.menu.service

enum class TariffType {
    PRODUCT_DISCOUNT,
    TRIAL,
    LONG_TERM,
    TRY_AND_BUY
}
