package app.util.dispatch

// Piece: imports only the fenced members use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.media.metrics.LogSessionId
 import android.os.SystemClock
 import android.util.Base64
 import android.util.JsonReader
 import android.view.View
 import android.view.autofill.AutofillValue
 import android.view.textclassifier.TextClassifier
 import app.tv.support.AppHelpers
 import com.google.common.collect.ImmutableList
 import com.ixdezo.tv.ui.crew.CastAndCrewGridFragment
 import com.ixdezo.tv.ui.main.MainFragment
 import holder.ItemHolder
 import java.io.IOException
 import events.EventTask
 import media.FloatTransform
 import androidx.media3.common.util.Util as UriUtils
 import timber.log.Timber
 import parser.JsonParser
 import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution.BinaryImage
 import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution.Thread as FrameGroup
 import report.ParameterValueBuilder
 import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant
 import java.nio.charset.StandardCharsets as Encodings
 import playback.EventRunnable
 import playback.PlayerEvent
 import playback.PlaybackSnapshot
 import playback.StreamFormat
 import playback.TrackEvent
 import playback.VideoRenderer
 import playback.VideoRendererImpl
 import androidx.media3.common.util.ListenerSet.Event as EventConsumer
 import refresh.RefreshCallback
 import focus.FocusFrameContract
 import function.ListMapper
*/

/**
 * Behaviour of every method depends on type, fixed at construction; unknown types fall through to
 * default branches.
 */
