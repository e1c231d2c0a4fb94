package app.playback6

// Piece: the imports only the fenced kinds below use; waits in src/pending/java.
/*
 import android.os.Build
 import android.util.Log

 import androidx.compose.foundation.lazy.grid.LazyGridState
 import androidx.media3.exoplayer.ExoPlayer
 import androidx.profileinstaller.ProfileInstallReceiver

 import com.bumptech.glide.MiscUtils
 import com.google.firebase.perf.metrics.Trace
 import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
*/
// Piece: the imports only the fenced kinds below use; waits in src/pending/java.
/*
 import io.reactivex.internal.operators.single.SingleOperator
 import io.reactivex.internal.operators.single.SingleZipArray as SingleZip

 import java.io.IOException
 import java.io.InputStream
 import java.io.OutputStream
 import java.util.ArrayList
 import java.util.LinkedHashSet
 import java.util.concurrent.atomic.AtomicInteger

 import kotlin.jvm.internal.Ref
 import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
 import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
 import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider

 import kotlinx.coroutines.flow.MutableStateFlow
*/
// Piece: the imports only the fenced kinds below use; waits in src/pending/java.
/*
 import tv.oneplusone.player.core.timeline.StreamInfoChangeReason

 import app.live.epg2.FunctionAdapter
 import bounds.Bounds
 import callbacks.ContentAreaLookup
 import app.holder.AppHolder
 import compat.Api28Support
 import connection.Connection
 import connection.StreamCall
 import connection.StreamSink
 import contentarea.ContentAreaRepository
 import player.controller.PlaybackController
*/
// Piece: the imports only the fenced kinds below use; waits in src/pending/java.
/*
 import app.di.PlayerSettings
 import androidx.datastore.core.Serializer as DataStoreSerializer
 import datastore.UiState
 import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
 import encoding.HttpEncoder
 import events.SeekEvent
*/
// Piece: the imports only the fenced kinds below use; waits in src/pending/java.
/*
 import fallback.FallbackFunction
*/
// Piece: the imports only the fenced kinds below use; waits in src/pending/java.
/*
 import frames.FrameSink
 import io.reactivex.functions.Function as PathSource
 import gridprefetch.LinePrefetchCallback
 import lists.RecyclerAdapterBase
 import lists.StateObserver
 import live.LiveStreamProcessor
 import liveplayer.LivePlayer
 import timber.log.Timber
 import mappers.ErrorMapper
 import mapper.SingleMapper
 import metadata.RequestHeaders
 import metrics.PlaybackMetrics
 import kotlin.reflect.jvm.internal.impl.name.Name
 import operators.SingleOperator as MappedSingle
*/
// Piece: the imports only the fenced kinds below use; waits in src/pending/java.
/*
 import app.storage.Callback
 import ej0.g_2 as OnErrorReturnSingle
 import okhttp3.Route
 import seeking.SeekablePlayer
 import shared.SharedModule
 import androidx.compose.runtime.snapshots.Snapshot.Companion as ResultHolder
*/
// Piece: the imports only the fenced kinds below use; waits in src/pending/java.
/*
 import app.playback.streaminfo.StreamInfo
 import system.SystemModule
 import org.joda.time.format.DateTimeFormatter as TimestampFormatter
 import tracing.TraceGuard
 import io.reactivex.functions.Function as ArrayFunction
 import transport.ClientStream
 import transport.TransportState
 import androidx.compose.ui.unit.Constraints
 import io.reactivex.internal.functions.ObjectHelper as NullChecks
 import androidx.compose.ui.graphics.vector.nextFloat
 import androidx.compose.ui.graphics.vector.PathNode
*/
// Piece: the supertypes the other kinds implement (DataStore serializer of PlayerSettings, OkHttp route finder, Rx mapper and zipper, profile installer callback, recycler frame and change observer); their members wait fenced below, and no line of the tree constructs those kinds; waits in src/pending/java.
/*
class PlaybackBridge : DataStoreSerializer<PlayerSettings?>,
    StreamSink,
    SingleMapper<Any?, Any?>,
    Callback,
    FrameSink,
    PathSource<Any, Any>,
    StateObserver {
*/
    // Piece: the constructor (kind, flag), called by no line of the tree; waits in src/pending/java.
