/*
 * Posts an account-blocked event carrying the given message when the stored user is flagged as
 * blocked, and otherwise posts the caller's fallback event, from a view-model coroutine.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun LivePlaybackViewModel.handleBlockedOrAction(
    blockedMessage: String,
    fallbackEvent: AccountErrorPlayActionEvent
) = viewModelScope.launch {
    val isUserBlocked = profileRepository.getUser()?.isUserBlocked == true
    val event = if (isUserBlocked) AccountErrorPlayActionEvent.AccountBlockedEvent(blockedMessage, null) else fallbackEvent
    eventLiveData.postValue(event)
}
