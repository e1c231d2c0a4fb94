package deviceinfo

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import com.ixdezo.android.domain.model.play.DeviceCapability

/** The display part of the device capabilities (app.device2.DeviceCompat reads it as its HDR detector). */
class DisplayInfo(
    val context: Any?
) {

    /** HDR is reported as supported when the default display names at least one HDR type. */
    fun detect(): DeviceCapability.Hdr {
        val displayManager = (context as Context).getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val hdrTypes = displayManager.getDisplay(Display.DEFAULT_DISPLAY)?.hdrCapabilities?.supportedHdrTypes
        return DeviceCapability.Hdr(hdrTypes != null && hdrTypes.isNotEmpty())
    }
}
