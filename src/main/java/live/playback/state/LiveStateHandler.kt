/*
 * Holds the live programme and channel being played and answers playback questions about them:
 * whether playback is allowed, whether seeking works, whether the programme is live, and what
 * position to report. Positions are worked out from the clock plus AppHolder.timestamp and written
 * into stateHolder, which starts in DEFAULT state with no time shift. When a live position passes
 * the programme's length, the completion callback fires once per programme and state pair. The
 * callbacks are notNull delegates, so reading one before it is assigned throws.
 */
package live.playback.state

import app.holder.AppHolder
import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.ProgramPlaybackCrashLogger
import com.selletix.presentation.tv.playback.controls.live.model.LiveState
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.live.epg.CatchupState
import kotlin.properties.Delegates
import timber.log.Timber
import timeshift.NoTimeShift
import timeshift.TimeShift
import timezone.TimeZoneProvider

class LiveStateHandler(
    private val crashInfoHelper: CrashHelper,
    private val timeZoneProvider: TimeZoneProvider
) {

    var programStateCallback: ProgramInvalidateCallback by Delegates.notNull()
    var programLivePositionCallback: ProgramLivePositionCallback by Delegates.notNull()
    /** Whether the controls' fragment is attached; onPlayCompleted forwards completion when it is. */
    var listener: () -> Boolean by Delegates.notNull()

    /**
     * Last programme and state for which onPlayCompleted fired. It stops repeat calls while the
     * position stays past the end.
     */
    private var lastProgramState: Pair<ProgramUiModel, LiveState>? = null

    val stateHolder: LiveStateHolder = LiveStateHolder().apply {
        state = LiveState.DEFAULT
        category = NoTimeShift
    }

    var program: ProgramUiModel? = null
    var channel: LiveChannel? = null
    private var timeTracker: Function0<Any?> = { System.currentTimeMillis() + AppHolder.timestamp }

    /**
     * With isNpvr true, playback is always allowed, even when no program is set. Otherwise virtual
     * channels with catch-up available and start-over programmes are allowed, and any other
     * programme only outside its start-to-finish window.
     */
    fun isPlaybackAllowed(isNpvr: Boolean): Boolean {
        val program = program ?: return isNpvr
        if (isNpvr) {
            return true
        }

        if (isVirtual(program) && program.catchupState == CatchupState.AVAILABLE) {
            return true
        }
        if (program.isStartOver) {
            return true
        }
        val now = System.currentTimeMillis() + AppHolder.timestamp
        return program.start > now || now > program.finish
    }

    /**
     * Throws when no program is set or its catch-up is NOT_AVAILABLE. A live programme is seekable
     * unless its channel is neither virtual nor has catch-up, and channelInfo must be non-null in
     * that case.
     */
    fun isSeekEnabledForProgram(): Boolean {
        val program = program
            ?: error("Program could not be null when isSeekEnabledForProgram() is invoked")
        return when (program.catchupState) {
            CatchupState.NOT_AVAILABLE -> error((crashInfoHelper.seekCrashHelperLazy.value as ProgramPlaybackCrashLogger).buildErrorMessage(program))

            CatchupState.IN_LIVE -> {
                val info = program.channelInfo!!
                when {
                    !info.isVirtual && !info.isCatchUpExist -> {
                        false
                    }
                    else -> true
                }
            }

            CatchupState.AVAILABLE -> true
        }
    }

    /** Whether the programme is the one on air, not its start-over; callers set a program first. */
    fun computeIsLive(): Boolean =
        checkNotNull(program).let { it.catchupState == CatchupState.IN_LIVE && !it.isStartOver }

    private fun isVirtual(program: ProgramUiModel): Boolean =
        program.channelInfo?.isVirtual == true

    /**
     * Returns null for virtual channels, a missing program and catch-up programmes, and throws for
     * NOT_AVAILABLE.
     */
    fun getCurrentPosition(isNpvr: Boolean, currentPosition: Long): Long? {
        if (program?.channelInfo?.isVirtual == true) {
            return null
        }
        val program = program ?: return null
        return when (program.catchupState) {
            CatchupState.NOT_AVAILABLE -> error("Not available program couldn't be played!")
            CatchupState.IN_LIVE -> {
                with(stateHolder) {
                    startOver = program.isStartOver

                    // A new position is computed and stored only when stateHolder is unlocked and
                    // isNpvr is true. Otherwise the stored position is reported as it is.
                    val result = if (!locked && isNpvr) {
                        // Live edge, moved back by the time shift if one is set
                        val livePosition = when (val current = category) {
                            is NoTimeShift -> System.currentTimeMillis() + AppHolder.timestamp
                            is TimeShift -> System.currentTimeMillis() + AppHolder.timestamp - current.shift
                        }
                        // Example: a live edge of 1,000,000 ms and an offset of 400,000 give
                        // 600,000. With no offset the position is 0, and start-over keeps the
                        // player's currentPosition.
                        val newPosition = if (!startOver) {
                            offset?.let { livePosition - it } ?: 0L
                        } else {
                            currentPosition
                        }
                        position = newPosition
                        newPosition
                    } else {
                        position
                    }

                    programLivePositionCallback.onLivePositionChange(
                        System.currentTimeMillis() + AppHolder.timestamp - program.start
                    )

                    // This return leaves getCurrentPosition from inside with. Example: start 1,000
                    // and finish 4,000 allow up to 3,000, so a result of 3,500 goes on to the
                    // completion check.
                    if (program.channelInfo!!.isVirtual || result <= program.finish - program.start) {
                        return result
                    }

                    Timber.tag("LIVE_SYNC")
                    Timber.d("getCurrentPosition(), program ends")

                    val newPair = Pair(program, state)

                    if (newPair != lastProgramState) {
                        lastProgramState = newPair

                        if (program.isStartOver) {
                            Timber.tag("LIVE_SYNC")
                            Timber.d("programs ends in START_OVER ")
                        }

                        programStateCallback.onPlayCompleted(program, state)
                    }
                    result
                }
            }

            CatchupState.AVAILABLE -> null
        }
    }
}
