/*
 * Reads window bounds and density from WindowManager.currentWindowMetrics. getDisplayInfo uses the
 * context's own window manager only for a UI context and otherwise falls back to the application
 * context's one. The densityCompatHelper argument is never consulted.
 */
package window.metrics

import android.content.ContextWrapper
import android.view.WindowManager
import app.device.compat.WindowMetrics

class SdkStrategy : DisplayStrategy, WindowMetricsStrategy {
    override fun getDensity2(windowContext: ContextWrapper): Float {
        val baseWindowManager = windowContext.getSystemService(WindowManager::class.java)

        val baseWindowMetrics = baseWindowManager.currentWindowMetrics
        return baseWindowMetrics.density
    }

    override fun getDisplayInfo(
        windowContext: ContextWrapper,
        densityCompatHelper: DisplayStrategy,
    ): WindowMetrics {
        val baseWindowManager = if (windowContext.isUiContext) {
            windowContext.getSystemService(WindowManager::class.java)
        } else {
            windowContext.applicationContext.getSystemService(WindowManager::class.java)
        }

        val baseWindowMetrics = baseWindowManager.currentWindowMetrics
        val displayBounds = baseWindowMetrics.bounds

        // Density comes from a second currentWindowMetrics call, not from baseWindowMetrics, so
        // bounds and density are taken from two separate snapshots.
        val windowDensity = baseWindowManager.currentWindowMetrics.density

        return WindowMetrics(displayBounds, windowDensity)
    }

    companion object {
        val INSTANCE: SdkStrategy = SdkStrategy()
        val COMPAT_INSTANCE: SdkStrategy = SdkStrategy()
    }
}
