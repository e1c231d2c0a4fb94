/*
 * Builds one SubscriptionItem by combining the group and package mappers' results with a UI copy
 * of the order and its end date.
 */
package domain.mapping

import com.ixdezo.tv.model.payment.SubscriptionEndDate
import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import java.text.DateFormat
import java.util.Date
import tv.toAvailableOrderUi

class SubscriptionItemMapper(
    private val groupMapper: SubscriptionGroupMapper,
    private val packageMapper: SubscriptionPackageMapper
) {

    private val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)

    fun toItem(order: AvailableOrder): SubscriptionItem {
        return SubscriptionItem(
            product = order.toAvailableOrderUi(),
            group = groupMapper.mapSingle(order),
            endDate = order.endDate?.run {
                // The date uses the default locale's short style, unlike the fixed dd.MM.yyyy
                // pattern the package mapper uses. A null end date leaves endDate null.
                SubscriptionEndDate(time, dateFormat.format(Date(time)), isRecurring)
            },
            subscriptionPackageUi = packageMapper.mapSingle(order)
        )
    }
}
