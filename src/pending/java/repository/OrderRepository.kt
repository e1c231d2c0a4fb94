package repository

import remote.OrdersApi

/**
 * Gives the payment screens the orders API through its packages repository.
 */
class OrderRepository(
    val packagesRepository: PackagesRepository,
) {

    /** Holds the orders API the package screens read. */
    class PackagesRepository(
        val api: OrdersApi,
    )
}
