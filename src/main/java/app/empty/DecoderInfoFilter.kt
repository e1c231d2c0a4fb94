/*
 * Chooses decoders for a MIME type, keeping only hardware-accelerated ones unless none exist.
 */
package app.empty

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

class DecoderInfoFilter : MediaCodecSelector {
    @Throws(DecoderQueryException::class)
    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): List<MediaCodecInfo> {
        // If no hardware decoder is listed, the full unfiltered list is returned so software-only
        // types still play; list order is kept either way.
        return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder).let { decoderInfos ->
            decoderInfos.filter { it.hardwareAccelerated }.ifEmpty { decoderInfos }
        }
    }
}
