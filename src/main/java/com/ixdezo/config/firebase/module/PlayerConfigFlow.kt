/*
 * Each collection parses the holder's player config anew and emits that single result, which may
 * be null.
 */
package com.ixdezo.config.firebase.module

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.player3.PlayerConfiguration as PlayerConfig

fun playerConfigFlow(holder: RemoteConfigsHolder): Flow<PlayerConfig?> {
    return flow {
        emit(holder.parsePlayerConfig())
    }
}
