package subscription.cart

import ex.PaymentProducts
import tv.oneplusone.subscription.api.exception.UserBlockedException

/**
 * A blocked user keeps only the tariffs already bought (to pay for them), and no single products;
 * when nothing is left the result fails with [UserBlockedException]. Others get the products as
 * they are.
 */
class FilterProductsForBlockedUserUseCase {

    suspend operator fun invoke(products: PaymentProducts, isUserBlocked: Boolean): Result<PaymentProducts> {
        if (!isUserBlocked) return Result.success(products)
        val tariffs = products.tariffs.filter { it.order.isOrderPurchased || it.order.purchasedButNotPayed }
        if (tariffs.isEmpty()) return Result.failure(UserBlockedException())
        return Result.success(PaymentProducts(tariffs, emptyList()))
    }
}
