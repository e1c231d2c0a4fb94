/*
 * Bundles a sport event wrapper with an untyped list of grid data.
 */
package sport.details

data class SportEventDetailsFragmentData(
    val sportEventWrapper: SportEventWrapper,
    val gridData: List<*>
)
