/*
 * Updater event that delivers a required-update UI model.
 */
package app.updater.screen

import com.selletix.presentation.tv.updater.api.model.AppUpdaterUi

data class OnUpdateModelReceived(
    val model: AppUpdaterUi.RequiredUpdateUi
) : UpdaterEvent
