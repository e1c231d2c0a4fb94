/*
 * Probes the device's playback capabilities once and keeps the result. getDeviceCapabilities
 * checks each DRM scheme through MediaDrm, reads the Widevine security level and passes it to the
 * injected resolver, collects decoder types from MediaCodecList, sorts the screen size into a
 * resolution tier, and asks the injected HDR detector. It then builds a DeviceCapabilities from
 * these parts and stores it in a field, so later calls return that same object without probing
 * again.
 */
package app.device2

import android.content.res.Resources
import android.media.MediaCodecList
import android.media.MediaDrm
import android.util.Log
import app.device.DeviceCapabilitiesProvider
import androidx.media3.common.C as DrmUuids
import app.logging.Logger2
import deviceinfo.CodecInfo as SecurityLevelResolver
import com.ixdezo.android.data.util.logger.LogSenderType
import com.ixdezo.android.domain.model.play.DeviceCapabilities
import com.ixdezo.android.domain.model.play.DeviceCapability
import deviceinfo.CpuInfo as DrmTypeDetector
import deviceinfo.DisplayInfo as HdrDetector
import deviceinfo.MemoryInfo as ProtocolDetector
import deviceinfo.NetworkInfo as VideoCodecDetector
import deviceinfo.OsInfo as MaxResolutionDetector
import deviceinfo.BuildInfo as HdcpDetector

class DeviceCompat(
    drmTypeDetector: DrmTypeDetector,
    private val hdrDetector: HdrDetector,
    protocolDetector: ProtocolDetector,
    videoCodecDetector: VideoCodecDetector,
    maxResolutionDetector: MaxResolutionDetector,
    private val securityLevelResolver: SecurityLevelResolver,
    hdcpDetector: HdcpDetector
) : DeviceCapabilitiesProvider {

    /**
     * Stays null until a call runs all steps to the end, so a call that throws partway stores
     * nothing and the next call probes again.
     */
    private var cachedCapabilities: DeviceCapabilities? = null

    override fun getDeviceCapabilities(): DeviceCapabilities {
        cachedCapabilities?.let {
            Log.d("DeviceCompat", "Returning cached DeviceCapabilities: $it")
            return it
        }

        // 1. DRM types
        val drmTypes = buildList {
            // The order of these checks fixes the order of names in the list; schemes the device
            // lacks are left out.
            if (MediaDrm.isCryptoSchemeSupported(DrmUuids.WIDEVINE_UUID)) add("WIDEVINE")
            if (MediaDrm.isCryptoSchemeSupported(DrmUuids.PLAYREADY_UUID)) add("PLAYREADY")
            if (MediaDrm.isCryptoSchemeSupported(DrmUuids.CLEARKEY_UUID)) add("CLEARKEY")
        }.let { DeviceCapability.Drm(it) }
        Log.d("DeviceCompat", "drmTypes raw: $drmTypes")

        // 2. Security levels (use securityLevelResolver)
        val secLevel = try {
            // If this constructor throws, for example on a device without Widevine, control goes
            // straight to the catch below.
            val mediaDrm = MediaDrm(DrmUuids.WIDEVINE_UUID)
            val rawLevel = try {
                mediaDrm.getPropertyString("securityLevel")
            } finally {
                mediaDrm.release()
            }
            securityLevelResolver.resolveSecurityLevel(rawLevel)
        } catch (e: Exception) {
            Logger2.setLogSender(LogSenderType.CONSOLE)
            Logger2.debug("security error: $e")
            // L3 fallback
            val fallback = securityLevelResolver.resolveSecurityLevel("L3")
            fallback
        }
        val securityLevels = DeviceCapability.SecurityLevels(secLevel)
        Log.d("DeviceCompat", "securityLevels raw: $securityLevels")

        // 3. Protocols
        val protocols = DeviceCapability.Protocols(listOf("DASH", "HLS"))
        Log.d("DeviceCompat", "protocols raw: $protocols")

        // 4. Video codecs (decoders only, mapped to codec identifiers, without duplicates)
        val codecInfos = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
        // Encoders are skipped. Type names are lowercased before matching, and unlisted types map
        // to null and are dropped. If two decoders both support "video/avc", distinct keeps "avc1"
        // only once.
        val videoCodecs = codecInfos.filter { !it.isEncoder }
            .flatMap { info ->
                info.supportedTypes.mapNotNull { type ->
                    when (type.lowercase()) {
                        "video/avc" -> "avc1"
                        "video/hevc" -> "hvc1"
                        "video/x-vnd.on2.vp9" -> "vp9"
                        "video/av01" -> "av01"
                        else -> null
                    }
                }
            }.distinct().let { DeviceCapability.VideoCodecs(it) }
        Log.d("DeviceCompat", "videoCodecs raw: $videoCodecs")

        // 5. Max resolution
        val metrics = Resources.getSystem().displayMetrics
        // The longer side is used, so orientation does not change the tier: 1080 by 2400 gives
        // 2400, which is at least 1920, so the tier is "FHD".
        val maxDimension = maxOf(metrics.widthPixels, metrics.heightPixels)
        val resolution = when {
            maxDimension >= 7680 -> "8K"
            maxDimension >= 3840 -> "UHD"
            maxDimension >= 1920 -> "FHD"
            maxDimension >= 1280 -> "HD"
            else -> "SD"
        }.let { DeviceCapability.MaxResolution(it) }
        Log.d("DeviceCompat", "maxResolution: $resolution")

        // 6. HDR support
        val hdrSupported = hdrDetector.detect()
        Log.d("DeviceCompat", "hdr supported: $hdrSupported")

        // 7. HDCP
        val hdcp = DeviceCapability.Hdcp(null)
        Log.d("DeviceCompat", "hdcp level: $hdcp")

        val result = DeviceCapabilities(
            protocols = protocols,
            drmTypes = drmTypes,
            securityLevels = securityLevels,
            videoCodecs = videoCodecs,
            maxResolution = resolution,
            hdr = hdrSupported,
            hdcp = hdcp
        )
        cachedCapabilities = result
        Log.d("DeviceCompat", "Cached DeviceCapabilities: $result")
        return result
    }

}
