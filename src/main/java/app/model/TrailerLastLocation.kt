/*
 * Pairs a trailer id with a playback position; toString labels it TrailerLastLocationData.
 */
package app.model

data class TrailerLastLocation(val id: String, val position: Long) {
    override fun toString() = "TrailerLastLocationData(id=$id, position=$position)"
}
