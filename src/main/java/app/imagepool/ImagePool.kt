package app.imagepool

/**
 * Holds optional image references for several sizes and aspect ratios, each defaulting to null so
 * callers set only the variants they have; as a data class it gets value equality and copy.
 */
data class ImagePool(
    val small: String? = null,
    val small2To3: String? = null,
    val medium: String? = null,
    val medium2To3: String? = null,
    val large: String? = null,
    val large31: String? = null,
    val large2To3: String? = null,
    val promoMedium3to1: String? = null,
    val promoLarge3to1: String? = null,
    val promoExtraLarge3to1: String? = null,
    val promoMedium16to9: String? = null,
    val promoLarge16to9: String? = null,
    val promoExtraLarge16to9: String? = null,
    val large3To2: String? = null,
    val medium3To2: String? = null,
    val extraLarge3To2: String? = null
)
