/*
 * Models the states of the channel-switching arrow overlay: empty, hidden, next-only,
 * previous-only, or both with the current channel. Every variant is Parcelable, so it can be
 * stored in a Bundle.
 */
package com.selletix.presentation.tv.playback.api.domain.models.player_arrow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ArrowGlueUIState: Parcelable {
    @Parcelize
    data object EmptyState : ArrowGlueUIState()
    @Parcelize
    data object HideUiState : ArrowGlueUIState()
    @Parcelize
    data class NextUIState(
        val nextChannel: ArrowGlueUiStateChannel?
    ): ArrowGlueUIState()
    @Parcelize
    data class PreviousUIState(
        val previousChannel: ArrowGlueUiStateChannel?
    ): ArrowGlueUIState()
    /**
     * Any of the three channels may be null independently.
     */
    @Parcelize
    data class NextPreviousUiState(
        val nextChannel: ArrowGlueUiStateChannel?,
        val previousChannel: ArrowGlueUiStateChannel?,
        val currentChannel: ArrowGlueUiStateChannel?
    ): ArrowGlueUIState()
}
