/*
 * Supplies activity bounds and window metrics from WindowManager.currentWindowMetrics.
 * getDisplayInfo takes density from the context's resources display metrics rather than from the
 * window metrics. It pairs that density with the current window bounds and ignores
 * densityCompatHelper.
 */
package window.metrics

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.WindowManager
import app.device.compat.WindowMetrics

class WindowBoundsProvider : BoundsProvider, WindowMetricsStrategy {
    override fun getActivityBounds(activity: Activity): Rect {
        val windowMetrics = activity.getSystemService(WindowManager::class.java).currentWindowMetrics
        return windowMetrics.bounds
    }

    override fun getDisplayInfo(
        windowContext: ContextWrapper,
        densityCompatHelper: DisplayStrategy,
    ): WindowMetrics {
        // There is no UI-context check here, so the window manager always comes from the given
        // context.
        val baseWindowManager = windowContext.getSystemService(WindowManager::class.java)

        val density = windowContext.resources.displayMetrics.density

        val baseWindowMetrics = baseWindowManager.currentWindowMetrics
        val displayBounds = baseWindowMetrics.bounds

        return WindowMetrics(displayBounds, density)
    }

    companion object {
        val INSTANCE: WindowBoundsProvider = WindowBoundsProvider()
        val COMPAT_INSTANCE: WindowBoundsProvider = WindowBoundsProvider()
    }
}
