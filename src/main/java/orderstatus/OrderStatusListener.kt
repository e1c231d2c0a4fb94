package orderstatus

/** Told when an order's status changes; isOrdered is true once the order is paid. */
interface OrderStatusListener {
    fun onOrderStatusChanged(isOrdered: Boolean)
}
