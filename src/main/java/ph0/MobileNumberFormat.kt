package ph0

/**
 * The mobile number as typed, reduced to its digits (spaces and separators of the input field
 * dropped), in the ten-digit local form that validateMobileNumber checks.
 */
fun String.formatMobileNumber(): String = filter { it.isDigit() }
