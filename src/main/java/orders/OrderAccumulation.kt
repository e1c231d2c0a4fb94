package orders

import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.PaymentSystem

/**
 * An order paid through UPA accumulates on the account: its card shows no end date and its
 * duration without the number (as SubscriptionItem.isUpaPayment does for the list item).
 */
fun AvailableOrder.isApplicableForAccumulation(): Boolean = paymentSystem == PaymentSystem.UPA
