/*
 * Payment-method list entry pairing a title and optional icon with a PaymentMethod.
 */
package ui.payment.model

import androidx.annotation.DrawableRes
import app.payment2.PersistBlankRowEntryItem as PaymentMethod

data class WebQR(
    val title: String,
    val cardMethod: PaymentMethod,
    @DrawableRes val iconResId: Int?
) : PaymentMethodUi()
