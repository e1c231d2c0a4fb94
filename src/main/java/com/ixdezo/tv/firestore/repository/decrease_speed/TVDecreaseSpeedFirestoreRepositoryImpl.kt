/*
 * Fetches per-member decrease-playback-speed experiment documents through a Firestore collection
 * gateway and keeps every result, null included, in one in-memory map that both exposed properties
 * share.
 */
package com.ixdezo.tv.firestore.repository.decrease_speed

import app.logging.Logger2
import domain.decreasespeed.TVDecreaseSpeedFirestoreResponse
import tv.oneplusone.firestore.core.gateway.FirestoreCollectionGateway

class TVDecreaseSpeedFirestoreRepositoryImpl(
    private val gateway: FirestoreCollectionGateway<TVDecreaseSpeedFirestoreResponse>
) {
    private val cache: MutableMap<String, TVDecreaseSpeedFirestoreResponse?> = mutableMapOf()

    val cachedConfigs: Map<String, TVDecreaseSpeedFirestoreResponse?>
        get() = cache

    /**
     * Writable view of the same map, so outside edits change what getMember returns.
     */
    val memberCache: MutableMap<String, TVDecreaseSpeedFirestoreResponse?>
        get() = cache

    suspend fun getMember(memberId: String): TVDecreaseSpeedFirestoreResponse? {
        val memberAlreadyCached = cache.containsKey(memberId)
        // Checks for the key rather than a non-null value, so a stored null is returned without
        // another fetch.
        if (memberAlreadyCached) return cache[memberId]

        val member = try {
            gateway.getByDocumentId(memberId)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
        // A failed fetch is stored as null as well, so that member is not asked for again while
        // this instance lives.
        cache[memberId] = member
        Logger2.info("Decrease PlaybackSpeed Experiment: get member: [$member], cached: $memberAlreadyCached]")

        return member
    }
}
