package orders

import remote.OrdersApi

// Stands in for the repository its callers reach the promo orders through (they only read its api).
class PromoOrderRepository(val api: OrdersApi)