/*
    /**
     * This constructor leaves state null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }
*/
    // Piece: the constructor (kind) and the states it makes for kinds 2, 18, 19, 20, 21 and the PlayerSettings default, constructed by no line of the tree; waits in src/pending/java.
/*
    constructor(kind: Int) {
        this.kind = kind
        // Kinds not listed here get the PlayerSettings default instance, which getDefaultValue
        // casts back.
        state = when (kind) {
            2 -> LinkedHashSet<Any?>()
            // Api28Support is chosen only on SDK 28 or newer.
            18 -> if (Build.VERSION.SDK_INT >= 28) Api28Support() else SystemModule(19)
            19 -> AtomicInteger(0)
            20 -> MutableStateFlow<UiState>(UiState.Idle)
            21 -> SharedModule(29)
            else -> PlayerSettings.getDefaultInstance()
        }
    }
*/
    // Piece: the other kinds' members (the PlayerSettings serializer, the zip function, OkHttp's route attempt loop, recycler frame and change callbacks, the profile installer result log, the failed-route set, the Rx player-item mapper, the live seek handler), constructed by no line of the tree; waits in src/pending/java.
/*
    override val defaultValue: PlayerSettings get() {
        return state as PlayerSettings
    }

    override fun apply(o: Any): Any {
        // Kind 25 calls the zipper as a PathSource and every other kind as an ArrayFunction; a
        // null result throws either way.
        return when (kind) {
            25 -> {
                val result = ((state as SingleZip<*, *>).zipper as PathSource<Any, Any>).apply(
                    arrayOf(
                        o
                    )
                )
                NullChecks.requireNonNull(result, "The zipper returned a null value")
                result
            }

            else -> {
                val result = ((state as SingleZip<*, *>).zipper as ArrayFunction<Any, Any>).apply(
                    arrayOf(
                        o
                    )
                )
                NullChecks.requireNonNull(result, "The zipper returned a null value")
                result
            }
        }
    }

    /**
     * Attempts are tried in turn until one completes, the call is canceled, or no attempts remain.
     */
    override fun readResponse(): Connection {
        val call = state as StreamCall
        var exception: IOException? = null
        while (!call.owner.canceled) {
            try {
                val response = call.nextAttempt()
                if (!response.isReady()) {
                    var callResult = response.connectTcp()
                    // The TLS step runs only when the TCP step gave neither a follow-up nor a
                    // failure.
                    if (callResult.next == null && callResult.failure == null) {
                        callResult = response.connectTls()
                    }
                    val followUp = callResult.next
                    val unexpectedException = callResult.failure
                    if (unexpectedException != null) {
                        throw unexpectedException
                    }
                    if (followUp != null) {
                        // A follow-up attempt goes to the front of the queue, so it is tried
                        // before any other pending attempt.
                        call.pendingAttempts.addFirst(followUp)
                        continue
                    }
                }
                // An attempt that is already ready skips both connect steps.
                return response.complete()
            } catch (e: IOException) {
                // The first failure is kept and later ones are added to it as suppressed, so the
                // thrown error carries every failed attempt.
                if (exception == null) {
                    exception = e
                } else {
                    exception.addSuppressed(e)
                }
                // When no attempts remain, the first failure is rethrown.
                if (!call.hasNext(null)) throw exception
            }
        }
        // This is reached only after cancellation.
        throw IOException("Canceled")
    }

    override suspend fun readFrom(input: InputStream): PlayerSettings {
        return PlayerSettings.parseFrom(input)
    }

    override fun getConnection(): StreamCall {
        return state as StreamCall
    }

    override suspend fun writeTo(setting: PlayerSettings?, output: OutputStream) {
        (setting as PlayerSettings).writeTo(output)
    }

    override fun notifyFrame(position: Int, nick: Any?, id: Int) {
        (state as RecyclerAdapterBase).observer.notifyFrame(position, nick, id)
    }

    override fun onFinished() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun notifyProgress(outerInsets: Int, delay: Int) {
        (state as RecyclerAdapterBase).observer.notifyProgress(outerInsets, delay)
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with o as the Throwable, and all others at debug
     * level. An unknown code logs an empty message but is still stored on the receiver.
     */
    override fun onEvent(opacity: Int, o: Any?) {

        val resultMessage =
            when (opacity) {
                1  -> "RESULT_INSTALL_SUCCESS"
                2  -> "RESULT_ALREADY_INSTALLED"
                3  -> "RESULT_UNSUPPORTED_ART_VERSION"
                4  -> "RESULT_NOT_WRITABLE"
                5  -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6  -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7  -> "RESULT_IO_EXCEPTION"
                8  -> "RESULT_PARSE_EXCEPTION"
                10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                else -> ""
            }

        if (opacity == 6
            || opacity == 7
            || opacity == 8
        ) {
            Log.e("ProfileInstaller", resultMessage, o as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultMessage)
        }

        (this.state as ProfileInstallReceiver).resultCode = opacity
    }

    /**
     * This is synchronized on this instance.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (state as LinkedHashSet<Any?>).remove(route)
    }

    override fun onChanged(position: Int, count: Int) {
        (state as RecyclerAdapterBase).observer.onChanged(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        (this.state as RecyclerAdapterBase).observer.onRemoved(position, count)
    }

    override fun mapSingle(o: Any?): Any {
        return toPlaybackSource(o as PlayableInfo)
    }

    fun handleSeek(exoPlayer: SeekablePlayer, windowIndex: Int, positionMs: Long) {
        val liveStreamProcessor = this.state as LiveStreamProcessor
        val seekDebugEvent = SeekEvent.SEEK_IN_LIVE

        val streamInfo = liveStreamProcessor.streamInfo as StreamInfo?
        if (streamInfo?.reason != StreamInfoChangeReason.PREPARED) {
            // Since && binds tighter than ||, isForward is false either for a live stream with a
            // positive window start and a duration of at most 60000 ms, or when the target is not
            // ahead of the current position; for example, target 30000 at current 30000 gives a
            // difference of 0, which is not forward.
            val isForward = !(streamInfo != null && streamInfo.isLive
                    && streamInfo.windowStartMs > 0L
                    && exoPlayer.getDuration() <= 60000L
                    || positionMs - exoPlayer.currentPositionMs() <= 0L)

            val appLog = Timber.Forest
            appLog.tag("SeekInLive")
            appLog.d("handleSeek:  isForward = $isForward  positionMs = $positionMs  currentPosition = ${exoPlayer.currentPositionMs()}")

            val program = liveStreamProcessor.program as ProgramUiModel?
            if (program != null && !program.restrictions.isRestricted && MiscUtils.isCatchupAvailable(program)) {
                // positionMs is an offset from the program start; for example, a start of 1000000
                // plus 5000 gives 1005000.
                val seekTimestampMs = program.startTimeMs + positionMs
                appLog.tag("SeekInLive")
                val seekFormatter = liveStreamProcessor.formatter as TimestampFormatter
                val seekTimestamp = StringBuilder(seekFormatter.printer.estimatePrintedLength())
                // A formatting failure is ignored, so the logged timestamp may be partial or
                // empty.
                try {
                    seekFormatter.printTo(seekTimestamp, seekTimestampMs)
                } catch (e: IOException) {
                }
                appLog.d("seekTimestamp: " + seekTimestamp.toString())
                appLog.tag("SeekInLive")

                val currentFormatter = liveStreamProcessor.formatter as TimestampFormatter
                // Server time is the device clock plus AppHolder.timestamp; the same sum
                // is used for the position and the future check below.
                val currentTimestampMs = System.currentTimeMillis() + AppHolder.timestamp
                val currentTimestamp = StringBuilder(currentFormatter.printer.estimatePrintedLength())
                try {
                    currentFormatter.printTo(currentTimestamp, currentTimestampMs)
                } catch (e: IOException) {
                }
                appLog.d("currentTimestamp: " + currentTimestamp.toString())

                // This is the fraction of the program's length; for example, 900000 ms into a
                // 3600000 ms program gives 0.25. A zero-length program gives Infinity or NaN
                // rather than an exception.
                val seekPositionPercent = (liveStreamProcessor.program as ProgramUiModel?)
                    ?.let { positionMs.toDouble() / (it.endTimeMs - it.startTimeMs) } ?: 0.0
                val currentPositionMs = System.currentTimeMillis() + AppHolder.timestamp - program.startTimeMs
                val currentPositionPercent = (liveStreamProcessor.program as ProgramUiModel?)
                    ?.let { currentPositionMs.toDouble() / (it.endTimeMs - it.startTimeMs) } ?: 0.0

                // A forward seek that lands within the threshold of now, or any target later than
                // server time, jumps to live instead; for example, current 0.90, seek 0.88 and
                // threshold 0.05 give 0.02, which jumps.
                if ((isForward && currentPositionPercent - seekPositionPercent
                            < (liveStreamProcessor.bounds as Bounds).threshold())
                    || seekTimestampMs > System.currentTimeMillis() + AppHolder.timestamp
                ) {
                    liveStreamProcessor.jumpToLive(seekDebugEvent)
                    (liveStreamProcessor.bounds as Bounds).isAtLiveEdge = true
                    return
                }

                // A backward seek in a program that is no longer ongoing goes through the
                // timestamp seek. It returns even when no player exists, so the plain seek is
                // skipped.
                if (!isForward && !program.isOngoing) {
                    val player: ExoPlayer? = (liveStreamProcessor.controller as PlaybackController).player
                    if (player != null) {
                        liveStreamProcessor.seekToTimestamp(
                            seekTimestampMs,
                            seekDebugEvent,
                            (player as LivePlayer).seekableStartPositionMs()
                        )
                    }
                    return
                }
            }
        }
        // This is reached for forward seeks that stay in the past, for ongoing programs, and when
        // catch-up is unavailable or restricted.
        exoPlayer.seekTo(windowIndex, positionMs, false)
    }
*/
    // Piece: the other kinds' UI state read and content-area lookup, constructed by no line of the tree; waits in src/pending/java.
/*
    fun getState(): UiState {
        return (state as MutableStateFlow<UiState>).value
    }

    /**
     * Lookup errors pass through the error mapper first, and are then replaced by the fallback
     * result.
     */
    fun getContentArea(contentAreaId: String): OnErrorReturnSingle {
        val contentAreaById = (state as ContentAreaRepository).getContentAreaById(contentAreaId)
        val lookup = ContentAreaLookup(5, this, contentAreaId)
        val lookupAdapter = FunctionAdapter(lookup, 23)
        val flatMapped = SingleOperator(contentAreaById, lookupAdapter, 1)
        val errorMapper = ErrorMapper(2)
        val errorAdapter = FunctionAdapter(errorMapper, 24)
        val mapped = MappedSingle(2, flatMapped, errorAdapter)
        val fallback = FallbackFunction(17)
        return OnErrorReturnSingle(mapped, fallback, null, 1)
    }
*/
    // Piece: the other kinds' members (Kotlin reflect class resolution, Compose grid prefetch, DataStore state update, gRPC-web request send), constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * A nested class is resolved through its outer class's inner-class scope, recursively, and
     * gives null if the outer class cannot be resolved. A top-level class is looked up in the
     * package fragment of its parent name.
     */
    fun resolveClass(javaClass: ReflectJavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName
        val outerClass = javaClass.klass.declaringClass?.let(::ReflectJavaClass)
        if (outerClass != null) {
            val outerClassScope = resolveClass(outerClass)?.innerClassesScope() ?: return null
            val descriptor = outerClassScope.getContributedClassifier(
                Name.identifier(javaClass.klass.simpleName),
                NoLookupLocation.FROM_JAVA_LOADER
            )
            return descriptor as? ClassDescriptor
        } else {
            val pack = (this.state as LazyJavaPackageFragmentProvider).getPackageFragment(fqName.parent())
            return listOfNotNull(pack)
                .firstOrNull()
                ?.scope
                ?.javaScope
                ?.findClassifier(Name.identifier(javaClass.klass.simpleName), javaClass)
        }
    }

    fun collectGridItems(slotIndex: Int): ArrayList<Any?> {
        val items = ArrayList<Any?>()
        val thisState = (this.state as LazyGridState)
        // The current snapshot and its read observer are captured before switching, so the finally
        // block restores them even when scheduling throws.
        val snapshot = ResultHolder.currentThreadSnapshot
        val previousSnapshot = snapshot?.readObserver
        val token = ResultHolder.makeCurrentNonObservable(snapshot)
        try {
            val layoutInfo = when {
                // Before lookahead has happened, the layout info comes from layoutInfoState;
                // afterwards it comes from approachLayoutInfo.
                !thisState.hasLookaheadOccurred -> thisState.layoutInfoState.value
                else -> thisState.approachLayoutInfo
            }
            if (layoutInfo != null) {
                val column = Ref.IntRef()
                // column starts at 1 and is shared by reference with every callback created below.
                column.element = 1
                // One prefetch handle is added per returned line pair, in the same order; a null
                // layout info gives an empty list.
                val lines = layoutInfo.prefetchInfoRetriever.invoke(slotIndex) as List<*>
                for (i in 0 until lines.size) {
                    val pair = lines[i] as Pair<*, *>
                    val index = (pair.first as Number).toInt()
                    val constraints = (pair.second as Constraints).value
                    items.add(
                        thisState.prefetchState.schedulePrefetch(
                            index,
                            constraints,
                            false,
                            LinePrefetchCallback(null, column, lines, slotIndex, layoutInfo)
                        )
                    )
                }
            }
        } finally {
            ResultHolder.restoreNonObservable(snapshot, token, previousSnapshot)
        }
        return items
    }

    /**
     * Retries until compareAndSet succeeds against the value just read. Loading and Idle always
     * take newState, Ready takes it only with a higher version, Pending keeps itself, and Error
     * throws.
     */
    fun updateState(newState: UiState) {
        val stateFlow = state as MutableStateFlow<UiState>
        do {
            val thisState = stateFlow.value
            // States that must not be replaced are written back unchanged, which ends the loop.
            val nextState = when (thisState) {
                is UiState.Loading, UiState.Idle -> newState
                is UiState.Ready -> if (newState.version > thisState.version) newState else thisState
                is UiState.Pending -> thisState
                is UiState.Error -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!stateFlow.compareAndSet(thisState, nextState))
    }

    fun sendRequest(response: RequestHeaders, value: ByteArray?) {
        TraceGuard.startTask()
        try {
            var urlEndPoint = "/" + ((this.state as ClientStream).method.fullName as String)
            // With a payload, the request switches to GET and carries the payload Base64-encoded
            // in the query. Without one, the path is only "/" plus the method's full name.
            if (value != null) {
                (this.state as ClientStream).useGet = true
                urlEndPoint += "?" + HttpEncoder.BASE64.encode(value)
            }
            // streamReady runs while holding the transport state's lock.
            synchronized((this.state as ClientStream).transportState.lock) {
                TransportState.streamReady((this.state as ClientStream).transportState, response, urlEndPoint)
            }
        } catch (e: Throwable) {
            // If the closing step fails while an error is already propagating, that failure is
            // attached as suppressed, so the original error is the one thrown.
            try {
                TraceGuard.impl.javaClass
            } catch (e2: Throwable) {
                e.addSuppressed(e2)
            }
            throw e
        }
        // This is the same closing step as on the error path, run after success.
        TraceGuard.impl.javaClass
    }
*/
    // Piece: the companion's steps of the other kinds (playback metrics trace, vector path parser), constructed by no line of the tree; waits in src/pending/java.
/*
    companion object {

        @JvmStatic
        fun recordPlaybackMetrics(bridge: PlaybackBridge, trace: Trace) {
            val metrics = bridge.state as PlaybackMetrics
            trace.putMetric("startup_video", metrics.startupVideo)
            trace.putMetric("rate_buffer", metrics.bufferRate)
            trace.putMetric("rate_fatal_error", metrics.fatalErrorRate)
            trace.putMetric("rate_fatal_error", metrics.errorRate)
            trace.putMetric("rate_dropped_frame", metrics.droppedFrameRate)
            trace.putMetric("mean_bandwidth", metrics.meanBandwidth)
            trace.putAttribute("startup_resolution", metrics.startupResolution)
        }

        /**
         * bridge serves only as the holder of the reusable float buffer.
         */
        @JvmStatic
        fun parsePathData(
            bridge: PlaybackBridge,
            pathData: String
        ): ArrayList<PathNode> {
            val nodes = ArrayList<PathNode>()
            var end = pathData.length
            var start = 0
            // Characters with code 32 or below (space and control characters) are trimmed from
            // both ends, so they never count as a command or a number.
            while (start < end && pathData[start].code <= 32) {
                start++
            }
            while (end > start && pathData[end - 1].code <= 32) {
                end--
            }

            var count = 0
            while (start < end) {
                var next = start
                var char = '\u0000'
                while (true) {
                    next = start + 1
                    char = pathData[start]
                    // OR with 0x20 folds 'A'..'Z' onto 'a'..'z', so one range test covers both
                    // cases; for example 'M' (77) becomes 109, which is 'm'.
                    val lower = char.code or 0x20
                    // Letters other than 'e' start a command; 'e' belongs to an exponent.
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    if (next >= end) {
                        char = '\u0000'
                        break
                    }
                    start = next
                }

                // NUL means no command letter was left before the end; start then moves to next,
                // which is at or past end, and the outer loop stops.
                if (char != '\u0000') {
                    val lowerCaseChar = char.code or 0x20
                    // Close commands take no numbers, so number parsing is skipped for them.
                    if (lowerCaseChar != 'z'.code) {
                        while (next < end && pathData[next].code <= 32) next++

                        val isArc = lowerCaseChar == 'a'.code
                        // Each command stores its numbers from index 0 of the shared buffer; the
                        // previous command's values are overwritten.
                        count = 0
                        var parsedValue: Float

                        // Numbers are read until one parses as NaN or the text runs out; a NaN
                        // result ends this command's numbers.
                        do {
                            // The arc flags are single characters, so only one is read for them.
                            val result = if (isArc && count in 3..4) nextFloat(
                                pathData, next, minOf(next + 1, end)
                            ) else nextFloat(pathData, next, end)
                            // High 32 bits hold the next index, low 32 bits the float bits.
                            next = (result ushr 32).toInt()
                            parsedValue = Float.fromBits((result and 0xFFFFFFFFL).toInt())

                            // NaN results are never stored, so count is the number of values
                            // actually parsed.
                            if (!parsedValue.isNaN()) {
                                // bridge.state must already hold a non-empty FloatArray;
                                // values[count] is written before any growth, so a zero-length
                                // array would throw here.
                                val values = bridge.state as FloatArray
                                val newCount = count + 1
                                values[count] = parsedValue
                                // The buffer doubles as soon as it is full, so the next write
                                // always has room; for example, with size 8, the 8th value gives
                                // newCount 8 and a new array of 16.
                                if (newCount >= values.size) {
                                    val grown = FloatArray(newCount * 2)
                                    // values still points at the old array, so the copy reads the
                                    // old contents into the new one.
                                    bridge.state = grown
                                    System.arraycopy(values, 0, grown, 0, values.size)
                                }
                                count = newCount
                            }

                            // Whitespace, control characters and commas all separate numbers.
                            while (next < end && (pathData[next].code <= 32 || pathData[next] == ',')) {
                                next++
                            }
                        } while (next < end && !parsedValue.isNaN())
                    }

                    // Read again because growth may have replaced the array stored in
                    // bridge.state.
                    val floatArray = bridge.state as FloatArray
                    // Values are used in whole groups per command (7 for arcs, 6 for cubics, 4 for
                    // quadratic and smooth curves, 2 for lines, 1 for horizontal and vertical); a
                    // partial group at the end is dropped, so 9 arc values give one arc.
                    when (char) {
                        'A' -> for (a in 0..count - 7 step 7) {
                            // Arc flags are true for any value not equal to 0.0.
                            nodes.add(
                                PathNode.ArcTo(
                                    floatArray[a],
                                    floatArray[a + 1],
                                    floatArray[a + 2],
                                    floatArray[a + 3].compareTo(0.0f) != 0,
                                    floatArray[a + 4].compareTo(0.0f) != 0,
                                    floatArray[a + 5],
                                    floatArray[a + 6]
                                )
                            )
                        }

                        'C' -> for (c1 in 0..count - 6 step 6) {
                            nodes.add(
                                PathNode.CurveTo(
                                    floatArray[c1],
                                    floatArray[c1 + 1],
                                    floatArray[c1 + 2],
                                    floatArray[c1 + 3],
                                    floatArray[c1 + 4],
                                    floatArray[c1 + 5]
                                )
                            )
                        }

                        'H' -> for (h in 0 until count) {
                            nodes.add(PathNode.HorizontalTo(floatArray[h]))
                        }

                        'L' -> for (l in 0..count - 2 step 2) {
                            nodes.add(
                                PathNode.LineTo(
                                    floatArray[l], floatArray[l + 1]
                                )
                            )
                        }

                        'M' -> if (count - 2 >= 0) {
                            // The first pair becomes the move, and any further pairs become line
                            // segments; with fewer than 2 values, nothing is added.
                            nodes.add(PathNode.MoveTo(floatArray[0], floatArray[1]))
                            for (m in 2..count - 2 step 2) {
                                nodes.add(PathNode.LineTo(floatArray[m], floatArray[m + 1]))
                            }
                        }

                        'Q' -> for (q in 0..count - 4 step 4) {
                            nodes.add(
                                PathNode.QuadTo(
                                    floatArray[q],
                                    floatArray[q + 1],
                                    floatArray[q + 2],
                                    floatArray[q + 3]
                                )
                            )
                        }

                        'S' -> for (s1 in 0..count - 4 step 4) {
                            nodes.add(
                                PathNode.ReflectiveCurveTo(
                                    floatArray[s1],
                                    floatArray[s1 + 1],
                                    floatArray[s1 + 2],
                                    floatArray[s1 + 3]
                                )
                            )
                        }

                        'T' -> for (t in 0..count - 2 step 2) {
                            nodes.add(PathNode.ReflectiveQuadTo(floatArray[t], floatArray[t + 1]))
                        }

                        'V' -> for (v in 0 until count) {
                            nodes.add(PathNode.VerticalTo(floatArray[v]))
                        }

                        'Z', 'z' -> nodes.add(PathNode.Close)

                        'a' -> for (a in 0..count - 7 step 7) {
                            nodes.add(
                                PathNode.RelativeArcTo(
                                    floatArray[a],
                                    floatArray[a + 1],
                                    floatArray[a + 2],
                                    floatArray[a + 3].compareTo(0.0f) != 0,
                                    floatArray[a + 4].compareTo(0.0f) != 0,
                                    floatArray[a + 5],
                                    floatArray[a + 6]
                                )
                            )
                        }

                        'c' -> for (c2 in 0..count - 6 step 6) {
                            nodes.add(
                                PathNode.RelativeCurveTo(
                                    floatArray[c2],
                                    floatArray[c2 + 1],
                                    floatArray[c2 + 2],
                                    floatArray[c2 + 3],
                                    floatArray[c2 + 4],
                                    floatArray[c2 + 5]
                                )
                            )
                        }

                        'h' -> for (h in 0 until count) {
                            nodes.add(PathNode.RelativeHorizontalTo(floatArray[h]))
                        }

                        'l' -> for (l in 0..count - 2 step 2) {
                            nodes.add(
                                PathNode.RelativeLineTo(
                                    floatArray[l], floatArray[l + 1]
                                )
                            )
                        }

                        'm' -> if (count - 2 >= 0) {
                            nodes.add(PathNode.RelativeMoveTo(floatArray[0], floatArray[1]))
                            for (m in 2..count - 2 step 2) {
                                nodes.add(PathNode.RelativeLineTo(floatArray[m], floatArray[m + 1]))
                            }
                        }

                        'q' -> for (q in 0..count - 4 step 4) {
                            nodes.add(
                                PathNode.RelativeQuadTo(
                                    floatArray[q],
                                    floatArray[q + 1],
                                    floatArray[q + 2],
                                    floatArray[q + 3]
                                )
                            )
                        }

                        's' -> for (s2 in 0..count - 4 step 4) {
                            nodes.add(
                                PathNode.RelativeReflectiveCurveTo(
                                    floatArray[s2],
                                    floatArray[s2 + 1],
                                    floatArray[s2 + 2],
                                    floatArray[s2 + 3]
                                )
                            )
                        }

                        't' -> for (t in 0..count - 2 step 2) {
                            nodes.add(
                                PathNode.RelativeReflectiveQuadTo(
                                    floatArray[t], floatArray[t + 1]
                                )
                            )
                        }

                        'v' -> for (v in 0 until count) {
                            nodes.add(PathNode.RelativeVerticalTo(floatArray[v]))
                        }

                        else -> throw IllegalArgumentException("Unknown command for: $char")
                    }
                }
                // The next scan starts where number parsing stopped.
                start = next
            }
            return nodes
        }
    }
*/
