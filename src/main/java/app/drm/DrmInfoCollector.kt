/*
 * Builds readable diagnostic text about the device's displays and its DRM HDCP state by appending
 * comma-separated key=value fragments to a StringBuilder the caller supplies. appendDisplayInfo
 * reads every display from DisplayManager and writes its index, id, name, three flag booleans,
 * state and raw flags. appendHdcpInfo reads HDCP levels from a MediaDrm and, on API 28 and later,
 * names them through hdcpLevelName. Every fragment ends with ", ", so several calls can share one
 * builder, and the finished text ends with a trailing separator.
 */
package app.drm

import android.content.Context
import android.hardware.display.DisplayManager
import android.media.MediaDrm
import android.os.Build
import android.view.Display

import capabilities.CapabilitiesSource
import mapping.IndexedMapper as ConfigProvider
import app.device2.DeviceCompat
import app.firebase.FirebaseModuleBox

class DrmInfoCollector(
    val context: Context,
    configProvider: ConfigProvider,
    val eventLogger: DeviceCompat,
    val scheduler: CapabilitiesSource,
    val config: FirebaseModuleBox,
) {

    fun appendDisplayInfo(builder: StringBuilder) {
        // "display" is the value of Context.DISPLAY_SERVICE.
        val displayManager = context.getSystemService("display") as DisplayManager

        // Each entry is followed by ", ", so consecutive displays stay separated in the
        // builder.
        displayManager.displays.forEachIndexed { index, display ->
            val secure = (display.flags and Display.FLAG_SECURE) != 0
            // Each flag is a single bit test. For flags 0x6, secure and private are true,
            // presentation is false, and the text shows flags=0x6.
            val presentation = (display.flags and Display.FLAG_PRESENTATION) != 0
            val isPrivate = (display.flags and Display.FLAG_PRIVATE) != 0
            val displayId = display.displayId
            val name = display.name
            val state = display.state
            val flagsHex = Integer.toHexString(display.flags)

            builder.append(
                buildString {
                    append("display[").append(index)
                    append("], id=").append(displayId)
                    append(", name=").append(name)
                    append(", secure=").append(secure)
                    append(", presentation=").append(presentation)
                    append(", private=").append(isPrivate)
                    append(", state=").append(state)
                    append(", flags=0x").append(flagsHex)
                },
            ).append(", ")
        }
    }

    companion object {
        /**
         * Lists MediaDrm property keys. The keys hdcpLevel and maxHdcpLevel are the same ones the
         * pre-API-28 fallback reads.
         */
        @JvmField
        val PROPERTY_NAMES: List<String> = listOf(
            "vendor",
            "version",
            "description",
            "securityLevel",
            "systemId",
            "oemCryptoApiVersion",
            "hdcpLevel",
            "maxHdcpLevel",
        )

        @JvmStatic
        fun appendHdcpInfo(builder: StringBuilder, mediaDrm: MediaDrm) {
            // The typed HDCP getters need API 28. Older devices get the raw property strings as
            // returned, with no usesAnalog entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val connected = mediaDrm.connectedHdcpLevel
                val max = mediaDrm.maxHdcpLevel
                // usesAnalog is true only when the connected level is HDCP_NONE or
                // HDCP_NO_DIGITAL_OUTPUT.
                val usesAnalog = connected == MediaDrm.HDCP_NONE || connected == MediaDrm.HDCP_NO_DIGITAL_OUTPUT
                builder.append(
                    buildString {
                        append("connectedHdcpLvl=").append(hdcpLevelName(connected))
                        append(", maxHdcpLvl=").append(hdcpLevelName(max))
                        append(", usesAnalog=").append(usesAnalog)
                    },
                ).append(", ")
            } else {
                val connected = mediaDrm.getPropertyString("hdcpLevel")
                val max = mediaDrm.getPropertyString("maxHdcpLevel")
                builder.append("connectedHdcpLvl=").append(connected)
                    .append(", maxHdcpLvl=").append(max)
                    .append(", ")
            }
        }

        @JvmStatic
        fun hdcpLevelName(level: Int): String = when (level) {
            MediaDrm.HDCP_LEVEL_UNKNOWN -> "UNKNOWN"
            MediaDrm.HDCP_NONE -> "NONE"
            MediaDrm.HDCP_V1 -> "V1"
            MediaDrm.HDCP_V2 -> "V2"
            MediaDrm.HDCP_V2_1 -> "V2_1"
            MediaDrm.HDCP_V2_2 -> "V2_2"
            MediaDrm.HDCP_V2_3 -> "V2_3"
            MediaDrm.HDCP_NO_DIGITAL_OUTPUT -> "NO_DIGITAL_OUTPUT"
            else -> "?"
        }
    }
}
