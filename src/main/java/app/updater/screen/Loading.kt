/*
 * Screen state for loading, a ScreenState rather than an ErrorState.
 */
package app.updater.screen

import app.updater.model.ScreenData

data class Loading(
    override val screenData: ScreenData
) : ScreenState()
