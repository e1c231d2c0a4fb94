/*
 * Starts the grid by showing the loading state, loading content, registering the model as a
 * content observer and setting the trailer view to small, in that order.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import app.playback.state.TrailerViewState

class GridViewModelInitializer(
    private val model: GridViewModel,
) {

    fun run() {
        model.loaderStateManager.setState(LoaderState.Loading)
        model.loadContent()
        model.contentObserver.register(model)
        model.trailerStateManager.setState(TrailerViewState.SMALL)
    }

}
