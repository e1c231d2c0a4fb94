/*
 * Payment list item that wraps an available order together with price, duration and package data,
 * and computes its display fields from product once, at construction.
 */
package payment.ui

import com.selletix.presentation.tv.packages.api.model.field.PaymentSystemUi
import com.selletix.presentation.tv.packages.api.model.field.PriceUi
import com.selletix.presentation.tv.packages.api.model.field.ProductGroupTypeUi
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.ixdezo.tv.model.payment.PriceUI
import com.ixdezo.tv.model.payment.ProductDurationUI
import com.selletix.presentation.tv.packages.core.subscription.payment.model.SubscriptionPackageUi

data class ProductUi(
    val product: AvailableOrderUi,
    val price: PriceUI,
    val productDuration: ProductDurationUI,
    val subscriptionPackageUi: SubscriptionPackageUi
) : PaymentListItemUi() {
    val productName: String = product.displayName
    val productCode = product.productId
    /**
     * True whenever campaign is non-null, whatever the campaign holds.
     */
    val hasPromo = product.campaign != null
    val isKsPayment = product.paymentSystem == PaymentSystemUi.KS_PAYMENT_SYSTEM
    val isMyPackages = product.productGroupType == ProductGroupTypeUi.MY_PACKAGES
    /**
     * Read from product.price, not from the price constructor parameter.
     */
    val priceUi: PriceUi = product.price
    /**
     * A null shortline becomes an empty string.
     */
    val description: String = product.shortline.orEmpty()
}
