// Stand-in for the NPAW SDK's entry point (SDK not served here): one local plugin per process; nothing is sent anywhere.
package com.npaw

import android.app.Application
import com.npaw.analytics.video.VideoAdapter
import com.npaw.analytics.video.VideoAdapterLifecycleListener
import com.npaw.balancer.BalancerOptions
import com.npaw.balancer.NPAWBalancer
import com.npaw.core.CoreAnalytics
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.util.extensions.Log
import com.npaw.diagnostics.DiagnosticOptions
import java.util.concurrent.CopyOnWriteArrayList

class NpawPlugin internal constructor(
    val accountCode: String,
    application: Application,
    val analyticsOptions: AnalyticsOptions,
    balancerOptions: BalancerOptions?,
    val diagnosticOptions: DiagnosticOptions?,
) {
    val coreAnalytics = CoreAnalytics(application)
    val balancer = NPAWBalancer(balancerOptions)
    private val lifecycleListeners = CopyOnWriteArrayList<VideoAdapterLifecycleListener>()

    fun addVideoAdapterLifecycleListener(listener: VideoAdapterLifecycleListener) {
        lifecycleListeners.addIfAbsent(listener)
    }

    fun removeVideoAdapterLifecycleListener(listener: VideoAdapterLifecycleListener) {
        lifecycleListeners.remove(listener)
    }

    fun videoBuilder() = VideoAdapter.Builder(lifecycleListeners)
}

object NpawPluginProvider {
    @Volatile
    private var instance: NpawPlugin? = null

    @JvmStatic
    fun getInstance(): NpawPlugin? = instance

    @JvmStatic
    @Synchronized
    fun initialize(
        accountCode: String,
        application: Application,
        analyticsOptions: AnalyticsOptions?,
        balancerOptions: BalancerOptions?,
        diagnosticOptions: DiagnosticOptions?,
        logLevel: Log.Level,
    ) {
        Log.level = logLevel
        if (instance == null) {
            instance = NpawPlugin(accountCode, application, analyticsOptions ?: AnalyticsOptions(), balancerOptions, diagnosticOptions)
        }
    }

    @JvmStatic
    @Synchronized
    fun destroy() {
        instance = null
    }
}
