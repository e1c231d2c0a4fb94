/*
 * Produces a device id that stays the same across launches. A value already stored in shared
 * preferences is used first. If none is stored, the code uses the hardware address of the eth0
 * interface, and falls back to a random UUID. The chosen id is then written back under the same
 * key.
 */
package app.device

import android.content.SharedPreferences

import java.net.NetworkInterface
import java.util.Collections
import java.util.UUID

import timber.log.Timber

class DeviceIdProvider(val sharedPreferences: SharedPreferences) {

    val deviceId: String

    init {
        var macAddress = sharedPreferences.getString(WF_MAC_ADDRESS_KEY, null)
        if (macAddress == null) {
            try {
                // Any failure while listing interfaces is caught below, and the UUID fallback is
                // used.
                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (networkInterface in interfaces) {
                    if (networkInterface.name.equals("eth0", ignoreCase = true)) {
                        // An eth0 with no hardware address is skipped, and the search goes on.
                        val adr = networkInterface.hardwareAddress ?: continue
                        val opt = StringBuilder()
                        for (m in adr) {
                            // Each byte becomes two uppercase hex digits and a colon, so bytes
                            // 0x0A and 0x1B give "0A:1B:".
                            opt.append(String.format("%02X:", m))
                        }
                        if (opt.isNotEmpty()) {
                            // Removes the trailing colon, turning "0A:1B:" into "0A:1B".
                            opt.deleteCharAt(opt.length - 1)
                        }
                        macAddress = opt.toString()
                        break
                    }
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Couldn't extract MAC address for device!")
            }
            // A UUID is used when no eth0 address was found or the lookup threw.
            macAddress = macAddress ?: UUID.randomUUID().toString()
        }
        deviceId = macAddress
        if (!sharedPreferences.contains(deviceId)) {
            sharedPreferences.edit().putString(WF_MAC_ADDRESS_KEY, deviceId).apply()
        }
    }

    companion object {
        private const val WF_MAC_ADDRESS_KEY = "macAddress"
    }
}
