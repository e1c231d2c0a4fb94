package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation

/**
 * Balance may be null; a null balance hashes as 0.
 */
data class AccountReplenishment(
    val balance: String?,
) : PresentationRoute {

    // FlowIntentHandler shows it as the QR replenishment dialog over the flow, not in its container.
    override fun presentation(): Presentation = Presentation.Overlay

    // addToBackStack всегда false, но входит в хеш и строковое представление
    override fun hashCode(): Int = false.hashCode() * 31 + (balance?.hashCode() ?: 0)

    /**
     * Always prints addToBackStack=false before balance.
     */
    override fun toString(): String = "AccountReplenishment(addToBackStack=false, balance=$balance)"
}
