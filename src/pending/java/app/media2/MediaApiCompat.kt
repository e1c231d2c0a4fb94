/*
 * Wraps Android platform calls for audio direct-playback and offload checks, codec performance
 * points, view transitions and transforms, tracing, colors, insets and foreground-service start,
 * and builds a text report of the device's codecs. Only getPerformanceLevel keeps state between
 * calls. On the first call it cannot settle from the requested point alone, it stores a
 * device-wide result in DimensionBase.cachedFlag and reuses it afterwards. That result comes from
 * queryPerformancePointLevel, which reads performance points from AVC decoders found through
 * CodecLookup. describeCodecs reads some capability getters through reflection and writes "(not
 * available)" when they throw.
 */
package app.media2

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.content.res.ColorStateList
import android.graphics.Insets
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.contentcapture.ContentCaptureSession

import androidx.media3.common.Format
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException
import androidx.work.impl.foreground.SystemForegroundService

import com.google.common.collect.ImmutableList

import audiocaps.EncodingChannelTable
import audiocaps.OffloadSupport
import app.socket.DimensionBase
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.HorizontalMenuRowPreviewCreator
import mediaformat.MimeTypeUtil
import mediaformat.PlaybackAttributes
import androidx.media3.common.util.Util as UriUtils
import offload.OffloadSupportBuilder
import worklog.WorkLogger

/**
 * Wrappers around media, audio, view, trace and foreground-service platform APIs,
 * plus a text dump of the device's codecs.
 */
object MediaApiCompat {

    // ---- Audio / Codec ----

    @JvmStatic
    fun getSupportedOffloadEncodings(capabilities: PlaybackAttributes): ImmutableList<Int> {
        // Each key of maxChannelsByEncoding is a candidate encoding. The map's values are not read
        // here.
        val encodings = EncodingChannelTable.maxChannelsByEncoding.keys
        val result = ImmutableList.builder<Int>()
        for (enc in encodings) {
            // Encodings that need a newer API level than the device has are skipped without a
            // platform query.
            if (Build.VERSION.SDK_INT >= UriUtils.minSdkForEncoding(enc)) {
                // Every candidate is probed with the same channel mask of 12 and 48000 Hz, so
                // support is judged for that one layout and rate only.
                val af = AudioFormat.Builder()
                    .setChannelMask(12)
                    .setEncoding(enc)
                    .setSampleRate(48000)
                    .build()
                // The attributes are converted again for each encoding that reaches this point.
                // The result is paired with the format above for the direct-playback check.
                val attrs = capabilities.toPlatform()
                if (AudioTrack.isDirectPlaybackSupported(af, attrs)) {
                    result.add(enc)
                }
            }
        }
        // PCM 16-bit (encoding 2) is always reported
        result.add(2)
        // ImmutableList keeps duplicates, so when a table key of 2 also passes the check above, 2
        // appears twice in the result.
        return result.build()
    }

    /**
     * Returns the highest channel count, from 10 down to 1, that direct playback supports for
     * encoding i at sample rate i2, or 0 when none does. For example, if counts 8 and 6 both pass,
     * 8 is returned because it is tried first.
     */
    @JvmStatic
    fun getMaxDirectPlaybackChannels(i: Int, i2: Int, capabilities: PlaybackAttributes): Int {
        for (ch in 10 downTo 1) {
            val channelMask = UriUtils.channelMaskForCount(ch)
            // Counts for which channelMaskForCount gives 0 are skipped and never queried.
            if (channelMask != 0) {
                val af = AudioFormat.Builder()
                    .setEncoding(i)
                    .setSampleRate(i2)
                    .setChannelMask(channelMask)
                    .build()
                val attrs = capabilities.toPlatform()
                if (AudioTrack.isDirectPlaybackSupported(af, attrs)) {
                    return ch
                }
            }
        }
        return 0
    }

    /**
     * Returns UNSUPPORTED when the format with these attributes cannot be offloaded. Otherwise it
     * returns a built value whose speed-change flag is taken from enabled.
     */
    @JvmStatic
    fun getAudioOffloadInfo(af: AudioFormat, attrs: AudioAttributes, enabled: Boolean): OffloadSupport {
        return if (!AudioManager.isOffloadedPlaybackSupported(af, attrs)) {
            OffloadSupport.UNSUPPORTED
        } else {
            // Only the two fields below are set, so any other builder fields keep their defaults.
            val builder = OffloadSupportBuilder()
            builder.formatSupported = true
            builder.speedChangeSupported = enabled
            builder.build()
        }
    }

