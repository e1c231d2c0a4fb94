/*
 * Holds, as a closed set of data classes, the page the payment dialog opens with, each class
 * carrying only the data its page shows. Because the class is sealed, an exhaustive when over it
 * must handle every page.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.model

import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData

/**
 * The page the payment dialog opens with, chosen by its view model from the dialog's arguments.
 */
sealed class PaymentStartPageEvent {

    /**
     * The amount may be null.
     */
    data class AccountReplenishment(val amount: String?) : PaymentStartPageEvent()

    data class ProductList(
        val assetData: AssetData,
        val shouldShowSpPlusBundle: Boolean
    ) : PaymentStartPageEvent()

    data class OrderDetails(
        val order: AvailableOrder,
        val assetData: AssetData
    ) : PaymentStartPageEvent()

    data class AccountBalance(
        val name: String,
        val balance: String
    ) : PaymentStartPageEvent()

    /**
     * Unlike AccountBalance, this page carries only the balance, without a name.
     */
    data class TopUpBalance(val balance: String) : PaymentStartPageEvent()

    data class PromoOrder(
        val order: AvailableOrder,
        val promoOrderType: PromoOrderType,
        val preview: PromoPopupPreview
    ) : PaymentStartPageEvent()
}
