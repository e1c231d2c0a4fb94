/*
 * Combines event details with related events and promo packages; EMPTY nests the details
 * placeholder with two empty lists.
 */
package sport.details

data class SportEventWrapper(
    val sportEventDetailsWrapper: SportEventDetailsWrapper,
    val relatedEvents: List<*>,
    val currentPromoPackages: List<*>
) {
    companion object {
        val EMPTY = SportEventWrapper(
            SportEventDetailsWrapper.EMPTY,
            emptyList<Any?>(),
            emptyList<Any?>()
        )
    }
}
