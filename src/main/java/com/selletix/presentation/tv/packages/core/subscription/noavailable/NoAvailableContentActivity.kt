/*
 * Hosts the no-available-content screen. It reads a required asset id from the launching intent
 * and applies the stored locale. On first creation only, it adds a NoAvailableContentFragment over
 * the content area with that id as its argument. inject() fills the locale store and navigator,
 * and onCreate needs the locale store to be set.
 */
package com.selletix.presentation.tv.packages.core.subscription.noavailable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import base.BaseActivity
import com.google.android.gms.internal.measurement.x4_2
import app.di.ViewModelComponent
import app.playback.ActivityInjectAction
import app.locale.BaseLocaleStore
import app.locale.LocalePreferenceStore
import app.tv.navigation.NavigationController
import app.tvplatform.platformConfig

class NoAvailableContentActivity : BaseActivity() {

    /**
     * Guards inject() so that repeated calls keep the first providers instead of fetching new
     * ones.
     */
    private var injected = false
    private lateinit var languageProvider: BaseLocaleStore
    private lateinit var navigator: NavigationController

    init {
        // This listener runs inside super.onCreate, before the rest of onCreate, which then reads
        // languageProvider.
        addOnContextAvailableListener(ActivityInjectAction(this, 2))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent?.extras
        // A missing extras bundle or missing asset_id_key throws here, so callers must always pass
        // the asset id.
        val assetId = bundle?.getString("asset_id_key")!!

        // Apply the chosen locale to this activity's resources.
        x4_2.G(
            applicationContext,
            (languageProvider as LocalePreferenceStore).locale,
            resources,
            this::createConfigurationContext,
            platformConfig()
        )

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy over it.
        if (savedInstanceState == null) {
            val manager = supportFragmentManager
            val notAvailableContentFragment = NoAvailableContentFragment()

            val transaction = manager.beginTransaction().apply {
                add(android.R.id.content, notAvailableContentFragment.apply {
                    arguments = bundleOf(
                        "asset_id_key" to assetId
                    )
                })
            }

            transaction.commit()
        }
    }

    override fun inject() {
        if (!injected) {
            injected = true
            val appComponent =
                (generatedComponent() as ViewModelComponent).appComponent
            navigator = appComponent.navigatorProvider.get() as NavigationController
            languageProvider = appComponent.languageProvider.get()
        }
    }
}
