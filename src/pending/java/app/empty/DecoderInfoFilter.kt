package app.empty

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException
import codec.DecoderInfo
import codec.DecoderInfoSelector
import codec.MediaCodecUtil

class DecoderInfoFilter : DecoderInfoSelector {
    @Throws(DecoderQueryException::class)
    override fun selectDecoderInfos(
        requiresSecureDecoder: Boolean,
        mimeType: String,
        requiresTunnelingDecoder: Boolean
    ): List<DecoderInfo> {
        // Prefers hardware-accelerated decoders, but falls back to the full list when none are, so
        // playback still gets a decoder.
        return MediaCodecUtil.getDecoderInfos(requiresSecureDecoder, mimeType, requiresTunnelingDecoder).let { decoderInfos ->
            decoderInfos.filter { it.hardwareAccelerated }.ifEmpty { decoderInfos }
        }
    }
}
