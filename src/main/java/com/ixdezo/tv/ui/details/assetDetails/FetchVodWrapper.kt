/*
 * Suspends until the trailer holder yields the VOD wrapper for metaInfo, failing once timeoutMs
 * elapses.
 */
package com.ixdezo.tv.ui.details.assetDetails

import kotlinx.coroutines.rx2.await
import java.util.concurrent.TimeUnit

internal suspend fun AssetDetailsViewModel.fetchVodWrapper(timeoutMs: Long) = assetTrailerHolder.getVodWrapper(metaInfo)
        .timeout(timeoutMs, TimeUnit.MILLISECONDS)
        .await()
