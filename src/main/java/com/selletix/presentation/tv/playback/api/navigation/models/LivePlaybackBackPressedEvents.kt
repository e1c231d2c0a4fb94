/*
 * Closed set of two parcelable singleton events; the sealed parent lets receivers match them
 * exhaustively in a when.
 */
package com.selletix.presentation.tv.playback.api.navigation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LivePlaybackBackPressedEvents : Parcelable {

    @Parcelize
    data object LivePlaybackBackPressedEvent : LivePlaybackBackPressedEvents()

    @Parcelize
    data object CloseLoginDialogEvent : LivePlaybackBackPressedEvents()
}
