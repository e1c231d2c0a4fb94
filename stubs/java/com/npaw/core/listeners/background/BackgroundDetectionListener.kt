// Stand-in for the NPAW SDK's BackgroundDetectionListener (SDK not served here).
package com.npaw.core.listeners.background

interface BackgroundDetectionListener {
    fun onEnterBackground()

    fun onEnterForeground()
}
