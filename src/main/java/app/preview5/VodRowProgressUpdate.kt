/*
 * Pairs an asset and its content group with a last location and duration.
 */
package app.preview5

data class VodRowProgressUpdate(
    val contentGroupId: String,
    val assetId: String,
    val lastLocation: Int,
    val duration: Int,
)
