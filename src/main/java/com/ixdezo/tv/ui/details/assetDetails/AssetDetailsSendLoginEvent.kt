/*
 * Launches on viewModelScope, so non-suspending callers can request the login screen; it returns
 * the launched Job.
 */
package com.ixdezo.tv.ui.details.assetDetails

import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun AssetDetailsViewModel.sendLoginEvent() = viewModelScope.launch {
    events.emit(AccountErrorPlayActionEvent.NavigateToLogin)
}
