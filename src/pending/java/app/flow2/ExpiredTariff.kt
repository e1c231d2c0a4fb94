package app.flow2

import app.home.background.SealedStateBase

/**
 * Both name and balance are required, non-null strings.
 */
data class ExpiredTariff(
    val name: String,
    val balance: String,
) : SealedStateBase()
