/*
 * Reacts to its broadcast by asking the session to switch locale, after logging the current
 * default locale.
 */
package com.ixdezo.tv.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brimetec.data.network.wildfire.WFSession
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class LocaleChangeReceiver : BroadcastReceiver() {

    /**
     * Set by Hilt, or taken from the application component in onReceive if it is still unset.
     */
    @Inject
    lateinit var wfSession: WFSession

    override fun onReceive(context: Context, intent: Intent) {
        // As Hilt's receiver base does before the body: the session from the application's component.
        if (!::wfSession.isInitialized) wfSession = (appComponent(context).wfSessionProvider.get() as WFSession)
        Timber.d("Got new locale: ${Locale.getDefault()}")
        // Subscribed without callbacks, so the result is ignored and the disposable is not kept.
        wfSession.changeLocale()
            .subscribe()
    }
}
