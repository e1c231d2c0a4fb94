// Stand-in for the NPAW SDK's CoreAnalytics (SDK not served here): tracks foreground/background and accepts data without sending it.
package com.npaw.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.npaw.core.listeners.background.BackgroundDetectionListener
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.extensions.Log
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Counts started activities so that listeners hear of the foreground when the count leaves zero
 * and of the background when it comes back to zero; the enabled flag and the common variables,
 * keyed "product.key", stay only in memory.
 */
class CoreAnalytics(application: Application) {
    private val backgroundListeners = CopyOnWriteArrayList<BackgroundDetectionListener>()
    private val commonVariables = ConcurrentHashMap<String, Any>()
    private var startedActivities = 0

    @Volatile
    private var enabled = true

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (startedActivities++ == 0) backgroundListeners.forEach { it.onEnterForeground() }
            }

            override fun onActivityStopped(activity: Activity) {
                if (--startedActivities == 0) backgroundListeners.forEach { it.onEnterBackground() }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun generateNewSession(): String = UUID.randomUUID().toString()

    fun registerCommonVariable(product: String, key: String, value: Any) {
        commonVariables["$product.$key"] = value
    }

    fun getCommonVariable(product: String, key: String): Any? = commonVariables["$product.$key"]

    fun addBackgroundDetectionListener(listener: BackgroundDetectionListener) {
        if (!backgroundListeners.contains(listener)) backgroundListeners.add(listener)
    }

    fun removeBackgroundDetectionListener(listener: BackgroundDetectionListener) {
        backgroundListeners.remove(listener)
    }

    /** Nothing is sent: the request is logged and reported as delivered. */
    fun pushData(
        consumer: EventConsumer,
        service: String,
        method: HttpMethod,
        params: Map<String, String>,
        session: Any,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
    ) {
        Log.core.verbose("$consumer $method $service $params")
        onSuccess()
    }
}
