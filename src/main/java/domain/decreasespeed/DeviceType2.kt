/*
 * Groups a device type name with its speed-decrease assets, using value equality over the name and
 * the list contents.
 */
package domain.decreasespeed

import java.util.ArrayList

class DeviceType2(
    val deviceTypeName: String?,
    val decreaseSpeedAssets: ArrayList<DecreaseSpeedAsset>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceType2) return false

        // List equality depends on order and calls DecreaseSpeedAsset.equals for each element.
        return deviceTypeName == other.deviceTypeName &&
                decreaseSpeedAssets == other.decreaseSpeedAssets
    }

    override fun hashCode(): Int {
        var result = deviceTypeName?.hashCode() ?: 0
        result = 31 * result + decreaseSpeedAssets.hashCode()
        return result
    }

    /**
     * Prints as DeviceType, not DeviceType2.
     */
    override fun toString(): String =
        "DeviceType(deviceTypeName=$deviceTypeName, decreaseSpeedAssets=$decreaseSpeedAssets)"
}
