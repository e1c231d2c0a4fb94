// The playback-capabilities source the server requests are built with, written from DeviceCompat (its implementer) and the WildfireNetworkService that takes it.
package app.device

import com.ixdezo.android.domain.model.play.DeviceCapabilities

interface DeviceCapabilitiesProvider {
    fun getDeviceCapabilities(): DeviceCapabilities
}
