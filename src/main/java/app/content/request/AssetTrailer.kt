/*
 * Request key for an asset's trailer; its cacheEntryKey is passed up to IncidentReason.
 */
package app.content.request

import app.network.events.IncidentReason

data class AssetTrailer(
    override val cacheEntryKey: String,
    val assetId: String
) : IncidentReason(cacheEntryKey)
