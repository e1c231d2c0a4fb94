/*
 * Error screen state for a missing permission, carrying its ScreenData.
 */
package app.updater.screen

import app.updater.model.ScreenData

data class NoPermissionError(
    override val screenData: ScreenData
) : ErrorState()
