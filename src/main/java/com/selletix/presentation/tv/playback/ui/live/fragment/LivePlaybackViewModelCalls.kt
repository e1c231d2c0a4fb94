package com.selletix.presentation.tv.playback.ui.live.fragment

import app.holder.AppHolder
import app.lambda2.LastLocation
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import com.ixdezo.android.domain.model.live.epg.CatchupState
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import com.selletix.presentation.tv.core.xml.base.event.ChannelAdditionalInfo
import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.ProgramPlaybackCrashLogger
import com.selletix.presentation.tv.core.xml.transferred.usecase.GetProgramsByPeriod.CacheStrategy
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel.Companion.nextProgramTitle
import com.selletix.presentation.tv.playback.ui.player.lastlocation.LastLocationTracker
import mapper.ProgramUiMapper
import timber.log.Timber
import java.util.concurrent.TimeUnit

// The calls the live view model makes on its helpers, written on the helpers' public members.

/** Records the channel's position (milliseconds) as its last location, sent as a stop at that position. */
internal fun LastLocationTracker.saveLocation(channelId: String, positionMs: Long) {
    handleLastLocation(
        LastLocation(
            assetId = channelId,
            status = LastLocationPlayerStatus.STOP,
            positionSec = TimeUnit.MILLISECONDS.toSeconds(positionMs),
        )
    )
}

/** The crash log of the program lookups, the one findProgramSchedule writes its steps to. */
internal val CrashHelper.epgLogger: ProgramPlaybackCrashLogger
    get() = seekCrashHelperLazy.value as ProgramPlaybackCrashLogger

/** An empty EPG found for the channel: logged with the lookup's arguments. */
internal fun ProgramPlaybackCrashLogger.logEmptyEpg(
    time: Long,
    cacheStrategy: CacheStrategy,
    channel: LiveChannel,
    rangeExtended: Boolean,
) {
    Timber.tag("LIVE_SYNC").w(
        "epg is empty -> channel: ${channel.uuid}, time: $time, strategy: $cacheStrategy, rangeExtended: $rangeExtended"
    )
}

/** The channel as the player's programs carry it. */
internal fun LiveChannel.toChannelAdditionalInfo(): ChannelAdditionalInfo = ChannelAdditionalInfo(
    uuid = uuid,
    isCatchUpExist = isCatchupEnable,
    isVirtual = isVirtual,
    contentGroupId = null,
    purchaseState = when (isPurchased) {
        true -> AssetPreview.PurchaseState.AVAILABLE
        false -> AssetPreview.PurchaseState.BLOCKED
        null -> AssetPreview.PurchaseState.UNKNOWN
    },
    pinProtected = isProtected,
    pastSavedDays = pastSavedDays,
    catchUpTier = catchUpTier,
)

/**
 * The channel's programs, ordered by start, as the player shows them. The catch-up state is taken
 * against the current (server-corrected) time, as the EPG grid does; [time] is the time the
 * programs were loaded around.
 */
internal fun ProgramUiMapper.map(programs: List<Program>, channel: LiveChannel, time: Long): List<ProgramUiModel> {
    val channelInfo = channel.toChannelAdditionalInfo()
    val sorted = programs.sortedBy { it.start }
    val now = System.currentTimeMillis() + AppHolder.timestamp
    return sorted.map { program ->
        val catchupState = when {
            now in program.start..program.finish -> CatchupState.IN_LIVE
            channelInfo.isVirtual -> CatchupState.AVAILABLE
            now >= program.finish && channelInfo.pastSavedDays > 0 -> CatchupState.AVAILABLE
            else -> CatchupState.NOT_AVAILABLE
        }
        ProgramUiModel(
            assetId = program.id,
            duration = program.duration,
            start = program.start,
            finish = program.finish,
            title = program.title.orEmpty(),
            description = program.description.orEmpty(),
            catchupState = catchupState,
            nextProgramTitle = program.nextProgramTitle(sorted),
            channelInfo = channelInfo,
            isAd = program.isAd(),
        )
    }
}

/** The program of the channel that runs at [time]; a time no program covers is a no-data failure. */
internal fun ProgramUiMapper.findProgram(programs: List<ProgramUiModel>, channel: LiveChannel, time: Long): ProgramUiModel =
    programs.firstOrNull { time >= it.start && time < it.finish }
        ?: throw General.NoDataError("No program of channel ${channel.uuid} at $time")

/** The program running now; none running is a no-data failure. */
internal fun ProgramUiMapper.findCurrentProgram(programs: List<ProgramUiModel>): ProgramUiModel =
    programs.firstOrNull { it.catchupState == CatchupState.IN_LIVE }
        ?: throw General.NoDataError("No program running now")

