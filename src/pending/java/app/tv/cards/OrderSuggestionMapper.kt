package app.tv.cards

// Piece: imports of OrderSuggestionMapper kinds 0, 1 and else, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.dispatch3.DispatchFunction
 import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
 import com.ixdezo.android.domain.model.menu.service.AvailableOrder
 import com.ixdezo.android.domain.model.menu.service.SuggestedOrders
 import app.live.epg2.FunctionAdapter
 import gj0.MaybeToSingleAdapter
 import io.reactivex.Single
*/
// Piece: OrderSuggestionMapper kinds 0 (cache invalidation), 1 (balance check of suggested orders) and else (product load), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                owner.cacheInvalidator.emitEvent(InvalidateReason.RELATED_PRODUCTS_API)
                return Unit
            }
            1 -> {
                val orders = p1 as SuggestedOrders
                val expiredSubscription: AvailableOrder? = orders.getExpiredSubscription()
                // firstOrNull keeps an empty product list from throwing.
                val firstProduct: AvailableOrder? = orders.products.firstOrNull()

                // Orders pass through unchanged when nothing has expired or the first product is
                // in either grace state; only otherwise is the payment balance fetched.
                return if (expiredSubscription == null) {
                    Single.just(orders)
                } else if (firstProduct != null &&
                    (firstProduct.isSuperPowerState2WithGrace || firstProduct.isSuperPowerState2WithNoGrace)
                ) {
                    Single.just(orders)
                } else {
                    val dependencies = owner
                    val balance = dependencies.paymentBalance.getBalanceMaybe()
                    val mapper = DispatchFunction(expiredSubscription, dependencies, orders, 7)
                    val adapter = FunctionAdapter(mapper, 12)
                    val flatMapped = io.reactivex.internal.operators.maybe.a_2(balance, adapter, 1)

                    MaybeToSingleAdapter(0, flatMapped, orders)
                }
            }
            else -> {
                val suggestedOrders = p1 as SuggestedOrders
                return owner.lifecycle.loadProducts(suggestedOrders.products, false)
            }
*/
