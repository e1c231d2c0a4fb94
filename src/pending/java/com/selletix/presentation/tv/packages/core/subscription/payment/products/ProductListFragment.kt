package com.selletix.presentation.tv.packages.core.subscription.payment.products

// Piece: imports only the OnProductClick case uses; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.analytics.model.ScreenNavigationEventModel
 import com.selletix.presentation.tv.packages.api.model.field.ProductTypeUi
*/
// Piece: the import only the OnProductClick case uses; waits in src/pending/java.
/*
 import app.tv.base.OnProductClick
*/
// Piece: the imports only the OnProductClick case uses; waits in src/pending/java.
/*
 import order.OrderConfirmDestination
 import order.OrderDetailsDestination
*/
// Piece: the OnProductClick case, an intent no line of the tree constructs (ProductListScreen sends none for its product cards); waits in src/pending/java.
/*
            is OnProductClick -> {
                val model = viewModel
                val assetData = model.assetData
                val navigator = model.navigator
                val productId = intent.id
                // Clicks on ids absent from the loaded list, or before loading, are ignored.
                val product = model.lastProductsResult?.products?.firstOrNull { it.id == productId }
                if (product != null) {
                    val order = product.order
                    val productType = order.productType
                    val orderId = order.id
                    // SVOD opens the details screen and is tracked as a pop-up navigation; the
                    // order is not purchased here.
                    if (productType == ProductTypeUi.SVOD) {
                        model.analytics.track(ScreenNavigationEventModel(assetData.id, "pop_up", "pop_up", orderId))
                        navigator.navigate(NavigationRequest(DetailsById(orderId, assetData), false))
                    } else if (order.offer != null) {
                        // With an offer, TVOD and EST buy directly; every other type goes through
                        // the confirm screen first.
                        if (productType != ProductTypeUi.TVOD && productType != ProductTypeUi.EST) {
                            navigator.navigate(NavigationRequest(OrderConfirmDestination(order, assetData), true))
                        } else {
                            model.purchase(order)
                        }
                    } else {
                        // Orders without an offer open the order details screen instead of buying.
                        navigator.navigate(NavigationRequest(OrderDetailsDestination(order, assetData, null), true))
                    }
                }
            }
*/
