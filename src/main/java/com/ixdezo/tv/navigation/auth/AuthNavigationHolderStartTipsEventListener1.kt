/*
 * Collects tips results with an AuthResultCollector while the lifecycle is at least CREATED; the
 * call suspends until collection ends.
 */
package com.ixdezo.tv.navigation.auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import auth.result.AuthResultCollector

suspend fun AuthNavigationHolder.startTipsEventListener(lifecycle: Lifecycle) {
    tipsEvents.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        .collect(AuthResultCollector(this@startTipsEventListener))
}
