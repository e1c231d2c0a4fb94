/*
 * Error screen state for a network failure, carrying its ScreenData.
 */
package app.updater.screen

import app.updater.model.ScreenData

data class NetworkError(
    override val screenData: ScreenData
) : ErrorState()
