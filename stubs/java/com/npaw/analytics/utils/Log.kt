// Stand-in for the NPAW SDK's analytics logger (SDK not served here).
package com.npaw.analytics.utils

import com.npaw.shared.extensions.Logger

object Log {
    private val logger = Logger("NPAW-Analytics")

    val com.npaw.shared.extensions.Log.analytics: Logger get() = logger
}
