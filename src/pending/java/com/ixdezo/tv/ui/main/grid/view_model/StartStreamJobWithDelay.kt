/*
 * Runs the caller's action, waits, and then loads the stream of a channel preview that has a
 * stream available. On success, the DRM content goes to onTrailerUrlProvided, whose callback
 * publishes the play state and the playing item. On failure, the throwable's message becomes an
 * error item for display. Both callbacks first check that the scope is still active, so a
 * cancelled job changes no state.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

private suspend fun startStreamJobWithDelay(
    scope: CoroutineScope,
    action: () -> Unit,
    delay: Long,
    item: WidgetPreview,
    gridViewModel: GridViewModel
) {
    // The action runs before the delay, so its effect is immediate and not subject to the
    // cancellation check.
    action.invoke()
    delay(delay)
    scope.ensureActive()

    if (item is ChannelBasePreview.ChannelPreview && item.isStreamAvailable) {
        with(gridViewModel) {
            loadStream(
                item,
                { drmContent ->
                    onTrailerUrlProvided(
                        drmContent = drmContent,
                        callback = {
                            if (scope.isActive) {
                                _playTrailerState.value = it
                                _itemPlayingTrailer.value = item
                            }
                        },
                        widgetPreview = item
                    )
                },
                { throwable ->
                    if (!scope.isActive) {
                        return@loadStream
                    }
                    val errorMessage = ErrorMessage.ForMessage(title = throwable.message)
                    _itemForErrorDisplayingFlow.value =
                        getActionItemForError(item, errorMessage)
                }
            )
        }
    }
}