// Piece: the merged supertypes (float transform, list mapper, refresh callback, media3 listener event, JSON parser, intent receiver, focus frame), constructed by no line of the tree; waits in src/pending/java.
/*
class MultiTypeHandler(val type: Int) : FloatTransform, ListMapper, RefreshCallback , EventConsumer<Any>, JsonParser, IntentReceiver
, FocusFrameContract {
*/
class MultiTypeHandler(val type: Int) {
    
// Piece: the companion helpers, refresh, list mapping, intent, JSON readers, focus frame and the track event relay. Kind 24 (CastAndCrewGridFragment) reads none of them; kind 20 (app/player/callbacks/DispatchRunnable.kt) is a copy of media3's renderer event relay over a copied listener set, with no public media3 call to stand for it. Waits in src/pending/java.
/*
    companion object {
        const val DEFAULT_TYPE = 0
        
        @JvmStatic
        fun noSessionId(): LogSessionId {
            return LogSessionId.LOG_SESSION_ID_NONE
        }
        
        @JvmStatic
        fun castAutofillValue(obj: Any?): AutofillValue? {
            return obj as AutofillValue?
        }
        
        @JvmStatic
        fun castTextClassifier(obj: Any?): TextClassifier? {
            return obj as TextClassifier?
        }
        
        @JvmStatic
        fun logPrecacheComplete(bytesTotal: Long, bytesChunk: Long) {
            // A bytesTotal of zero gives NaN or infinity, so nothing is logged; only an exact
            // 100.0 logs completion.
            val percent = bytesChunk * 100.0 / bytesTotal
            if (percent == 100.0) {
                Timber.d("PreCached video complete")
            }
        }
    }
    
    override fun refreshCastAndCrew() {
        val defaultFlag = CastAndCrewGridFragment.defaultFlag
    }

    override fun apply(obj: Any): Any {
        when (type) {
            // Type 8 maps any Throwable to an empty list; any other type expects an ItemHolder and
            // throws ClassCastException otherwise.
            8 -> return (obj as Throwable).let { emptyList<String>() }
            else -> return ImmutableList.copyOf((obj as ItemHolder).items)
        }
    }

    override fun onIntentReceived(obj: Any) {
        val propertyRefArr = MainFragment.delegatedProperties
    }

    override fun identity(f: Float): Float {
        return f
    }

    @Throws(IOException::class)
    override fun readFromJson(jsonReader: JsonReader): Any {
        // Type 0 reads a parameter value, type 1 a frame group, type 2 a binary image; any other
        // type falls back to the default reader.
        when (type) {
            DEFAULT_TYPE -> {
                val tempBuilder = ParameterValueBuilder()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val name = jsonReader.nextName()
                    when (name) {
                        "rolloutVariant" -> {
                            var rolloutId: String? = null
                            // Both ids start null so a missing field can be reported after the
                            // object is closed.
                            var variantId: String? = rolloutId
                            jsonReader.beginObject()
                            while (jsonReader.hasNext()) {
                                val name2 = jsonReader.nextName()
                                when (name2) {
                                    "rolloutId" -> {
                                        rolloutId = jsonReader.nextString() ?: throw NullPointerException("Null rolloutId")
                                    }
                                    "variantId" -> {
                                        variantId = jsonReader.nextString() ?: throw NullPointerException("Null variantId")
                                    }
                                    else -> jsonReader.skipValue()
                                }
                            }
                            jsonReader.endObject()
                            // The error lists every missing field, for example " rolloutId
                            // variantId" when both are absent.
                            if (rolloutId == null || variantId == null) {
                                val builder = StringBuilder()
                                if (rolloutId == null) {
                                    builder.append(" rolloutId")
                                }
                                if (variantId == null) {
                                    builder.append(" variantId")
                                }
                                throw IllegalStateException(AppHelpers.prependTo(builder, "Missing required properties:"))
                            }
                            tempBuilder.rolloutVariant = RolloutVariant.builder().setRolloutId(rolloutId).setVariantId(variantId).build()
                        }
                        "templateVersion" -> {
                            tempBuilder.templateVersion = jsonReader.nextLong()
                            // Bit 1 records that templateVersion was present, since its numeric
                            // default cannot show absence.
                            tempBuilder.setFlags = (tempBuilder.setFlags.toInt() or 1).toByte()
                        }
                        "parameterKey" -> tempBuilder.parameterKey = jsonReader.nextString() ?: throw NullPointerException("Null parameterKey")
                        "parameterValue" -> tempBuilder.parameterValue = jsonReader.nextString() ?: throw NullPointerException("Null parameterValue")
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                return tempBuilder.build()
            }
            1 -> {
                var frames: List<*>? = null
                // Bit 1 of this byte marks that importance was read; importanceVal alone cannot
                // tell 0 from missing.
                var importance = 0.toByte()
                var importanceVal = 0
                var name2: String? = null
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val name3 = jsonReader.nextName()
                    when (name3) {
                        "name" -> {
                            name2 = jsonReader.nextString() ?: throw NullPointerException("Null name")
                        }
                        "importance" -> {
                            importanceVal = jsonReader.nextInt()
                            importance = (importance.toInt() or 1).toByte()
                        }
                        "frames" -> {
                            // Frames are read with a type 3 handler, which falls through to the
                            // default reader.
                            val readList = JsonHelper.readList(jsonReader, MultiTypeHandler(3))
                            frames = readList
                            if (readList == null) {
                                throw NullPointerException("Null frames")
                            }
                        }
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // All three fields are required; otherwise every missing one is named in the
                // thrown exception.
                if ((importance.toInt() and 1) == 1 && name2 != null && frames != null) {
                    return FrameGroup.builder().setImportance(importanceVal).setName(name2).setFrames(frames as List<FrameGroup.Frame>).build()
                }
                val builder3 = StringBuilder()
                if (name2 == null) {
                    builder3.append(" name")
                }
                if ((importance.toInt() and 1) == 0) {
                    builder3.append(" importance")
                }
                if (frames == null) {
                    builder3.append(" frames")
                }
                throw IllegalStateException(AppHelpers.prependTo(builder3, "Missing required properties:"))
            }
            2 -> {
                // Bit 1 marks baseAddress and bit 2 marks size, so both present gives 3.
                var flags = 0.toByte()
                var name: String? = null
                var uuid: String? = null
                var baseAddress: Long = 0
                var size: Long = 0
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val name4 = jsonReader.nextName()
                    when (name4) {
                        "uuid" -> {
                            // The uuid arrives Base64 encoded and is decoded as UTF-8 text; flag 2
                            // is Base64.NO_WRAP.
                            uuid = String(Base64.decode(jsonReader.nextString(), 2), Encodings.UTF_8)
                        }
                        "size" -> {
                            size = jsonReader.nextLong()
                            flags = (flags.toInt() or 2).toByte()
                        }
                        "baseAddress" -> {
                            baseAddress = jsonReader.nextLong()
                            flags = (flags.toInt() or 1).toByte()
                        }
                        "name" -> {
                            name = jsonReader.nextString() ?: throw NullPointerException("Null name")
                        }
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // uuid is optional and may stay null; baseAddress, size and name are required.
                if (flags.toInt() == 3 && name != null) {
                    return BinaryImage.builder().setBaseAddress(baseAddress).setSize(size).setName(name).setUuid(uuid).build()
                }
                val builder4 = StringBuilder()
                if ((flags.toInt() and 1) == 0) {
                    builder4.append(" baseAddress")
                }
                if ((flags.toInt() and 2) == 0) {
                    builder4.append(" size")
                }
                if (name == null) {
                    builder4.append(" name")
                }
                throw IllegalStateException(AppHelpers.prependTo(builder4, "Missing required properties:"))
            }
            else -> return JsonHelper.readDefault(jsonReader)
        }
    }

    override fun focusFrame(): View? {
        when (type) {
            else -> return null
        }
    }
    
    // Types 19 to 22 expect a TrackEvent; any other type expects a PlayerEvent, and a wrong event
    // type throws ClassCastException.
    override fun invoke(event: Any) {
        when (type) {
            20 -> {
                val e = event as TrackEvent;
                val track = e.renderer.authRepository
                // The counter is decremented even when no repository is attached.
                VideoRenderer.instanceCount.getAndDecrement()
                if (track != null) {
                    val format = e.format
                    val sampleRate = format.sampleRate
                    val channels = format.channels
                    val bitrate = format.bitrate
                    val durationUs = format.frames
                    val hasAudio = format.hasAudio
                    val hasVideo = format.hasVideo
                    val playbackSnapshot =
                        PlaybackSnapshot(sampleRate, channels, bitrate, durationUs, hasAudio, hasVideo)

                    val videoRendererImpl = track.component as VideoRendererImpl
                    val dispatcher = videoRendererImpl.eventDispatcher
                    // Posting is skipped when the dispatcher has no handler.
                    dispatcher.handler?.post(EventRunnable(dispatcher, playbackSnapshot, 0))
                }
            }
            22 -> {
                val track = (event as TrackEvent).renderer
                // Only the renderer's primary stream marks the first frame.
                if (event == track.primaryStream) {
                    track.firstFrame = true
                }
            }
            19 -> {
                val event = event as TrackEvent
                val track = event.renderer
                if (event == track.primaryStream && track.authRepository != null) {
                    val timeline = track.timeline
                    val sampleCount = timeline.sampleCount
                    // A sampleCount of -1 yields the sentinel -9223372036854775807, which passes
                    // on to the millisecond conversion.
                    val playDurUs =
                        if (sampleCount == -1) -9223372036854775807L else UriUtils.framesToDurationUs(
                            track.offerItem.audio.getSampleRate(),
                            ((timeline.format as StreamFormat).frames / sampleCount).toLong()
                        )

                    // Render time is measured in elapsed realtime from the renderer's start
                    // timestamp.
                    val renderTimeMs = SystemClock.elapsedRealtime() - track.startTimeMs
                    val historyPosition = (track.timeline.format as StreamFormat).frames
                    val playDurationMs = UriUtils.usToMs(playDurUs)

                    val videoImpl = track.authRepository!!.component as VideoRendererImpl
                    val analyticsData = videoImpl.eventDispatcher
                    val dispatcher = analyticsData.handler

                    if (dispatcher != null) {
                        dispatcher.post(
                            EventTask(
                                analyticsData,
                                playDurationMs,
                                renderTimeMs,
                                historyPosition,
                                1
                            )
                        )
                    }
                }
            }
            21 -> {
                val event = event as TrackEvent
                val track = event.renderer
                // Update callbacks fire only for the primary stream with a pending update and an
                // attached repository.
                if (event == track.primaryStream && (track.authRepository != null) && track.hasPendingUpdate) {
                    val authRep = track.authRepository
                    authRep?.let{
                        val videoImpl = it.component as VideoRendererImpl
                        val extensions = videoImpl.renderCallback
                        if (extensions != null) {
                            extensions.notifyUpdate()
                        }
                    }
                }
            }
            else -> {
                val authRepository = (event as PlayerEvent).stream.authRepository
                authRepository?.let {
                    val videoRendererImpl = it.component as VideoRendererImpl
                    // The sink is read under the renderer lock, but signal is called after the
                    // lock is released.
                    val monitor = synchronized(videoRendererImpl.lock) { videoRendererImpl.sink }
                    if (monitor != null) {
                        monitor.signal()
                    }
                }
            }
        }
    }
*/
}
