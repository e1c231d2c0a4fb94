package tv.oneplusone.core.common.resources

// Maps the unit to the matching java.util.Calendar field constant.
fun PopcornTimeUnit.unitCount(): Int {
    // SECONDS is Calendar.SECOND (13) and YEARS is Calendar.YEAR (1); DAYS uses 5, the
    // day-of-month field.
    return when (unit) {
        PopcornTimeUnit.TimeUnit.SECONDS -> 13
        PopcornTimeUnit.TimeUnit.MINUTES -> 12
        PopcornTimeUnit.TimeUnit.HOURS -> 11
        PopcornTimeUnit.TimeUnit.DAYS -> 5
        PopcornTimeUnit.TimeUnit.WEEKS -> 4
        PopcornTimeUnit.TimeUnit.MONTHS -> 2
        PopcornTimeUnit.TimeUnit.YEARS -> 1
    }
}
