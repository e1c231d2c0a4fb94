/*
 * Holds the product type behind an asset's payment label, together with a product id, a time-left
 * number and whether viewing is permitted; it can be parcelled.
 */
package com.ixdezo.android.domain.model.asset

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tv.oneplusone.core.model.purchase.ProductType

@Parcelize
data class PaymentLabel(
    val type: ProductType,
    val productId: String?,
    val timeLeft: Long,
    val viewingPermitted: Boolean
) : Parcelable {

    /**
     * These are finer label kinds, and getRelevantProductType folds each one into a ProductType;
     * for example, PURCHASED_SVOD and SVOD_ONLY both give SVOD.
     */
    enum class Type {
        FREE,
        AVOD,
        ADVERTISED,
        TVOD,
        TVOD_ONLY,
        PURCHASED_TVOD,
        SVOD,
        SVOD_ONLY,
        PURCHASED_SVOD,
        EST_ONLY,
        EST,
        PURCHASED_EST,
        EMPTY;

        fun getRelevantProductType(): ProductType {
            return when (this) {
                FREE -> ProductType.FREE
                AVOD, ADVERTISED -> ProductType.AVOD
                SVOD, SVOD_ONLY, PURCHASED_SVOD -> ProductType.SVOD
                TVOD, TVOD_ONLY, PURCHASED_TVOD -> ProductType.TVOD
                EST, EST_ONLY, PURCHASED_EST -> ProductType.EST
                // EMPTY maps to FREE, just as FREE itself does.
                EMPTY -> ProductType.FREE
            }
        }
    }

    /**
     * This uses identity comparison, which gives the same result as equality for enum constants.
     */
    fun isFree() = type === ProductType.FREE

    companion object {
        /**
         * A free label with no product id, zero time left and viewing not permitted.
         */
        val DEFAULT: PaymentLabel = PaymentLabel(Type.FREE.getRelevantProductType(), null, 0, false)
    }
}
