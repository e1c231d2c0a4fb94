/*
 * Decides when the ad-free tier upsell breaks of a live channel are published to breaksHolder.
 * Starting a channel resets earlier work and launches a coroutine. That coroutine publishes a
 * full-range break when mocking is on. Otherwise it publishes gated breaks for signed-out users or
 * on a cached true answer, or stores the breaks as pending in breakState.C when no answer is
 * cached. Playback positions are matched against the pending breaks, and the first time a new
 * break is entered, signed-in users trigger a packages request. The result is cached per channel
 * and, if positive, published while that channel is still current.
 */
package com.selletix.presentation.tv.playback.ui.live.tierupsell

import com.ixdezo.android.domain.model.tiers.upsell.ads.PlayerAdFreeTierAdsBreak as AdBreak
import androidx.room.x_2
import auth.AuthInMemoryStorage
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.android.domain.model.tiers.upsell.TierUpsellContext
import com.ixdezo.android.domain.model.tiers.upsell.TierUpsellCriteria
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import debug.AdsUpsellMockPreferences as MockToggle
import services.AppServices
import adfree.AdFreeUpsellAnswersCache as AnswersCache
import upsell.AdFreeUpsellBreaksHolder as BreaksHolder
import upsell.ChannelInfo
import upsell.AdFreeUpsellDismissalStore as DismissalStore
import upsell.PendingBreaks
import upsell.PendingState

private const val AD_FREE_UPSELL_LOG_TAG = "AD_FREE_UPSELL"

/**
 * Decides at which ad breaks of a live channel the ad-free tier upsell is published.
 */
@Suppress("LongParameterList")
class AdFreeUpsellController(
    private val tiersRepository: AppServices,
    private val answersCache: AnswersCache,
    private val dismissalStore: DismissalStore,
    private val mockToggle: MockToggle,
    private val breakState: x_2,
    private val authInMemoryStorage: AuthInMemoryStorage,
    private val breaksHolder: BreaksHolder,
) {

    /**
     * Compared in askPackages so that a packages answer arriving after a channel switch is cached
     * but not published.
     */
    private var currentChannelId: String? = null
    private var startJob: Job? = null
    private var playbackPositionJob: Job? = null

    /**
     * Whether [playable] requires the upsell tier and has ad breaks.
     */
    private fun isGatedForUpsell(playable: PlayableInfo): Boolean {
        // Both conditions must hold, so a channel that requires the tier but has no ad breaks
        // shows nothing.
        return playable.tierAds?.upsellTierRequired == true &&
            playable.adBreaks.isNotEmpty()
    }

    fun onChannelStarted(scope: CoroutineScope, channel: ChannelInfo, playableInfo: PlayableInfo) {
        // Clears the previous channel's jobs, its pending breaks and its published breaks before
        // anything else.
        cancelJobs()
        currentChannelId = channel.channelId
        // A dismissed channel still becomes current, but no start job is launched.
        if (dismissalStore.isDismissed(channel.channelId)) return

        startJob = scope.launch {
            publishMockedOrResolveBreaks(channel, playableInfo)
        }
    }

    private suspend fun publishMockedOrResolveBreaks(channel: ChannelInfo, playableInfo: PlayableInfo) {
        // Only the toggle's current value is read. When mocking is on, the live, gating and auth
        // checks are skipped.
        val mocked = mockToggle.isAdsUpsellMockEnabled().first()
        if (mocked) {
            breaksHolder.publish(listOf(FULL_RANGE))
            return
        }

        if (!channel.isLive) return
        if (!isGatedForUpsell(playableInfo)) return

        val offsets = playableInfo.adBreaks.map { breakRange -> AdBreak(breakRange.offsetSec, breakRange.durationSec) }
        // Signed-out users get the breaks published without any packages request.
        if (!authInMemoryStorage.isAuth()) {
            breaksHolder.publish(offsets)
            return
        }

        // A cached true publishes at once and a cached false shows nothing. With no cached answer,
        // the request waits for playback to reach a break.
        when (answersCache.getAnswer(channel.channelId)) {
            true -> breaksHolder.publish(offsets)
            false -> Unit
            null -> {
                deferUntilBreakReached(channel.channelId, offsets)
            }
        }
    }

    fun onPlaybackPosition(scope: CoroutineScope, currentPositionSec: Int) {
        // Positions are ignored while a packages request is still running.
        if (playbackPositionJob?.isActive == true) return

        // Without pending breaks there is nothing to match, so the call returns.
        val pendingState = breakState.C as PendingState? ?: return
        val pending = pendingState.pending
        // A break counts from breakState.B seconds before its offset until its end
        val breakForPosition = pending.breaks
            .find { br ->
                br.offsetSec - breakState.B <= currentPositionSec &&
                    currentPositionSec < br.offsetSec + br.durationSec
            }
            ?.takeIf { it != pendingState.lastCheckedBreak }
            ?: return

        // The matched break is recorded even for signed-out users, so staying inside the same
        // break never matches again. For example, with B = 10, a break at offset 300 lasting 60
        // matches positions 290 to 359 once.
        breakState.C = PendingState(pending, breakForPosition)
        if (!authInMemoryStorage.isAuth()) return

        playbackPositionJob = scope.launch { askPackages(pending, currentPositionSec) }
    }

    fun cancelJobs() {
        startJob?.cancel()
        playbackPositionJob?.cancel()
        // Clearing the pending state stops onPlaybackPosition from asking again.
        breakState.C = null
        // Empties the published breaks directly instead of publishing an empty list.
        breaksHolder.breaks.value = emptyList()
    }

    /**
     * Stores the breaks so that the packages are asked once playback reaches one of them.
     */
    private fun deferUntilBreakReached(channelId: String, breaksToConsider: List<AdBreak>) {
        val log = Timber.Forest
        log.tag(AD_FREE_UPSELL_LOG_TAG)
        log.d("packages for $channelId deferred until a break")
        // A null last-checked break lets the first break reached trigger a request.
        breakState.C = PendingState(PendingBreaks(channelId, breaksToConsider), null)
    }

    /**
     * Backend packages call, deferred until the stream reaches a break.
     */
    private suspend fun askPackages(pending: PendingBreaks, positionSec: Int) {
        val log = Timber.Forest
        log.tag(AD_FREE_UPSELL_LOG_TAG)
        log.d("asking packages for ${pending.channelId} at $positionSec s")
        // CancellationException is rethrown so that coroutine cancellation is not swallowed
        val packages = try {
            tiersRepository.tiersRepository.findPackages(
                pending.channelId,
                TierUpsellContext(TierUpsellCriteria.ADS),
            )
        } catch (e: CancellationException) {
            // Any other exception is logged and ends the request without caching an answer. The
            // pending state stays, so a later, different break asks again.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "ad-free upsell packages for ${pending.channelId} failed")
            return
        }
        val shouldDisplay = packages.isNotEmpty()
        // The cached answer is used on later starts of this channel, which then skip the request.
        answersCache.setAnswer(pending.channelId, shouldDisplay)
        breakState.C = null
        if (shouldDisplay && currentChannelId == pending.channelId) {
            breaksHolder.publish(pending.breaks)
        }
    }

    private companion object {
        /**
         * Starts at 0 and runs for Int.MAX_VALUE seconds, so the mock break spans any playback
         * position.
         */
        val FULL_RANGE = AdBreak(0, Int.MAX_VALUE)
    }
}
