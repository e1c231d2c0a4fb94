/*
 * Forwards BaseLogger debug and error messages to UserLogger with a "d:" or "e:" prefix, each in
 * its own coroutine in the given scope, so logging calls return without waiting.
 */
package com.selletix.presentation.tv.playback.ui.live

import com.selletix.presentation.tv.core.xml.transferred.util.UserLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.BaseLogger

class PlayerEventLogger(
    private val logWriter: UserLogger,
    private val scope: CoroutineScope
) : BaseLogger() {
    override fun logDebug(msg: String) {
        scope.launch {
            logWriter.addLog("d:$msg")
        }
    }

    override fun logError(msg: String) {
        scope.launch {
            logWriter.addLog("e:$msg")
        }
    }
}
