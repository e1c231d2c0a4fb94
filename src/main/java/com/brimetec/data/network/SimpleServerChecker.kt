/*
 * A checker whose check always emits true at once and whose onRetry does nothing.
 */
package com.brimetec.data.network

import io.reactivex.Single as ResultSingle

class SimpleServerChecker: ServerResolutionChecker() {
    override fun check(): ResultSingle<Boolean> = ResultSingle.just(true)

    override fun onRetry() {
        // no-op
    }
}
