/*
 * Logs a popup-view analytics event whenever a full-screen dialog's view is created. The subclass
 * supplies the dialog description through AnalyticsProvider.
 */
package com.selletix.presentation.tv.core.api.base.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics2.AnalyticsManager
import app.analytics2.AnalyticsProvider
import app.dialog.BaseFullScreenDialogFragment
import app.logging4.MessageLogger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class AbstractAnalyticsFullScreenDialog : BaseFullScreenDialogFragment(), AnalyticsProvider {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var firebaseCrashlyticsProvider: MessageLogger

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The work runs on the IO dispatcher in the fragment's lifecycle scope, so it stops with
        // the fragment. Any throwable from building or logging the event is only logged by its
        // message, and a missing message is written as the text "null".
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
