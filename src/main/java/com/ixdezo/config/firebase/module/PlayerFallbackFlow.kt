/*
 * Each collection runs the holder's fallback config parse again and emits its one result, which
 * may be null.
 */
package com.ixdezo.config.firebase.module

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import performance.PerformanceConfig as PlayerFallbackConfig

fun playerFallbackFlow(holder: RemoteConfigsHolder): Flow<PlayerFallbackConfig?> {
    return flow {
        emit(holder.parsePlayerFallbackConfig())
    }
}
