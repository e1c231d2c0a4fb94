package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation

/**
 * Balance is a required, non-null string.
 */
data class SuperPowerNotPayed(
    val balance: String,
) : PresentationState {
    // Shown in the flow's container, as SuperPowerNotPaid is.
    override fun presentation(): Presentation = Presentation.Content
}
