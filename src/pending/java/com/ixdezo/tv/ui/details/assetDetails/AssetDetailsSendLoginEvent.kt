package com.ixdezo.tv.ui.details.assetDetails

import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent

/**
 * Asks the screen to open the login flow.
 */
internal suspend fun AssetDetailsViewModel.sendLoginEvent() {
    events.emit(AccountErrorPlayActionEvent.NavigateToLogin)
}
