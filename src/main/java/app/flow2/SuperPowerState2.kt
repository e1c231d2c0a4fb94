/*
 * A route value that pairs a product id with an optional thank-you page.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageUi

/**
 * Implements PresentationRoute, unlike the PresentationState types around it.
 */
data class SuperPowerState2(
    val productId: String,
    val thankYouPage: ThankYouPageUi?
): PresentationRoute {
    override val presentation: Presentation
        get() = Presentation.Content
}
