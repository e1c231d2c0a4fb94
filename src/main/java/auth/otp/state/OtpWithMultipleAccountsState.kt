/*
 * Immutable snapshot of loading and error flags plus an optional server error.
 */
package auth.otp.state

import com.ixdezo.android.domain.exception.General

data class OtpWithMultipleAccountsState(
    val isError: Boolean,
    val isLoading: Boolean,
    val serverError: General.ServerError?,
)
