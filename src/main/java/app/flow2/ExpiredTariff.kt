package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation

/**
 * Both name and balance are required, non-null strings.
 */
data class ExpiredTariff(
    val name: String,
    val balance: String,
) : PresentationState {
    // Shown in the flow's container, as TariffNotPaid is.
    override fun presentation(): Presentation = Presentation.Content
}
