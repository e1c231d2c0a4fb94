package model.token

import com.ixdezo.android.domain.model.menu.service.AvailableOrder

/**
 * A base class for collecting available orders
 */
abstract class OrderCollector(
    val priority: Int
) {

    /**
     * A collection of products that have been collected
     */
    val products = arrayListOf<AvailableOrder>()

    /**
     * Add a product to the collection
     *
     * @param product the product to be added
     */
    fun addProduct(product: AvailableOrder) {
        // Insertion order is kept and duplicates are not filtered out. The list is public and
        // mutable, so callers can also change it directly.
        products.add(product)
    }

}
