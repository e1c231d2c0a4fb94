/*
 * Turns one captured object plus a selector into a one-argument callback. invoke casts both the
 * captured object and the argument to the types the chosen branch needs, then runs that branch.
 * Selector 12 passes connection state updates from a ConnectionMonitor on to its stateSubject.
 * Selector 16 restarts an AnimatedButton's progress fill. Selector 20 fills a
 * LiveControlGlueFragment's control button list. Each branch returns Unit, and any other selector
 * throws IllegalArgumentException.
 */
package app.cache.disk

import app.animation.ButtonProgressRunnable
import app.connection.ConnectionMonitor
import app.connection.NetworkStateCallback as TvNetworkCallback
import com.selletix.presentation.tv.playback.ui.vod.view.AnimatedButton
import com.ixdezo.tv.util.connection.Connection.State as ConnectionState
import binding.ControlButtonsBinding as FragmentLiveControlsBinding
import binding.binding
import app.player.buttons.BackToLivePlaybackButton
import app.player.buttons.ControlButton
import app.player.buttons.EpgButton
import app.player.buttons.FavoritesButton
import app.player.buttons.SettingsButton
import app.player.buttons.StartOverButton
import app.player.buttons.TiredOfAdsButton
import app.player.buttons.TiredOfAdsCloseButton
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment

/** Runs one of several callback bodies, chosen by [selector], against the [captured] object. */
class LambdaDispatcher(
    val captured: Any?,
    val selector: Int,
) : Function1<Any?, Any?> {


    /**
     * A captured object or argument of the wrong type for the selector throws ClassCastException
     * before any branch work or logging runs.
     */
    override fun invoke(p: Any?): Any? {
        return when (selector) {
            12 -> {
                val self = captured as ConnectionMonitor
                val state = p as ConnectionState
                val log = timber.log.Timber.Forest
                log.tag("TvConnection")
                log.i("" + state + " -> update obtained")
                val stream = self.stateSubject
                // Only UNAVAILABLE and AVAILABLE reach the subject; any other state value only
                // gets the "update obtained" log line above.
                when (state) {
                    // Each callback is cast to TvNetworkCallback. With two callbacks where one
                    // still reports AVAILABLE, the early return means subscribers never see
                    // UNAVAILABLE.
                    ConnectionState.UNAVAILABLE -> {
                        // Another network is still up, so the loss is not reported.
                        if (
                            self.callbacks.any {
                                (it as TvNetworkCallback).state == ConnectionState.AVAILABLE
                            }
                        ) return Unit
                        val notifyLog = timber.log.Timber.Forest
                        notifyLog.tag("TvConnection")
                        notifyLog.w("" + state + " -> notified")
                        stream.onNext(state)
                    }
                    // Unlike UNAVAILABLE, no other callbacks are checked here, so every AVAILABLE
                    // update is pushed to the subject.
                    ConnectionState.AVAILABLE -> {
                        log.tag("TvConnection")
                        log.w("" + state + " -> notified")
                        stream.onNext(state)
                    }
                }
                Unit
            }
            16 -> {
                val self = captured as app.ui.binding.MultiLayoutBinding
                // The argument must be Unit, and its value is not used.
                val unused = p as Unit
                val buttonView = self.firstView as AnimatedButton
                // Progress and the completed flag are reset before the runnable is posted, so the
                // fill starts again from zero.
                buttonView.progress = 0.0f
                buttonView.isCompleted = false
                // The runnable receives the start time and a 15000 ms span. Posting it queues it
                // on the view's UI thread.
                buttonView.post(ButtonProgressRunnable(buttonView, System.currentTimeMillis(), 15000L))
                Unit
            }
            20 -> {
                val self = captured as LiveControlGlueFragment
                val buttons = p as FragmentLiveControlsBinding
                // Each call appends these seven buttons and does not clear earlier ones.
                // Back-to-live and start-over go in liveButtonsFrame, and favourites, EPG and
                // settings go in actionButtonsRow. If binding is null, those five get a null
                // container. The two tired-of-ads buttons take no container.
                self.controlButtons.addAll(
                    listOf<ControlButton>(
                        BackToLivePlaybackButton(
                            self.getString(R.string.live_back_to_live),
                            buttons.liveBtn,
                            self.binding?.liveButtonsFrame,
                        ),
                        StartOverButton(
                            self.getString(R.string.live_play_startover),
                            buttons.startOverBtn,
                            self.binding?.liveButtonsFrame,
                        ),
                        FavoritesButton(
                            self.getString(R.string.asset_add_to_favorites),
                            buttons.favouritesBtn,
                            self.binding?.actionButtonsRow,
                        ),
                        EpgButton(
                            self.getString(R.string.live_epg_title),
                            buttons.epgBtn,
                            self.binding?.actionButtonsRow,
                        ),
                        SettingsButton(
                            self.getString(R.string.menu_settings),
                            buttons.settingsBtn,
                            self.binding?.actionButtonsRow,
                        ),
                        TiredOfAdsButton(buttons.tiredOfAdsBtn),
                        TiredOfAdsCloseButton(buttons.tiredOfAdsCloseBtn),
                    )
                )
                Unit
            }
            else -> throw IllegalArgumentException("LambdaDispatcher selector " + selector)
        }
    }
}
