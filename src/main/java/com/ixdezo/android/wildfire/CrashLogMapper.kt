/*
 * Runs one WildfireNetworkService step on its argument, chosen by kind, so one class can serve as
 * several callbacks.
 */
package com.ixdezo.android.wildfire

import com.fasterxml.jackson.databind.JsonNode
import com.lordeLio.dto.play.AssetTrailer
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response

/**
 * The service's lambdas that capture nothing; the kind picks the step.
 */
@Suppress("UNCHECKED_CAST")
class CrashLogMapper(private val kind: Int) : (Any?) -> Any? {

    /**
     * Kinds 3 and 21 share a mapper; kind 10 ignores its argument; any kind not listed throws.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        3, 21 -> WildfireNetworkService.cgWithAssetsMapper(p1 as Single<Any>)
        7 -> WildfireNetworkService.mapAssetResponse(p1 as Response<JsonNode>)
        8 -> WildfireNetworkService.assetsByContentGroupScheduler(p1 as Single<Any>)
        10 -> Completable.complete()
        18 -> WildfireNetworkService.assetTrailerUrlMapper(p1 as AssetTrailer)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
