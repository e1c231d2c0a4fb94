package uistate

import validation.Validation

/** The mobile number field as a screen shows it: the digits entered, their check, and whether it takes input. */
data class MobileNumberFieldStateUi(
    val number: String,
    val validation: Validation,
    val isEnabled: Boolean,
)

/** What the user does in the mobile number field. */
sealed class MobileNumberAction {
    /** The field now holds [text]. */
    data class NumberChanged(val text: String) : MobileNumberAction()

    /** The keyboard's action key was pressed. */
    object KeyboardAction : MobileNumberAction()
}
