package c70

import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Keeps the last available order the payment screens stored, or null before any was stored. */
class AvailableOrdersRepository {
    private val order = MutableStateFlow<AvailableOrder?>(null)

    val availableOrder: StateFlow<AvailableOrder?> = order.asStateFlow()

    fun saveOrder(availableOrder: AvailableOrder?) {
        order.value = availableOrder
    }
}
