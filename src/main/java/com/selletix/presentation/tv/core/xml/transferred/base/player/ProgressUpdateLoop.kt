package com.selletix.presentation.tv.core.xml.transferred.base.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * Runs until the calling coroutine is cancelled; there is no exit condition inside the loop.
 */
internal suspend fun MediaPlayerAdapter.progressUpdateLoop(){
    delay(16) // first update comes after one period

    while (true) {
        // Listener callbacks always run on the main thread, while the waiting happens on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            listener?.onProgressTick(false)
            listener?.onProgressChanged()
        }

        delay(16)
    }
}

/** The coroutine block setProgressUpdatingEnabled launches on the adapter's scope. */
internal fun progressUpdateTask(adapter: MediaPlayerAdapter): suspend CoroutineScope.() -> Unit = {
    adapter.progressUpdateLoop()
}
