/*
 * Reacts to player state changes and errors, reading and updating the player's loading flag,
 * pending-request flag and state subscriptions. On a data update it either consumes a one-shot
 * retry-pending flag or restarts playback. It reports a network error only while no load is
 * running and requests are pending.
 */
package app.state5

import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.playback.ui.base.player.BasePlayerViewModel
import java.util.UUID
import app.state5.SimpleNameBase as BasePlayerState
import app.state5.Sentinel.PRIMARY as UrlProvided
import app.state5.Sentinel.SECONDARY as DataUpdated

// Kind 0 handles a new player state, any other kind handles an error.
class PlaybackStateObserver(
    val player: BasePlayerViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val state = p1 as BasePlayerState
                val isLoading = player.isLoading
                val hasPendingRequests = player.hasPendingRequests
                val stateDisposables = player.stateDisposables
                timber.log.Timber.d("proceed state -> $state")

                when (state) {
                    UrlProvided -> Unit

                    DataUpdated -> {
                        stateDisposables.clear()
                        hasPendingRequests.set(false)
                        timber.log.Timber.d("Request data invoked")
                        // isRetryPending suppresses exactly one restart and is reset here, so the
                        // next DataUpdated restarts playback.
                        if (player.isRetryPending) {
                            player.isRetryPending = false
                            timber.log.Timber.d("Auto retry suppressed after session expiry — not requesting play again")
                        } else {
                            isLoading.set(false)
                            // A fresh UUID makes each retry event distinct from the one before it.
                            player.eventLiveData.postValue(PlayActionEvent.RetryPlaybackEvent(UUID.randomUUID()))
                            player.retryPlayback()
                        }
                    }

                    is NetworkConnectionError -> {
                        // Example: with isLoading false and hasPendingRequests true, the error is
                        // reported. If a load is still running or nothing is pending, the error is
                        // ignored and the subscriptions stay.
                        if (!isLoading.get() && hasPendingRequests.get()) {
                            timber.log.Timber.d("disposables cleared")
                            stateDisposables.clear()
                            player.handleError(state.networkConnection)
                        }
                    }
                }
            }
            else -> {
                player.handleError(p1 as Throwable)
            }
        }
    }
}
