/*
 * Declares parcelable SettingsAction events for screen security, and its single case carries
 * whether that security is enabled.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcelable
import settings.SettingsAction
import kotlinx.parcelize.Parcelize

sealed interface SecurityActionEvent : Parcelable, SettingsAction {
    @Parcelize
    data class ScreenSecurityChangedEvent(val isEnabled: Boolean) : SecurityActionEvent
}
