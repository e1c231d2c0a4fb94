/*
 * Offer label that wraps one string as a TextProvider.
 */
package app.subscription.payment

data class SpecialOffer(
    override val text: String,
) : TextProvider
