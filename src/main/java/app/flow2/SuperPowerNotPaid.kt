/*
 * Keeps a balance string for a not-paid state.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation

data class SuperPowerNotPaid(
    val balance: String
): PresentationState {
    /**
     * Always Content.
     */
    override val presentation: Presentation
        get() = Presentation.Content
}
