/*
 * Parental control screen state: password text, an optional string-resource error and a loading
 * flag.
 */
package parentalcontrol

import androidx.annotation.StringRes

data class ParentalControlScreenState(
    val password: String,
    @StringRes val errorRes: Int?,
    val isLoading: Boolean
)
