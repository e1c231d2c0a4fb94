/*
 * Enumerates payment system kinds, with NONE meaning no payment system.
 */
package com.ixdezo.android.domain.model.menu.service

enum class PaymentSystem {
    UPA,
    KS_PAYMENT_SYSTEM,
    SOCIAL,
    NONE
}
