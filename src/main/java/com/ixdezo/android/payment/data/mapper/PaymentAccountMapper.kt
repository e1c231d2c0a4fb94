/*
 * Converts a saved payment account response into the app's CreditCard model, copying identifiers
 * and flattening the nested accountDetails.
 */
package com.ixdezo.android.payment.data.mapper

import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.data.network.response.PaymentAccountResponse
import com.ixdezo.android.payment.domain.model.CreditCard.CardType
import app.payment2.CreditCard

object PaymentAccountMapper {
    class SavedCard : Mapper<PaymentAccountResponse, CreditCard> {
        override fun mapSingle(input: PaymentAccountResponse): CreditCard {
            // Card type matching is exact and case-sensitive: "VISA" and "MASTERCARD" map
            // directly, while any other value, e.g. "visa" or "AMEX", falls back to VISA. A null
            // expiration becomes an empty string.
            return CreditCard(
                uuid = input.uuid,
                paymentSystem = input.paymentSystem,
                cardType = when (input.accountDetails.cardType) {
                    "VISA" -> CardType.VISA
                    "MASTERCARD" -> CardType.MASTERCARD
                    else -> CardType.VISA
                },
                maskNumberCard = input.accountDetails.cardMask,
                cardExpiration = input.accountDetails.cardExpiration.orEmpty(),
                defaultAccount = input.defaultAccount
            )
        }
    }
}
