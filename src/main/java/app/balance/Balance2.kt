package app.balance

/** The account balance shown on subscription screens, already formatted as text. */
data class Balance2(val amount: String)
