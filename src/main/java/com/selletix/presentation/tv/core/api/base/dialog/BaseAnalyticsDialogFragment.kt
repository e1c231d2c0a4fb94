/*
 * Logs a popup-view analytics event whenever this dialog fragment's view is created, using the
 * description the subclass returns from getAnalyticDialog. Errors are sent to the injected
 * MessageLogger instead of being thrown, so analytics cannot break the dialog.
 */
package com.selletix.presentation.tv.core.api.base.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics2.AnalyticsManager
import app.analytics2.AnalyticsProvider
import app.dialog.BaseLifecycleLoggingFragment
import app.logging4.MessageLogger
import lifecycle.FragmentLifecycleLogger as SubscriptionRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseAnalyticsDialogFragment : BaseLifecycleLoggingFragment(), AnalyticsProvider {

    /**
     * Declared as an override so the lifecycle logger that the base fragment requires is supplied
     * by injection.
     */
    @Inject
    override lateinit var fragmentLifecycleLogger: SubscriptionRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var firebaseCrashlyticsProvider: MessageLogger

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The event is logged off the main thread and is tied to the fragment's lifecycle scope. A
        // null exception message is logged as the string "null".
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val dialog = getAnalyticDialog()
                analyticsManager.logPopupView(dialog)
            } catch (e: Throwable) {
                firebaseCrashlyticsProvider.log(e.message.toString())
            }
        }

    }
}
