package app.promo.thankyou

// Piece: imports of ActionConsumer's two kinds (0 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.common.PromoOrderUseCase as OrderPromoUseCase
 import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
 import com.ixdezo.android.domain.model.billing.OrderStatusCode
 import com.ixdezo.tv.ui.search.SearchViewModel
 import com.ixdezo.tv.ui.search.model.SearchFilter
*/

/**
 * Shared callback: [classId] selects whether the order status of a promo use case
 * or the category type of the search screen is handled.
 */
class ActionConsumer(
    val receiver: Any,
    val flag: Boolean,
    val classId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (classId) {
// Piece: ActionConsumer kinds 0 (promo order status) and else (search category type), constructed by no line of the tree; waits in src/pending/java.
/*
            // The cast here is unchecked: a classId of 0 with any receiver other than an
            // OrderPromoUseCase fails with ClassCastException when invoked.
            0 -> {
                val useCase = receiver as OrderPromoUseCase
                val code = value as OrderStatusCode
                // Invalidation needs both the flag and a status code listed in invalidatingCodes;
                // either one alone does nothing.
                if (flag && OrderPromoUseCase.invalidatingCodes.contains(code.code)) {
                    useCase.cacheInvalidator.invalidate(InvalidateReason.UPSELL_BUNDLE_ORDER)
                }
            }
            else -> {
                val model = receiver as SearchViewModel
                val type = value as SearchFilter.CategoryModel.Type
                // The filters are rebuilt from the flag and the chosen type and pushed into
                // categoryFilters in one step.
                model.categoryFilters.postValue(model.buildCategoryFilters(flag, type))
            }
*/
        }
    }
}
