package period

/**
 * Builds the rental period text of a product from its duration and unit.
 */
class RentalPeriodFormatter {

    /**
     * The number is dropped for UPA products and for any duration outside 2..99998, as
     * ProductDurationUI.formatDuration does.
     */
    fun rentalPeriod(isUpa: Boolean, durationUnit: String, duration: Int): String {
        val shouldDropDuration = isUpa || duration !in 2 until 99999
        return if (shouldDropDuration) {
            durationUnit
        } else {
            "$duration $durationUnit"
        }
    }
}
