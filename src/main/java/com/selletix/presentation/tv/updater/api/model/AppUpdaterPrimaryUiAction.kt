package com.selletix.presentation.tv.updater.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface AppUpdaterPrimaryUiAction : Parcelable {

    /**
     * Represents an action to open an external link, such as a Play Market URL or APK download link.
     *
     * @property url The URL associated with the link action.
     */
    sealed class LinkAction : AppUpdaterPrimaryUiAction {

        /**
         * Declared here so callers can read url from any LinkAction without checking which subtype
         * it is.
         */
        abstract val url: String

        /**
         * Represents an action that leads to the Play Market page.
         *
         * @property url The Play Market URL associated with this action.
         */
        @Parcelize
        data class PlayMarketAction(override val url: String) : LinkAction()

        /**
         * Represents an action that leads to an APK download link.
         *
         * @property url The APK download URL associated with this action.
         */
        @Parcelize
        data class ApkLinkAction(override val url: String) : LinkAction()
    }


    /**
     * Represents an action to open the settings screen of a specific type.
     *
     * @property settingsType The type of settings to open when the action is triggered.
     */
    @Parcelize
    data class OpenSettingsAction(
        val settingsType: SettingsType
    ) : AppUpdaterPrimaryUiAction

}
