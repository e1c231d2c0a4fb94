/*
 * Receives the reason a cache was cleared, one event per call.
 */
package com.ixdezo.android.data.cache.invalidation

import com.ixdezo.android.domain.cache.invalidation.InvalidateReason

interface ClearCacheWithReasonListener {
    fun emitEvent(reason: InvalidateReason)
}
