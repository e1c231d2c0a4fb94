/*
 * Shows NoAvailableContentFragment full-screen for the asset id passed in the intent extras.
 * onCreate passes the injected provider's locale to applyLocale, then adds the fragment to
 * android.R.id.content only when there is no saved state, because after recreation the fragment
 * manager restores it. Pressing back sets RESULT_CANCELED and finishes.
 */
package com.ixdezo.tv.ui.profile.subscription.noavailable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.locale.BaseLocaleStore as LanguageProvider
import com.google.android.gms.internal.measurement.x4_2.G as applyLocale
import app.tvplatform.platformConfig

@AndroidEntryPoint
class NoAvailableContentActivity :
    BaseActivity() {

    @Inject
    lateinit var languageProvider: LanguageProvider

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra is mandatory: a missing extras bundle or asset_id_key makes the !! throw
        // before anything is shown.
        val assetId = intent?.extras?.getString("asset_id_key")!!
        val currentLanguage = languageProvider.locale
        applyLocale(
            applicationContext,
            currentLanguage,
            resources,
            ::createConfigurationContext,
            platformConfig()
        )

        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    android.R.id.content,
                    NoAvailableContentFragment().apply {
                        arguments = bundleOf("asset_id_key" to assetId)
                    }
                )
                .commit()
        }
    }
}
