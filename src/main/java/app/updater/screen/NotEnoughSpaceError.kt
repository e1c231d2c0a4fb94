/*
 * Error screen state for lack of storage space, carrying its ScreenData.
 */
package app.updater.screen

import app.updater.model.ScreenData

data class NotEnoughSpaceError(
    override val screenData: ScreenData
) : ErrorState()
