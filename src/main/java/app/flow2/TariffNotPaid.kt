/*
 * Holds a name and a balance, both as strings.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation

data class TariffNotPaid(
    val name: String,
    val balance: String
): PresentationState {
    /**
     * Returns the same Content for all instances.
     */
    override val presentation: Presentation
        get() = Presentation.Content
}
