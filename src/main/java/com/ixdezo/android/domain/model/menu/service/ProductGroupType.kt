/*
 * Enumerates product group kinds, from MY_PACKAGES through LOYALTY.
 */
package com.ixdezo.android.domain.model.menu.service

enum class ProductGroupType {
    MY_PACKAGES,
    REGULAR,
    ADDITIONAL,
    SPECIAL_OFFER,
    LOYALTY
}
