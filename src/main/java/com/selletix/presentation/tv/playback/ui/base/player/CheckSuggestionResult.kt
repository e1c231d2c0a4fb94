/*
 * Extension on BasePlayerViewModel that passes the content id, provider id and error unchanged to
 * checkSuggestionResult and returns the resulting play-action event.
 */
package com.selletix.presentation.tv.playback.ui.base.player

import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent

internal suspend fun BasePlayerViewModel.checkSuggestionResult(
    contentId: String,
    providerId: String,
    result: Throwable,
): AccountErrorPlayActionEvent =
    checkSuggestionResult(contentId, providerId, result)
