/*
 * Top-level response that pairs a subscriber id with an optional list of device types, compared by
 * value.
 */
package domain.decreasespeed

class TVDecreaseSpeedFirestoreResponse(
    val subscriberId: String?,
    deviceTypes: ArrayList<DeviceType2>?
) {

    /**
     * Exposes the constructor's ArrayList as a read-only List. It is the same instance, not a
     * copy, so changes made elsewhere to that list show here.
     */
    val deviceTypes: List<DeviceType2>? = deviceTypes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TVDecreaseSpeedFirestoreResponse) return false

        if (subscriberId != other.subscriberId) return false
        if (deviceTypes != other.deviceTypes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subscriberId?.hashCode() ?: 0
        result = 31 * result + (deviceTypes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TVDecreaseSpeedFirestoreResponse(subscriberId=$subscriberId, deviceTypes=$deviceTypes)"
}
