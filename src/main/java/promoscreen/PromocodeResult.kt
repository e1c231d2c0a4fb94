package promoscreen

/** The outcome of a promo code entry that the promo code screen shows. */
enum class PromocodeResult {
    /** The code field was empty, so nothing was sent. */
    EMPTY_INPUT,
}
