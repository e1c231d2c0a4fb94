/*
 * Error screen state for a cancelled download, carrying its ScreenData.
 */
package app.updater.screen

import app.updater.model.ScreenData

data class DownloadCancelledError(
    override val screenData: ScreenData
) : ErrorState()
