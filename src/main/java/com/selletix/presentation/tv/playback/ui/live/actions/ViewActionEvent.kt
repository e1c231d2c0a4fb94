/*
 * Defines a closed set of serializable UI events: an item selection that carries an untyped item
 * and row, and two signals with no payload.
 */
package com.selletix.presentation.tv.playback.ui.live.actions

import events.UiEvent
import java.io.Serializable

sealed class ViewActionEvent : UiEvent, Serializable {

    class ItemViewSelectedCallback(val item: Any, val row: Any) : ViewActionEvent()

    object FragmentLoaded : ViewActionEvent()

    object ShowFullScreenMenu : ViewActionEvent()
}
