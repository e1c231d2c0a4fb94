/*
 * Turns each draw pass of a view's tree into a Unit emission, registering the draw listener when
 * collection starts and removing it when collection ends.
 */
package com.ixdezo.tv.analytics.trace

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun View.drawsFlow(): Flow<Unit> {
    return callbackFlow {
        val listener = ViewTreeObserver.OnDrawListener {
            trySend(Unit)
        }
        viewTreeObserver.addOnDrawListener(listener)
        awaitClose {
            viewTreeObserver.removeOnDrawListener(listener)
        }
    }
}
