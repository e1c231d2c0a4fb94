/*
 * Immutable record pairing an asset id with its player status and a position in seconds, plus one
 * shared default instance.
 */
package app.lambda2

import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus

data class LastLocation(
    val assetId: String,
    val status: LastLocationPlayerStatus,
    val positionSec: Long
) {
    companion object {
        @JvmField
        val DEFAULT = LastLocation("-1", LastLocationPlayerStatus.UNKNOWN, -1)
    }
}
