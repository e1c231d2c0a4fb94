/*
 * List item wrapping a CreditCard and optional drawable icon; exposes uuid as label, masked number
 * as subtitle, and type.
 */
package ui.payment.model

import androidx.annotation.DrawableRes
import app.payment2.CreditCard
import com.ixdezo.android.payment.domain.model.CreditCard.CardType

data class Card(val creditCard: CreditCard, @DrawableRes val iconResId: Int?) :
    PaymentMethodUi() {
    val label = creditCard.uuid
    val subtitle = creditCard.maskNumberCard
    val cardType = creditCard.cardType
}
