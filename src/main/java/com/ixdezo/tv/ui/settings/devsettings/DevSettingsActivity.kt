/*
 * Hosts the developer settings screen. Injection copies the error handler and locale store from
 * the app component reached through generatedComponent. onCreate then applies the locale and, on a
 * first start, places a DevSettingsFragment in the content view.
 */
package com.ixdezo.tv.ui.settings.devsettings

import base.BaseActivity
import android.os.Bundle
import com.google.android.gms.internal.measurement.x4_2
import app.di.ViewModelComponent
import app.locale.BaseLocaleStore
import app.playback.ActivityInjectAction
import app.tvplatform.platformConfig
import u5.a_2

class DevSettingsActivity : BaseActivity() {

    init {
        f(ActivityInjectAction(this, 10))
    }

    lateinit var languageProvider: BaseLocaleStore

    /** Shows the failures this screen does not handle itself (the component's error handler). */
    lateinit var exceptionHandler: errors.ErrorHandler

    override fun injectDependencies() {
        // The flag turns later calls into no-ops, so both handlers are fetched from the component
        // only once.
        if (!isDependenciesInjected) {
            isDependenciesInjected = true
            val baseActivityComponent = generatedComponent() as ViewModelComponent
            val appComponent = baseActivityComponent.appComponent
            exceptionHandler = appComponent.exceptionHandler.get()
            languageProvider = appComponent.localeProvider.get()
        }
    }

    private var isDependenciesInjected: Boolean = false

    /**
     * languageProvider is lateinit, so injectDependencies must have run before this point, or
     * reading it throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the selected app language to this activity's configuration
        x4_2.G(applicationContext, languageProvider.locale, resources, ::createConfigurationContext, platformConfig())

        // After recreation the fragment manager restores the existing fragment, so the fragment is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = a_2(fragmentManager)
            fragmentTransaction.replace(android.R.id.content, DevSettingsFragment(), null)
            fragmentTransaction.commit()
        }
    }
}
