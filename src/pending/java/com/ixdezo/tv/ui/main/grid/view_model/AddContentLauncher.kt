/*
 * Runs the add-content preview build on the IO dispatcher and suspends the caller until the
 * builder has finished all its model writes.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import grid.preview.ContentGroupsState

class AddContentLauncher(
    private val model: GridViewModel,
    private val contentGroupsState: ContentGroupsState,
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            AddContentPreviewBuilder(model, contentGroupsState).run()
        }
    }

}
