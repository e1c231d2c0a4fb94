package codec

import android.media.MediaCodecList

/**
 * Text listing of the device's media codecs, one line per codec with its direction and the MIME
 * types it handles.
 */
object CodecInfoProvider {
    fun getCodecsInfo(): String =
        MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.joinToString("\n") { info ->
            val kind = if (info.isEncoder) "encoder" else "decoder"
            "${info.name} ($kind): ${info.supportedTypes.joinToString(", ")}"
        }
}
