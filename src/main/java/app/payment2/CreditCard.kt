/*
 * Describes one stored card; as a data class, equality and hashing cover all six fields.
 */
package app.payment2

import com.ixdezo.android.payment.domain.model.CreditCard.CardType

data class CreditCard(
    val uuid: String,
    val paymentSystem: String,
    val cardType: CardType,
    val maskNumberCard: String,
    val cardExpiration: String?,
    val defaultAccount: Boolean
)
