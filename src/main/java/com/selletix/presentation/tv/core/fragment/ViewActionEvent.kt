/*
 * Sealed set of view actions that are both SettingsAction and Serializable; two are stateless
 * singletons, and ItemViewSelectedCallback carries the selected item with its row.
 */
package com.selletix.presentation.tv.core.fragment

import settings.SettingsAction
import java.io.Serializable

sealed class ViewActionEvent : SettingsAction, Serializable {
    object ShowFullScreenMenu : ViewActionEvent()
    object FragmentLoaded : ViewActionEvent()

    class ItemViewSelectedCallback(
        val item: Any,
        val row: Any
    ) : ViewActionEvent()
}
