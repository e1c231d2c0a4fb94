package display

import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaCodecList

/**
 * The HDR formats at least one decoder of this device declares a profile for (HDR10, HDR10+,
 * Dolby Vision), each named once, in the order first found.
 */
fun getSupportedHdrTypes(): List<String> {
    val types = LinkedHashSet<String>()
    MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
        .filter { !it.isEncoder }
        .forEach { info ->
            info.supportedTypes.forEach { mime ->
                val profileLevels = runCatching { info.getCapabilitiesForType(mime).profileLevels }
                    .getOrNull() ?: return@forEach
                profileLevels.forEach { level ->
                    hdrTypeOf(mime, level.profile)?.let { types.add(it) }
                }
            }
        }
    return types.toList()
}

private fun hdrTypeOf(mime: String, profile: Int): String? = when (mime) {
    "video/hevc" -> when (profile) {
        CodecProfileLevel.HEVCProfileMain10HDR10 -> "HDR10"
        CodecProfileLevel.HEVCProfileMain10HDR10Plus -> "HDR10+"
        else -> null
    }
    "video/x-vnd.on2.vp9" -> when (profile) {
        CodecProfileLevel.VP9Profile2HDR, CodecProfileLevel.VP9Profile3HDR -> "HDR10"
        CodecProfileLevel.VP9Profile2HDR10Plus, CodecProfileLevel.VP9Profile3HDR10Plus -> "HDR10+"
        else -> null
    }
    "video/av01" -> when (profile) {
        CodecProfileLevel.AV1ProfileMain10HDR10 -> "HDR10"
        CodecProfileLevel.AV1ProfileMain10HDR10Plus -> "HDR10+"
        else -> null
    }
    "video/dolby-vision" -> "DolbyVision"
    else -> null
}
