// Stands in for DefaultBandwidthMeter's full-network-speed transfer check under its minified name.
package tk

import androidx.media3.datasource.DataSpec

object b_2 {
    @JvmStatic
    fun b(dataSpec: DataSpec, isNetwork: Boolean): Boolean =
        isNetwork && !dataSpec.isFlagSet(DataSpec.FLAG_MIGHT_NOT_USE_FULL_NETWORK_SPEED)
}
