/*
 * Atomically clears pendingEvent in the view model's uiState and leaves the other fields
 * unchanged.
 */
package com.ixdezo.tv.ui.auth.login.fragment.mobile_number

import kotlinx.coroutines.flow.update

internal fun resetMobileNumberState(viewModel: MobileNumberViewModel) {
    viewModel.uiState.update { it.copy(pendingEvent = null) }
}
