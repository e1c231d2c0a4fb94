// Stand-in for the NPAW SDK's balancer logger (SDK not served here).
package com.npaw.balancer.utils.extensions

import com.npaw.shared.extensions.Logger

object Log {
    private val logger = Logger("NPAW-Balancer")

    val com.npaw.shared.extensions.Log.balancer: Logger get() = logger
}
