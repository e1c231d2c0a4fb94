package com.ixdezo.android.payment.domain.model

// Stands in for the domain card class that no file of the tree declares; callers use only its CardType (app.payment2.CreditCard holds the card).
class CreditCard {
    enum class CardType { VISA, MASTERCARD }
}
