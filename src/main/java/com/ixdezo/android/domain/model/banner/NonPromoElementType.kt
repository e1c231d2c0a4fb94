/*
 * Two non-promo element kinds, each carrying a lowercase string typeName.
 */
package com.ixdezo.android.domain.model.banner

enum class NonPromoElementType(val typeName: String) {
    BLOCKED("blocked"),
    AUTH("auth")
}
