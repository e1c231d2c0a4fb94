/*
 * Groups an asset id with its list of speed-decrease settings, compared by value.
 */
package domain.decreasespeed

class DecreaseSpeedAsset(
    val assetId: String?,
    val decreasePlaybackSpeedSettings: ArrayList<DecreasePlaybackSpeedSetting>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DecreaseSpeedAsset) return false

        // List equality is element by element in order, using DecreasePlaybackSpeedSetting.equals.
        return assetId == other.assetId &&
                decreasePlaybackSpeedSettings == other.decreasePlaybackSpeedSettings
    }

    override fun hashCode(): Int {
        // A null asset id hashes as 0.
        var result = assetId?.hashCode() ?: 0
        result = 31 * result + decreasePlaybackSpeedSettings.hashCode()
        return result
    }

    override fun toString(): String =
        "DecreaseSpeedAsset(assetId=$assetId, listDecreasePlaybackSpeedSettings=$decreasePlaybackSpeedSettings)"
}
