/*
 * Parental control event carrying the newly entered password text.
 */
package parentalcontrol

data class OnPasswordChanged(val password: String) : ParentalControlEvent
