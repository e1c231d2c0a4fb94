package app.updater.screen

import app.updater.model.ScreenData

/**
 * State of the updater screen. Idle shows no screen, so it has no screen data; every screen state
 * carries its own.
 */
interface UpdaterState {
    val screenData: ScreenData?
        get() = null
}
