package app.flow2

import app.home.background.SealedStateBase

/**
 * Balance may be null; a null balance hashes as 0.
 */
data class AccountReplenishment(
    val balance: String?,
) : SealedStateBase() {

    // addToBackStack всегда false, но входит в хеш и строковое представление
    override fun hashCode(): Int = false.hashCode() * 31 + (balance?.hashCode() ?: 0)

    /**
     * Always prints addToBackStack=false before balance.
     */
    override fun toString(): String = "AccountReplenishment(addToBackStack=false, balance=$balance)"
}
