/*
 * Abstract contract: check emits a Boolean result, and onRetry is a hook for subclasses.
 */
package com.brimetec.data.network

import io.reactivex.Single as ResultSingle

abstract class ServerResolutionChecker {
    abstract fun check(): ResultSingle<Boolean>
    abstract fun onRetry()
}
