/*
 * Hosts the promo code guided step. Its fields are filled once by injectDependencies from the
 * generated component. onCreate then applies the stored locale, registers the activity as the
 * navigator's pendingData and adds PromocodeFragment as the root step, and onDestroy clears that
 * registration.
 */
package com.ixdezo.tv.ui.promocode

import android.os.Bundle

import androidx.leanback.app.GuidedStepSupportFragment

import base.BaseActivity
import com.google.android.gms.internal.measurement.x4_2
import app.di.ViewModelComponent as ActivityComponentImpl
import app.analytics2.AnalyticsManager
import app.crash.report.CrashReportDialog
import app.locale.BaseLocaleStore
import app.locale.LocalePreferenceStore
import app.playback.ActivityInjectAction
import app.tvplatform.platformConfig
import promoscreen.PromocodeActivityInjector
import screens.ActivityRef

class PromocodeActivity : BaseActivity(), ActivityRef {
    lateinit var navigator: CrashReportDialog
    lateinit var languageProvider: BaseLocaleStore
    lateinit var analytics: AnalyticsManager
    private var injected = false

    init {
        f(ActivityInjectAction(this, 4))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the injected locale store is a LocalePreferenceStore; any other
        // BaseLocaleStore throws ClassCastException here.
        val language = (languageProvider as LocalePreferenceStore).locale
        x4_2.G(
            applicationContext,
            language,
            resources,
            ::createConfigurationContext,
            platformConfig()
        )

        navigator.pendingData = this
        androidx.leanback.app.GuidedStepSupportFragment.addAsRoot(this, PromocodeFragment(), android.R.id.content)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference keeps the navigator from holding a destroyed activity.
        navigator.pendingData = null
    }

    override fun injectDependencies() {
        // The flag turns later calls into no-ops, so the lateinit fields are assigned just once.
        if (!injected) {
            injected = true
            val appComponent = ((generatedComponent() as PromocodeActivityInjector) as ActivityComponentImpl).appComponent
            analytics = appComponent.analyticsManagerProvider.get() as AnalyticsManager
            navigator = appComponent.promocodeNavigator.get() as CrashReportDialog
            languageProvider = appComponent.authenticationLocalSource.get() as BaseLocaleStore
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
