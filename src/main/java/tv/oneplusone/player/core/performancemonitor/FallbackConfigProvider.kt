/*
 * Mirrors the remote playerFallback value into configState, which stays null until the first
 * emission. On construction it launches on Dispatchers.IO in the given scope a collection that
 * logs each value and then stores it, and that collection lasts as long as the scope.
 */
package tv.oneplusone.player.core.performancemonitor

import com.ixdezo.android.data.util.logger.LogSenderType
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging.Logger2 as Logger
import performance.PerformanceConfig

class FallbackConfigProvider(
    val remoteConfig: RemoteConfigFacade,
    scope: CoroutineScope,
) {
    val configState = MutableStateFlow<PerformanceConfig?>(null)

    init {
        scope.launch(Dispatchers.IO) {
            remoteConfig.remoteConfigsHolder.playerFallback
                .onEach {
                    // The log sender and tag are set again on every emission, before the debug
                    // line runs.
                    Logger.setLogSender(LogSenderType.CONSOLE)
                    Logger.tag = "CommonPlayerErrorPluginTag"
                    Logger.debug("configValue: $it")
                    configState.value = it
                }
                .launchIn(this)
        }
    }
}
