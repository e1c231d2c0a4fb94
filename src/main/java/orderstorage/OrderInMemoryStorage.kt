/*
 * Gives the current AvailableOrder; a null result means there is no order.
 */
package orderstorage

import com.ixdezo.android.domain.model.menu.service.AvailableOrder

interface OrderInMemoryStorage {

    fun getCurrentOrder(): AvailableOrder?
}