    /**
     * Changes the caller's builder in place and returns nothing; the caller still has to build the
     * attributes.
     */
    @JvmStatic
    fun muteHapticChannels(builder: AudioAttributes.Builder) {
        builder.setHapticChannelsMuted(true)
    }

    @JvmStatic
    fun allowAllCapturePolicy(builder: AudioAttributes.Builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL)
    }

    // ---- Codec performance ----

    @JvmStatic
    fun getPerformanceLevel(info: MediaCodecInfo.VideoCapabilities, width: Int, height: Int, fps: Double): Int {
        // A null or empty list of performance points gives 0 without reading or writing the cached
        // flag.
        val pts = Build.VERSION.SDK_INT.let { info.supportedPerformancePoints } ?: return 0
        if (pts.isEmpty()) return 0
        // The frame rate is truncated to an integer, so 29.97 fps is checked as 29.
        val point = MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, fps.toInt())
        // If any supported point covers the requested size and rate, the method returns 2 whatever
        // the cached flag holds.
        val isGreat = pts.any { pt -> PerformancePointCompat.asPerformancePoint(pt).covers(point) }
        // Once the cached flag is non-null, a request no point covers returns 0 when the flag is
        // true and 1 otherwise.
        if (isGreat || DimensionBase.cachedFlag != null) {
            return if (isGreat) 2 else if (DimensionBase.cachedFlag == true) 0 else 1
        }
        // Need to resolve cached flag
        val levelAvc = if (Build.VERSION.SDK_INT >= 35) 2 else queryPerformancePointLevel(false)
        val levelSurface = queryPerformancePointLevel(true)
        // The flag is false only when levelAvc is 2 and levelSurface is 0 or 2. For example,
        // levelAvc 2 with levelSurface 1 gives true and a return of 0, while levelAvc 2 with
        // levelSurface 0 gives false and a return of 1. A levelAvc of 0 or 1 always gives true.
        val result = if (levelAvc != 0) {
            !((levelAvc == 2).let { if (levelSurface == 0) it else it && levelSurface == 2 })
        } else true
        // The flag is kept in shared state, so every later call that no point covers skips both
        // decoder queries and reuses it.
        DimensionBase.cachedFlag = result
        return if (result) 0 else 1
    }

    /**
     * Checks the AVC decoders, including those for the format's alternative MIME type, against
     * 1280x720 at 60 fps. It returns 2 when the first decoder with performance points has one
     * covering that, and 1 when it has none. It returns 0 when no decoder lists points or the
     * lookup throws DecoderQueryException.
     */
    @JvmStatic
    fun queryPerformancePointLevel(checkChroma420Only: Boolean): Int {
        return try {
            val fmt = HorizontalMenuRowPreviewCreator()
            fmt.sampleMimeType = MimeTypeUtil.normalizeMimeType("video/avc")
            val avcFmt = Format(fmt)
            // Returns 0 if the built format ends up with no sample MIME type.
            val mime = avcFmt.sampleMimeType ?: return 0
            val regular = CodecLookup.getDecoderInfos(checkChroma420Only, mime, false)
            val altMime = CodecLookup.getAlternativeMimeType(avcFmt)
            // Regular decoders come first in the combined list, so a regular decoder with
            // performance points decides the result before any alternative one is looked at.
            val altDecoders = if (altMime == null) ImmutableList.of<CodecInfo>() else CodecLookup.getDecoderInfos(checkChroma420Only, altMime, false)
            val builder = ImmutableList.builder<CodecInfo>()
            builder.addAll(regular)
            builder.addAll(altDecoders)
            val decoders = builder.build()
            // Decoders with no capabilities, no video capabilities or no performance points are
            // skipped. The first one that remains ends the loop with its answer.
            for (i in 0 until decoders.size) {
                val h264Decoder = decoders[i].capabilities ?: continue
                val vc = h264Decoder.videoCapabilities ?: continue
                val pts = Build.VERSION.SDK_INT.let { vc.supportedPerformancePoints }
                if (pts.isNullOrEmpty()) continue
                val referencePoint = MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60)
                val beats = pts.any { pt -> PerformancePointCompat.asPerformancePoint(pt).covers(referencePoint) }
                return if (!beats) 1 else 2
            }
            // Reached only when every decoder was skipped, including when both lists are empty.
            0
        } catch (_: DecoderQueryException) {
            0
        }
    }

    // ---- View / UI ----

    @JvmStatic
    fun getViewTransitionAlpha(view: View): Float {
        return Build.VERSION.SDK_INT.let { view.getTransitionAlpha() }
    }

    @JvmStatic
    fun getContentCaptureSession(view: View): ContentCaptureSession? {
        return Build.VERSION.SDK_INT.let { view.getContentCaptureSession() }
    }

    // ---- Trace / Profiling ----

    @JvmStatic
    fun isTraceEnabled(): Boolean {
        return Build.VERSION.SDK_INT.let { Trace.isEnabled() }
    }

    @JvmStatic
    fun setTraceCounter(name: String, value: Long) {
        // Below API level 29 the call does nothing and the value is dropped.
        if (Build.VERSION.SDK_INT >= 29) {
            Trace.setCounter(name, value)
        }
    }

    // ---- Matrix / Transform ----

    @JvmStatic
    fun transformMatrixToGlobal(view: View, matrix: Matrix) {
        // The view rewrites the matrix passed in, so callers get the result in their own object.
        view.transformMatrixToGlobal(matrix)
    }

    @JvmStatic
    fun transformMatrixToLocal(view: View, matrix: Matrix) {
        view.transformMatrixToLocal(matrix)
    }

    // ---- Color ----

    @JvmStatic
    fun toColorStateList(drawable: Drawable): ColorStateList? {
        // A ColorDrawable becomes a single-color list built from its color.
        return when {
            drawable is ColorDrawable -> {
                ColorStateList.valueOf(drawable.color)
            }
            // ColorStateListDrawable is matched only from API level 29. On older levels it gives
            // null, as any other drawable does.
            Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable -> {
                drawable.colorStateList
            }
            else -> null
        }
    }

    // ---- Insets ----

    @JvmStatic
    fun createInsets(i: Int, i2: Int, i3: Int, i4: Int): Insets {
        // Arguments pass through in Insets.of order: left, top, right, bottom.
        return Insets.of(i, i2, i3, i4)
    }

    // ---- Diagnostic ----

    @JvmStatic
    fun describeCodecs(): String {
        // Builds one block per codec: a separator line, the name and flags, then, for each
        // supported type, video ranges, color formats, encoder details, features, HDR types,
        // performance points, latency and profile levels. Each section is built in its own builder
        // and appended even when empty, so a section with nothing to show adds no text.
        val sb = StringBuilder()
        val list = MediaCodecList(1).codecInfos
        for (info in list) {
            sb.append("\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n")
            sb.append("Codec: ${info.name}").append('\n')
            val meta = StringBuilder()
            meta.append("  Encoder: ${info.isEncoder}").append('\n')
            // The hardware, software-only and vendor flags are printed only from API level 29.
            if (Build.VERSION.SDK_INT >= 29) {
                meta.append("  Hardware accelerated: ${info.isHardwareAccelerated}").append('\n')
                meta.append("  Software only: ${info.isSoftwareOnly}").append('\n')
                meta.append("  Vendor: ${info.isVendor}").append('\n')
            }
            sb.append(meta.toString())
            sb.append('\n')
            for (type in info.supportedTypes) {
                val caps = info.getCapabilitiesForType(type)
                sb.append("  \u2500\u2500 Type: $type").append('\n')
                val details = StringBuilder()
                val vc = caps.videoCapabilities
                // Size, frame-rate and bitrate ranges are printed only for types with video
                // capabilities, so audio types skip them.
                if (vc != null) {
                    val w = vc.supportedWidths
                    val h = vc.supportedHeights
                    details.append("    Video size: ${w.lower}x${h.lower} - ${w.upper}x${h.upper}").append('\n')
                    val fps = vc.supportedFrameRates
                    details.append("    FPS: ${fps.lower}-${fps.upper}").append('\n')
                    val bit = vc.bitrateRange
                    details.append("    Bitrate: ${bit.lower}-${bit.upper}").append('\n')
                }
                sb.append(details.toString())
                val cf = StringBuilder()
                val colors = caps.colorFormats
                if (colors.isNotEmpty()) {
                    val list2 = caps.colorFormats
                    val colorList = StringBuilder()
                    colorList.append("")
                    // The counter puts a comma before every format but the first. Known formats
                    // get names, and others print as Format followed by the number.
                    var i = 0
                    for (c in list2) {
                        i++
                        if (i > 1) colorList.append(", ")
                        colorList.append(when (c) {
                            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface -> "Surface"
                            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar -> "YUV420 Planar"
                            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar -> "YUV420 Semi-Planar"
                            else -> "Format $c"
                        })
                    }
                    colorList.append("")
                    cf.append("    Color formats: ${colorList}").append('\n')
                }
                sb.append(cf.toString())
                // Encoder details are added only for encoder codecs. An encoder whose encoder
                // capabilities are null appends an empty section.
                if (info.isEncoder) {
                    val enc = StringBuilder()
                    val ec = caps.encoderCapabilities
                    if (ec != null) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            enc.append("    Complexity range: ${ec.complexityRange}").append('\n')
                        }
                        val bitrateModes = mutableListOf<String>()
                        if (ec.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR)) bitrateModes.add("VBR")
                        if (ec.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR)) bitrateModes.add("CBR")
                        // CQ is checked only from API level 24. The bitrate-modes line is written
                        // even when no mode is supported, and then nothing follows the colon.
                        if (Build.VERSION.SDK_INT >= 24 && ec.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ)) bitrateModes.add("CQ")
                        enc.append("    Bitrate modes: ${bitrateModes.joinToString()}").append('\n')
                    }
                    sb.append(enc.toString())
                }
                val feats = StringBuilder()
                val list3 = mutableListOf<String>()
                if (caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) list3.add("SecurePlayback")
                if (caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback)) list3.add("TunneledPlayback")
                // The low-latency feature is checked only from API level 30. The Features line is
                // left out when no feature matched.
                if (Build.VERSION.SDK_INT >= 30 && caps.isFeatureSupported("low-latency")) list3.add("LowLatency")
                if (list3.isNotEmpty()) {
                    feats.append("    Features: ${list3.joinToString()}").append('\n')
                }
                sb.append(feats.toString())
                val hdr = StringBuilder()
                // HDR types are read through reflection from API level 31. A result that is not a
                // non-empty array adds nothing, and any Throwable from the lookup or the invoke
                // writes the not-available line instead.
                if (Build.VERSION.SDK_INT >= 31) {
                    val vcHdr = caps.videoCapabilities
                    if (vcHdr != null) {
                        try {
                            val m = vcHdr.javaClass.getMethod("getSupportedHdrTypes")
                            val types = m.invoke(vcHdr)
                            val arr = types as? Array<*>
                            if (arr != null && arr.isNotEmpty()) {
                                hdr.append("    HDR types: ${arr.joinToString()}").append('\n')
                            }
                        } catch (_: Throwable) {
                            hdr.append("    HDR types: (not available)\n")
                        }
                    }
                }
                sb.append(hdr.toString())
                val perfPts = StringBuilder()
                if (Build.VERSION.SDK_INT >= 30) {
                    val vcPt = caps.videoCapabilities
                    if (vcPt != null) {
                        // If the lookup fails partway, the header and earlier points are
                        // already written and "(not available)" follows them.
                        try {
                            val m = vcPt.javaClass.getMethod("getSupportedPerformancePoints")
                            // A result that is not a List is treated as absent and writes nothing.
                            val pts = m.invoke(vcPt) as? List<*>
                            if (pts != null && pts.isNotEmpty()) {
                                perfPts.append("    Performance points:").append('\n')
                                for (pt in pts) {
                                    perfPts.append("      ${pt}").append('\n')
                                }
                            }
                        } catch (_: Throwable) {
                            perfPts.append("    Performance points: (not available)\n")
                        }
                    }
                }
                sb.append(perfPts.toString())
                val latency = StringBuilder()
                if (Build.VERSION.SDK_INT >= 33) {
                    try {
                        // If getLatencyRange returns null, both bounds are null and the line shows
                        // null-null. Any Throwable writes the not-available line instead.
                        val m = caps.javaClass.getMethod("getLatencyRange")
                        val range = m.invoke(caps)
                        val lower = range?.javaClass?.getMethod("getLower")?.invoke(range)
                        val upper = range?.javaClass?.getMethod("getUpper")?.invoke(range)
                        latency.append("    Latency range (ms): ${lower}-${upper}").append('\n')
                    } catch (_: Throwable) {
                        latency.append("    Latency range: (not available)\n")
                    }
                }
                sb.append(latency.toString())
                val prof = StringBuilder()
                val pls = caps.profileLevels
                // A type with no profile levels gets a placeholder line instead.
                if (pls.isEmpty()) {
                    prof.append("    (no profile levels listed)\n")
                } else {
                    val profileLevels = caps.profileLevels
                    for (pl in profileLevels) {
                        // Only AVC, HEVC and VP9 profiles get names, and only for the listed
                        // constants. Other profiles and other types print the raw profile number.
                        val profileName = when (type) {
                            "video/avc" -> when (pl.profile) {
                                MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline -> "AVC Baseline"
                                MediaCodecInfo.CodecProfileLevel.AVCProfileMain -> "AVC Main"
                                MediaCodecInfo.CodecProfileLevel.AVCProfileHigh -> "AVC High"
                                else -> "AVC Profile ${pl.profile}"
                            }
                            "video/hevc" -> when (pl.profile) {
                                MediaCodecInfo.CodecProfileLevel.HEVCProfileMain -> "HEVC Main"
                                MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10 -> "HEVC Main10"
                                MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10 -> "HEVC Main10 HDR10"
                                MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10Plus -> "HEVC HDR10+"
                                else -> "HEVC Profile ${pl.profile}"
                            }
                            "video/vp9" -> when (pl.profile) {
                                MediaCodecInfo.CodecProfileLevel.VP9Profile0 -> "VP9 Profile0"
                                MediaCodecInfo.CodecProfileLevel.VP9Profile2 -> "VP9 Profile2"
                                else -> "VP9 Profile ${pl.profile}"
                            }
                            else -> "Profile ${pl.profile}"
                        }
                        // Every type prints the raw integer level.
                        val levelName = when (type) {
                            "video/avc" -> "Level ${pl.level}"
                            "video/hevc" -> "Level ${pl.level}"
                            else -> "Level ${pl.level}"
                        }
                        prof.append("    Profile: $profileName, Level: $levelName").append('\n')
                    }
                }
                sb.append(prof.toString())
            }
        }
        return sb.toString()
    }

    // ---- Foreground Service ----

    @JvmStatic
    fun startForegroundInService(service: SystemForegroundService, id: Int, notification: Notification, type: Int) {
        // Any exception from startForeground reaches the caller.
        service.startForeground(id, notification, type)
    }

    /**
     * Catches ForegroundServiceStartNotAllowedException and SecurityException and returns normally
     * in both cases, so a start that was refused leaves the service out of the foreground without
     * any signal to the caller. Both catch blocks do the same thing.
     */
    @JvmStatic
    fun startForegroundSafely(service: SystemForegroundService, id: Int, notification: Notification, type: Int) {
        try {
            service.startForeground(id, notification, type)
        } catch (e: ForegroundServiceStartNotAllowedException) {
            val logger = WorkLogger.get()
            val tag = SystemForegroundService.TAG
            // The warning is logged only when the WorkLogger minimum level is 5 or lower.
            // Otherwise the failure passes without any output.
            if (logger.minLevel <= 5) {
                Log.w(tag, "Unable to start foreground service", e)
            }
        } catch (e: SecurityException) {
            val logger = WorkLogger.get()
            val tag = SystemForegroundService.TAG
            if (logger.minLevel <= 5) {
                Log.w(tag, "Unable to start foreground service", e)
            }
        }
    }

    @JvmStatic
    fun setLayoutSuppressed(group: ViewGroup, suppressed: Boolean) {
        group.suppressLayout(suppressed)
    }

    @JvmStatic
    fun setViewBounds(view: View, i: Int, i2: Int, i3: Int, i4: Int) {
        // i, i2, i3 and i4 are passed as left, top, right and bottom, in that order.
        view.setLeftTopRightBottom(i, i2, i3, i4)
    }

    @JvmStatic
    fun setViewTransitionAlpha(view: View, alpha: Float) {
        view.setTransitionAlpha(alpha)
    }

    @JvmStatic
    fun setViewTransitionVisibility(i: Int, view: View) {
        // The visibility value comes first in this wrapper's arguments, unlike the view-first
        // order of the other view wrappers.
        view.setTransitionVisibility(i)
    }
}
