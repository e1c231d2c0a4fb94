package subscription.cart

import com.selletix.presentation.tv.packages.api.model.field.PaymentSystemUi
import com.selletix.presentation.tv.packages.api.model.field.ProductGroupTypeUi
import ex.PaymentProducts
import tv.oneplusone.subscription.api.exception.UserBlockedException

/**
 * As SubscriptionItemFilter does for the package list: a blocked user keeps only the tariffs paid
 * through the KS payment system or already among his packages, and no single products; when no
 * such tariff is offered the result fails with [UserBlockedException]. Others get the products
 * as they are.
 */
class FilterProductsForBlockedUserUseCase {

    suspend operator fun invoke(products: PaymentProducts, isUserBlocked: Boolean): Result<PaymentProducts> {
        if (!isUserBlocked) return Result.success(products)
        val tariffs = products.tariffs.filter {
            it.order.paymentSystem == PaymentSystemUi.KS_PAYMENT_SYSTEM ||
                it.order.productGroupType == ProductGroupTypeUi.MY_PACKAGES
        }
        if (tariffs.isEmpty()) return Result.failure(UserBlockedException())
        return Result.success(PaymentProducts(tariffs, emptyList()))
    }
}
