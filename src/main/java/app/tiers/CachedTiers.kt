/*
 * Snapshot of string-keyed string lists plus a Long update time.
 */
package app.tiers

data class CachedTiers(
    val tiers: Map<String, List<String>>,
    val updatedAt: Long
)
