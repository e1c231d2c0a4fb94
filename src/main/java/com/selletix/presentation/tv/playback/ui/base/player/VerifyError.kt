/*
 * Extension that passes its three arguments unchanged to verifyError.
 */
package com.selletix.presentation.tv.playback.ui.base.player

internal suspend fun BasePlayerViewModel.verifyError(
    error: Throwable,
    cause: Throwable,
    contentId: String,
) = verifyError(error, cause, contentId)
