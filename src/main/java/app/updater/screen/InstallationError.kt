/*
 * Error screen state for a failed installation, carrying its ScreenData.
 */
package app.updater.screen

import app.updater.model.ScreenData

data class InstallationError(
    override val screenData: ScreenData
) : ErrorState()
