/*
 * Success screen state, a ScreenState rather than an ErrorState, carrying its ScreenData.
 */
package app.updater.screen

import app.updater.model.ScreenData

data class Success(
    override val screenData: ScreenData
) : ScreenState()
