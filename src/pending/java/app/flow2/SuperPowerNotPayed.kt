package app.flow2

import app.home.background.SealedStateBase

/**
 * Balance is a required, non-null string.
 */
data class SuperPowerNotPayed(
    val balance: String,
) : SealedStateBase()
