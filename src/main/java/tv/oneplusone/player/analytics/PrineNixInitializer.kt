/*
 * Lets androidx.startup create the analytics singleton at app start, with no prerequisite
 * initializers.
 */
package tv.oneplusone.player.analytics

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.analytics4.AnalyticsInit as AnalyticsManager

class PrineNixInitializer : Initializer<AnalyticsManager> {
    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()

    override fun create(context: Context): AnalyticsManager {
        // The cast throws if the startup context is not an Application.
        return AnalyticsManager.getInstance(context as Application)
    }
}
