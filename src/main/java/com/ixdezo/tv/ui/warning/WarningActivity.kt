/*
 * Shows a single leanback guided-step warning screen. An ActivityInjectAction is registered as a
 * context-available listener in the constructor. Such listeners run inside the base onCreate,
 * ahead of the body here, which reads languageProvider. injectDependencies uses a flag, so calls
 * after the first keep the instances it injected. onCreate then passes the stored locale and a
 * configuration-context factory to x4_2.G, and on a fresh start it adds WarningDialogFragment as
 * the root fragment.
 */
package com.ixdezo.tv.ui.warning

import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import base.BaseActivity
import com.google.android.gms.internal.measurement.x4_2
import component.ComponentProvider
import dependency.ActivityDependency
import app.di.ViewModelComponent as ActivityComponent
import app.warning.WarningDialogFragment
import app.locale.BaseLocaleStore
import app.locale.LocalePreferenceStore
import app.playback.ActivityInjectAction
import app.tvplatform.platformConfig

class WarningActivity : BaseActivity() {

    lateinit var activityDependency: ActivityDependency
    lateinit var languageProvider: BaseLocaleStore
    private var injected = false

    init {
        addOnContextAvailableListener(ActivityInjectAction(this, 8))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x4_2.G(
            applicationContext,
            (languageProvider as LocalePreferenceStore).locale,
            resources,
            { createConfigurationContext(it) },
            platformConfig()
        )

        // After recreation the fragment manager restores the root fragment itself, so adding it
        // again would create a duplicate.
        if (savedInstanceState == null) {
            androidx.leanback.app.GuidedStepSupportFragment.addAsRoot(this, WarningDialogFragment(), android.R.id.content)
        }
    }

    override fun injectDependencies() {
        if (!injected) {
            injected = true
            // Both lateinit fields come from the app component's providers. Reading either one
            // before this runs throws UninitializedPropertyAccessException.
            val appComponent = ((generatedComponent() as ComponentProvider) as ActivityComponent).appComponent
            activityDependency = appComponent.activityDependencyProvider.get() as ActivityDependency
            languageProvider = appComponent.localeStoreProvider.get() as BaseLocaleStore
        }
    }
}
