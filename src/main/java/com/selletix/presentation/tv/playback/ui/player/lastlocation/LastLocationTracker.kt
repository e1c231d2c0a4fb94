/*
 * Reports playback position and status to a remote last-location service, filtering out redundant
 * updates and keeping a periodic heartbeat while playing. Player events arrive through
 * handleLastLocation, which serializes them on an IO coroutine scope with a mutex and asks
 * shouldSendLocation whether each one differs enough from the previous state. Accepted events go
 * to sendLocation, which posts them over Rx. The heartbeat re-sends the latest location on a fixed
 * interval. Seek transitions from onSeekChanged trigger a delayed resend and notify seekCallback.
 * The constructor registers the tracker on playerHost, so that host must exist before
 * construction.
 */
package com.selletix.presentation.tv.playback.ui.player.lastlocation

import callback.SeekCallback
import com.selletix.feature.tv.playback.settings.core.SettingsInteractor
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import coroutines.JobDisposable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.abs
import app.lambda2.LastLocation
import app.playback.live.SeekInLiveController as PlayerHost
import remote.LastLocationApi as LastLocationRepository
import timber.log.Timber
import playersettings.SettingsInput

class LastLocationTracker(
    private val remote: LastLocationRepository,
    private val playerHost: PlayerHost,
    private val settings: SettingsInteractor,
) {
    var seekCallback: SeekCallback? = null

    /**
     * Set only by setHeartBeatInterval; while false no heartbeat timer is started.
     */
    private var isHeartBeatEnabled = false
    internal var heartBeatMs = 0L
    /**
     * Disposed by cancelHeartBeat but not cleared, so handleLastLocation checks isDisposed rather
     * than null before starting a new timer.
     */
    private var heartBeatDisposable: LambdaObserver<Long>? = null

    private val disposables = CompositeDisposable()
    private val scope: CoroutineScope
    private val mutex = Mutex()

    private var seeking = false
    private var currentAssetId: String? = null
    /**
     * The last location seen by handleLastLocation, including rejected ones, whereas lastLocation
     * holds only accepted ones and is what the heartbeat and seek resends copy.
     */
    private var lastSentLocation: LastLocation = LastLocation.DEFAULT
    internal var lastLocation: LastLocation = LastLocation.DEFAULT
    /**
     * Stays -1 until the first send; set after each send from handleLastLocation, not after
     * heartbeat or seek sends.
     */
    private var lastUpdateTimeMs: Long = -1

    init {
        val dispatcher = Dispatchers.IO
        val job = SupervisorJob()
        // Disposing the composite also cancels the coroutine job
        disposables.add(JobDisposable(job))
        scope = CoroutineScope(job + dispatcher)
        playerHost.lastLocation = this
    }

    fun handleLastLocation(posted: LastLocation) {
        // Events run one at a time under the mutex, but heartbeat and seek sends call sendLocation
        // outside it.
        scope.launch {
            mutex.withLock {
            val settingsInput = SettingsInput(null, null, null, emptyMap())
            val audioTrackInfo = settings.loadVariants(settingsInput)
            val activeAudioTrack = audioTrackInfo.audioTracks.find { track -> track.isSelected }
            // The selected audio track's name serves as the asset identity used to detect an asset
            // change.
            val assetId = activeAudioTrack?.name

            // The first event after construction never counts as a change, because currentAssetId
            // starts null.
            val isAssetChanged = currentAssetId != assetId && currentAssetId != null
            currentAssetId = assetId

            Timber.tag(TAG).d("handleLastLocation = ${shouldSendLocation(posted, isAssetChanged)}")

            // A rejected event still updates lastSentLocation but leaves lastLocation unchanged,
            // so later comparisons in shouldSendLocation use the last accepted state.
            if (!shouldSendLocation(posted, isAssetChanged)) {
                lastSentLocation = posted
                return@launch
            }

            lastLocation = posted

            Timber.tag(TAG).d("handleLastLocation = $posted, heartBeat = $heartBeatMs")

            // BUFFERING is recorded as lastLocation but not posted.
            if (posted.status == LastLocationPlayerStatus.BUFFERING) {
                return@launch
            }

            sendLocation(posted)
            lastUpdateTimeMs = System.currentTimeMillis()

            val disposableExpired = heartBeatDisposable?.isDisposed ?: true
            // A timer starts only when none is running, the heartbeat is enabled and the status is
            // PLAYING; its first tick fires one interval after start.
            if (disposableExpired && isHeartBeatEnabled && posted.status == LastLocationPlayerStatus.PLAYING) {
                cancelHeartBeat()
                heartBeatDisposable = null
                Timber.tag(TAG).d(
                    "isHeartBeatEnabled = $isHeartBeatEnabled,  posted.status = ${posted.status}, heartBeatMs = $heartBeatMs",
                )
                @Suppress("UNCHECKED_CAST")
                heartBeatDisposable =
                    Observable
                        .interval(
                            heartBeatMs,
                            heartBeatMs,
                            TimeUnit.MILLISECONDS,
                            Schedulers.computation(),
                        ).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(
                            { sendLocation(lastLocation.copy(status = LastLocationPlayerStatus.PLAYING)) },
                            {},
                        ) as LambdaObserver<Long>
            }

            val isAlreadyPlaying =
                posted.status != LastLocationPlayerStatus.PLAYING && posted.status != LastLocationPlayerStatus.UNKNOWN
            val isRepeatedTrack = posted.assetId == lastSentLocation.assetId
            val isFinished = lastSentLocation.status == LastLocationPlayerStatus.STOP

            // The heartbeat stops for any status other than PLAYING or UNKNOWN, or when the same
            // asset repeats after a STOP.
            if (isAlreadyPlaying || isRepeatedTrack && isFinished) {
                cancelHeartBeat()
            }
            lastSentLocation = posted
            }
        }
    }

    /**
     * The branches are checked in order: an unknown position (-1), an unchanged status within one
     * second of position, or an active seek always suppress the event before asset or status rules
     * apply.
     */
    private fun shouldSendLocation(
        posted: LastLocation,
        isAssetChanged: Boolean,
    ): Boolean =
        when {
            posted.positionSec == -1L -> false

            posted.status == lastLocation.status && abs(posted.positionSec - lastLocation.positionSec) <= 1 -> false

            playerHost.seeking -> false

            !isAssetChanged -> {
                when (posted.status) {
                    LastLocationPlayerStatus.PAUSE -> {
                        !(lastLocation.status == LastLocationPlayerStatus.PAUSE && posted.assetId == lastLocation.assetId)
                    }

                    LastLocationPlayerStatus.PLAYING -> {
                        if (lastLocation.status == LastLocationPlayerStatus.PLAYING) {
                            // Example: with the last update 29.4 s ago, tick is 30400 and
                            // alignedTime 30000, so a 30000 ms heartbeat passes; a heartBeatMs of
                            // 0 never matches the range 1..alignedTime.
                            val tick = System.currentTimeMillis() - lastUpdateTimeMs + 1000

                            val alignedTime = (tick / 1000) * 1000

                            (heartBeatMs in 1..alignedTime || posted.assetId != lastLocation.assetId)
                        } else {
                            true
                        }
                    }

                    // BUFFERING is accepted only when leaving a pause.
                    LastLocationPlayerStatus.BUFFERING -> {
                        (lastLocation.status == LastLocationPlayerStatus.PAUSE)
                    }

                    // A STOP is dropped when it follows FINISH.
                    LastLocationPlayerStatus.STOP -> {
                        (lastLocation.status != LastLocationPlayerStatus.FINISH)
                    }

                    LastLocationPlayerStatus.UNKNOWN -> {
                        false
                    }

                    else -> {
                        true
                    }
                }
            }

            else -> true
        }

    fun cancelHeartBeat() {
        Timber.tag(TAG).d("HeartBeat timer cancelled")
        // Disposes the timer in place; the reference stays so its isDisposed state can be checked
        // later.
        heartBeatDisposable?.let { disposable -> DisposableHelper.dispose(disposable) }
    }

    fun stopPlayback(
        assetId: String,
        position: Long,
    ) {
        // The STOP event is handled asynchronously, so the cancel below runs before that event is
        // processed.
        handleLastLocation(
            LastLocation(
                assetId = assetId,
                status = LastLocationPlayerStatus.STOP,
                positionSec = position,
            ),
        )
        cancelHeartBeat()
    }

    private fun sendLocation(data: LastLocation) {
        Timber.tag(TAG).d("attempt to send LastLocation $data")
        // A BUFFERING status is flipped relative to the last accepted status: PAUSE after PLAYING,
        // PLAYING after PAUSE, otherwise unchanged.
        val updatedData =
            when (data.status) {
                LastLocationPlayerStatus.BUFFERING -> {
                    when (lastLocation.status) {
                        LastLocationPlayerStatus.PLAYING -> {
                            data.copy(status = LastLocationPlayerStatus.PAUSE)
                        }

                        LastLocationPlayerStatus.PAUSE -> {
                            data.copy(status = LastLocationPlayerStatus.PLAYING)
                        }

                        else -> {
                            data
                        }
                    }
                }

                else -> {
                    data
                }
            }

        // The position is narrowed to Int for the API. The subscription is kept in disposables and
        // ends when the composite is disposed.
        remote.postLastLocation(updatedData.assetId, updatedData.status, updatedData.positionSec.toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { Timber.tag(TAG).d("LastLocation sent") },
                { Timber.tag(TAG).e(it, "failed to send LastLocation") },
            ).addTo(disposables)
    }

    fun setHeartBeatInterval(heartBeatSec: Int?) {
        // Null or non-positive seconds disable the heartbeat; for example, 30 gives 30000 ms.
        this.heartBeatMs = TimeUnit.SECONDS.toMillis(heartBeatSec?.toLong() ?: 0)
        this.isHeartBeatEnabled = heartBeatMs > 0
    }

    fun onSeekChanged(
        positionMs: Long,
        isSeeking: Boolean,
        syncPlayerPosition: Boolean,
    ) {
        // Whole seconds, truncated; for example, 90500 ms becomes 90.
        val positionSec = TimeUnit.MILLISECONDS.toSeconds(positionMs)
        // A resend happens when a seek ends, or a position sync is requested, while the last
        // accepted status is PLAYING.
        if ((seeking && !isSeeking && lastLocation.status == LastLocationPlayerStatus.PLAYING) ||
            (syncPlayerPosition && lastLocation.status == LastLocationPlayerStatus.PLAYING)
        ) {
            scope.launch {
                // The one-second delay happens on the IO scope, and the position captured here is
                // the one sent.
                delay(1000)
                sendLocation(
                    lastLocation.copy(
                        status = LastLocationPlayerStatus.PLAYING,
                        positionSec = positionSec,
                    ),
                )
            }
        }
        // The callback fires only on the transition from seeking to not seeking, which is why
        // seeking is updated last.
        if (seeking && !isSeeking) {
            seekCallback?.invoke(lastLocation.status)
        }
        seeking = isSeeking
    }

    private companion object {
        const val TAG = "LastLocation"
    }
}
