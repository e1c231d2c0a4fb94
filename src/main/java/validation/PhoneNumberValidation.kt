package validation

/** The result of checking the local digits of a phone number. */
enum class PhoneNumberValidation {
    EMPTY,
    INCOMPLETE,
    VALID,
}

/** Checks the local digits of a phone number: ten digits make a whole number. */
fun validatePhoneNumber(phone: String): PhoneNumberValidation = when {
    phone.isEmpty() -> PhoneNumberValidation.EMPTY
    phone.length == 10 && phone.all { it.isDigit() } -> PhoneNumberValidation.VALID
    else -> PhoneNumberValidation.INCOMPLETE
}
